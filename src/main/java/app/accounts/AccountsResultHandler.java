/*
 * A single callback class whose kind picks the reaction to an AccountsPresenter request: kind 0
 * handles a failed menu load, kind 1 a loaded account list, and any other kind a failed list load.
 * Every branch returns Unit.
 */
package app.accounts;

import app.selratra.ru.selratra.fcm.FcmUtilsKt;
import app.selratra.ru.selratra.presentation.app.BaseApp;

import account.model.PersonalAccountPresentationModel;

import app.ui.util.ViewUtils;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class AccountsResultHandler implements qh.b_2 {
    public final int kind;
    public final AccountsPresenter presenter;

    public AccountsResultHandler(AccountsPresenter accountsPresenter, int i2) {
        this.kind = i2;
        this.presenter = accountsPresenter;
    }

    @Override
    public final Object D(Object obj) {
        int i2 = this.kind;
        kotlin.Unit unit = Unit.INSTANCE;
        AccountsPresenter accountsPresenter = this.presenter;
        switch (i2) {
            // Sets state 2 and redraws the presenter's stored accounts, which drops the loading
            // flag that selectAccount showed; the stored list must be non-null at this point.
            case 0:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                accountsPresenter.showState(2);
                AccountsView accountsView = (AccountsView) accountsPresenter.getView();
                if (accountsView != null) {
                    List list = accountsPresenter.accounts;
                    Intrinsics.checkNotNull(list);
                    accountsView.showAccounts(list);
                }
                accountsPresenter.onBaseError(th);
                return unit;
            case 1:
                // A non-empty list replaces the stored accounts, is shown, and sets state 4; an
                // empty one only sets state 3 and leaves the stored list as it was.
                List list2 = (List) obj;
                Intrinsics.checkNotNull(list2);
                if (!list2.isEmpty()) {
                    accountsPresenter.accounts = list2;
                    AccountsView accountsView2 = (AccountsView) accountsPresenter.getView();
                    if (accountsView2 != null) {
                        accountsView2.showAccounts(list2);
                    }
                    accountsPresenter.showState(4);
                    try {
                        BaseApp appInstance = ViewUtils.getAppInstance();
                        Iterable iterable = list2;
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            // Organization ids are deduplicated in first-seen order, so [A, B, A]
                            // becomes [A, B], before they go to setPushOrgIds. Any exception here
                            // is dropped after the list has already been shown.
                            arrayList.add(((PersonalAccountPresentationModel) it.next()).organizationId);
                        }
                        FcmUtilsKt.setPushOrgIds(appInstance, CollectionsKt.toList(CollectionsKt.toMutableSet(arrayList)));
                    } catch (Exception unused) {
                    }
                } else {
                    accountsPresenter.showState(3);
                }
                return unit;
            // Sets state 2 without redrawing anything, then reports the error.
            default:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                accountsPresenter.showState(2);
                accountsPresenter.onBaseError(th2);
                return unit;
        }
    }
}
