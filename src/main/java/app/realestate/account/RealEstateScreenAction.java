/*
 * Callback bound to the real-estate fragment: kind 0 reacts to an integer by applying half of it
 * as padding on the empty-data text and the progress bar, and any other kind reacts to a clicked
 * menu item by finding its account in the presenter's stored list and handing the item's title and
 * the account id to setLeftButton.
 */
package app.realestate.account;

import app.ui.binding.ComponentContainer;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.selratra.base.BaseMainFragment;

import app.selratra.ru.selratra.domain.models.realestate.RealEstateAccount;
import app.selratra.ru.selratra.domain.models.realestate.RealEstateAccountList;

import realestate.details.Arg;

import pass.ui.MenuItemValue;

import kotlin.Unit;

import views.ViewUtils;

import qh.b_2;

import kotlin.jvm.internal.Intrinsics;

import vote.result.TypedPayload;

public final class RealEstateScreenAction implements b_2 {
    public final int kind;
    public final RealEstateFragment owner;

    public RealEstateScreenAction(RealEstateFragment realEstateFragment, int i) {
        this.kind = i;
        this.owner = realEstateFragment;
    }

    @Override // qh.b_2
    public final Object D(Object obj) {
        switch (this.kind) {
            case 0:
                // Truncating multiply: an input of 75 gives 37, and negative inputs truncate
                // toward zero.
                int i = (int) (((Integer) obj).intValue() * 0.5f);
                ComponentContainer componentContainer = this.owner.binding;
                // The binding is checked before each use; an unset binding throws.
                if (componentContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Both views receive the same value in the same argument position.
                ViewUtils.updatePadding((TextView) componentContainer.emptyData, null, null, i, 7);
                ComponentContainer componentContainer2 = this.owner.binding;
                if (componentContainer2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewUtils.updatePadding((ProgressBar) componentContainer2.progressBar, null, null, i, 7);
                return Unit.INSTANCE;
            default:
                MenuItemValue menuItemValue = (MenuItemValue) obj;
                Intrinsics.checkNotNullParameter(menuItemValue, "value");
                RealEstateFragment fragment = this.owner;
                RealEstatePresenter realEstatePresenter = fragment.presenter;
                RealEstateAccount found = null;
                // An unset presenter throws before any lookup.
                if (realEstatePresenter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
                String str = menuItemValue.id;
                Intrinsics.checkNotNullParameter(str, "id");
                // accountList is set by AccountListCallback on a successful load; before that, or
                // if its accounts are null, the click does nothing.
                RealEstateAccountList realEstateAccountList = realEstatePresenter.accountList;
                if (realEstateAccountList != null) {
                    Iterable accounts = realEstateAccountList.getAccounts();
                    if (accounts != null) {
                        for (Object item : accounts) {
                            RealEstateAccount candidate = (RealEstateAccount) item;
                            // Takes the first account whose id equals the item's id; later
                            // duplicates are ignored.
                            if (Intrinsics.areEqual(candidate.getGetId(), str)) {
                                found = candidate;
                                break;
                            }
                        }
                        if (found != null) {
                            // Only a matched account leads to setLeftButton; the Arg pairs the
                            // item's title with the account's id, which equals the clicked id.
                            BaseMainFragment.setLeftButton(fragment, new TypedPayload(3, new Arg(menuItemValue.title, found.getGetId())));
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
