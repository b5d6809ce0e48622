/*
 * Implements a one-argument Kotlin function bound to a ContainerTabsFragment, with the integer
 * kind choosing which fragment callback runs. Any kind other than 0 or 1 builds a filter title
 * from an account's address and binds it to the fragment's organization filter view, passing a new
 * kind-0 dispatcher on the same fragment. Kind 0 runs an action behind the fragment's connectivity
 * check. Kind 1 reacts to a Flavor by hiding logo views when the fragment is expandable.
 */
package app.selratra.parcel;

import account.model.PersonalAccountPresentationModel;

import android.view.View;
import android.widget.TextView;

import app.selratra.ru.selratra.domain.models.Flavor;
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment;

import app.selratra.base.BaseMainTabFragment;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.DispatchLambda;

import kotlin.jvm.functions.Function1;

import app.ui.helpers.UiExtensionsKt;

import app.ui.list2.FilterTitle;

import lang.Unit2;

import ru.selratra.sdk.uikit.view.OrganizationFilterView;

public final class FragmentActionDispatcher implements Function1 {
    public final int kind;
    public final ContainerTabsFragment fragment;

    public FragmentActionDispatcher(ContainerTabsFragment containerTabsFragment, int i) {
        this.kind = i;
        this.fragment = containerTabsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit2 = Unit2.INSTANCE;
        switch (this.kind) {
            // The FilterTitle is only null-checked. The DispatchLambda is run only through
            // runWithInternetOrLocalError, which receives it as a no-argument function.
            case 0:
                Intrinsics.checkNotNullParameter((FilterTitle) obj, "it");
                BaseMainTabFragment baseMainTabFragment = this.fragment;
                baseMainTabFragment.runWithInternetOrLocalError((kotlin.jvm.functions.Function0) new DispatchLambda(1, baseMainTabFragment));
                return unit2;
            case 1:
                Intrinsics.checkNotNullParameter((Flavor) obj, "it");
                ContainerTabsFragment containerTabsFragment = this.fragment;
                // A non-expandable fragment is left unchanged. Each lateinit view that is still
                // unset throws rather than being skipped, so the changes stop at the first one
                // that throws.
                if (containerTabsFragment.isExpandable()) {
                    View view = containerTabsFragment.logoIV2;
                    if (view == null) {
                        Intrinsics.throwUninitializedProperty("logoIV2");
                        throw null;
                    }
                    view.setVisibility(8);
                    TextView textView = containerTabsFragment.titleTV2;
                    if (textView == null) {
                        Intrinsics.throwUninitializedProperty("titleTV2");
                        throw null;
                    }
                    // Passes 0 as the first padding value and null for the other three.
                    UiExtensionsKt.setPaddingsDp(textView, 0, null, null, null);
                    containerTabsFragment.getAppBarView().getLogo().setVisibility(8);
                }
                return unit2;
            default:
                ContainerTabsFragment containerTabsFragment2 = this.fragment;
                PersonalAccountPresentationModel personalAccountPresentationModel = (PersonalAccountPresentationModel) obj;
                Intrinsics.checkNotNullParameter(personalAccountPresentationModel, "it");
                FilterTitle filterTitle = new FilterTitle(personalAccountPresentationModel.address);
                // Any exception is swallowed, including the uninitialized-property one thrown just
                // below. An unset filter view therefore leaves the title unbound without failing
                // the caller.
                try {
                    OrganizationFilterView organizationFilterView = containerTabsFragment2.organizationFilterView;
                    if (organizationFilterView != null) {
                        organizationFilterView.bind(filterTitle, new FragmentActionDispatcher(containerTabsFragment2, 0));
                    } else {
                        Intrinsics.throwUninitializedProperty("organizationFilterView");
                        throw null;
                    }
                } catch (Exception unused) {
                }
                return unit2;
        }
    }
}
