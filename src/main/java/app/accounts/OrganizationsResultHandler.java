/*
 * Handles the outcome of an account-list request for AccountsViewModel, which is used here as a
 * BasePresenter. Kind 0 takes a loaded list: when it is non-empty, it titles the organization
 * filter of the attached ContainerTabsFragment with the selected account's address and registers
 * the accounts' organization ids for push. Any other kind reports the error through onBaseError.
 * Both branches return Unit.
 */
package app.accounts;

import app.selratra.base.BasePresenter;

import app.selratra.parcel.FragmentActionDispatcher;

import app.selratra.ru.selratra.fcm.FcmUtilsKt;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment;

import account.model.PersonalAccountPresentationModel;

import app.ui.list2.FilterTitle;
import app.ui.util.ViewUtils;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.selratra.sdk.uikit.view.OrganizationFilterView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class OrganizationsResultHandler implements qh.b_2 {
    public final int kind;
    public final AccountsViewModel presenter;

    public OrganizationsResultHandler(AccountsViewModel accountsViewModel, int i2) {
        this.kind = i2;
        this.presenter = accountsViewModel;
    }

    @Override
    public final Object D(Object obj) {
        int i2 = this.kind;
        kotlin.Unit unit = Unit.INSTANCE;
        BasePresenter basePresenter = this.presenter;
        switch (i2) {
            case 0:
                List list = (List) obj;
                Intrinsics.checkNotNull(list);
                // An empty list changes nothing on screen and registers no ids.
                if (list.isEmpty()) {
                    AccountsContract accountsContract = (AccountsContract) basePresenter.getView();
                } else {
                    AccountsContract accountsContract2 = (AccountsContract) basePresenter.getView();
                    // Takes the first account flagged selected, so for [A, B] with only B selected
                    // the title is B's address; with none selected, the title is an empty string.
                    Iterator it = list.iterator();
                    Object obj2;
                    while (true) {
                        if (!it.hasNext()) {
                            obj2 = null;
                            break;
                        }
                        obj2 = it.next();
                        if (((PersonalAccountPresentationModel) obj2).selected) {
                            break;
                        }
                    }
                    PersonalAccountPresentationModel personalAccountPresentationModel = (PersonalAccountPresentationModel) obj2;
                    String str = personalAccountPresentationModel != null ? personalAccountPresentationModel.address : null;
                    if (str == null) {
                        str = "";
                    }
                    AccountsContract accountsContract3 = (AccountsContract) basePresenter.getView();
                    if (accountsContract3 != null) {
                        // The attached view is assumed to be a ContainerTabsFragment.
                        ContainerTabsFragment containerTabsFragment = (ContainerTabsFragment) accountsContract3;
                        FilterTitle filterTitle = new FilterTitle(str);
                        try {
                            OrganizationFilterView organizationFilterView = containerTabsFragment.organizationFilterView;
                            // An unset filter view raises UninitializedPropertyAccessException,
                            // which the surrounding catch drops, so only the title binding is
                            // skipped and the push registration below still runs.
                            if (organizationFilterView == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("organizationFilterView");
                                throw null;
                            }
                            organizationFilterView.bind(filterTitle, new FragmentActionDispatcher(containerTabsFragment, 0));
                        } catch (Exception unused) {
                        }
                    }
                    try {
                        BaseApp appInstance = ViewUtils.getAppInstance();
                        Iterable iterable = list;
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator it2 = iterable.iterator();
                        while (it2.hasNext()) {
                            arrayList.add(((PersonalAccountPresentationModel) it2.next()).organizationId);
                        }
                        // Organization ids are deduplicated in first-seen order, so [X, Y, X]
                        // becomes [X, Y]; any exception here is dropped.
                        FcmUtilsKt.setPushOrgIds(appInstance, CollectionsKt.toList(CollectionsKt.toMutableSet(arrayList)));
                    } catch (Exception unused) {
                    }
                    return unit;
                }
                return unit;
            // The error is only passed to onBaseError; no view state is changed.
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                AccountsContract accountsContract4 = (AccountsContract) basePresenter.getView();
                basePresenter.onBaseError(th);
                return unit;
        }
    }
}
