/*
 * Supplies one of two objects from the payments tabs fragment, chosen by the kind given at
 * construction. Kind 0 yields the shared preferences manager, and any other kind yields the offer
 * list view.
 */
package offer;

import app.selratra.ru.selratra.presentation.ui.view.OfferListView;

import qh.a_2;

import kotlin.jvm.internal.Intrinsics;

public final class OfferSource implements a_2 {
    public OfferSource(PaymentsTabsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        OfferListView offerListView;
        switch (kind) {
            case 0: {
                return owner.getSharedPreferencesManager();
            }
            default: {
                if ((offerListView = owner.offerListView) != null) {
                    return offerListView;
                }
                // A missing offer list view raises Kotlin's uninitialized-property exception
                // naming outerOfferListView, so the throw on the next line is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("outerOfferListView");
                throw null;
            }
        }
    }

    public final int kind;
    public final PaymentsTabsFragment owner;
}
