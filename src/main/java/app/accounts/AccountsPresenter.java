/*
 * Drives the accounts screen: it keeps the last known account list in accounts and pushes it, with
 * integer state codes, to the attached AccountsView. setAccounts shows a list it is given or, when
 * given null, fetches one through the menu interactor, and AccountsResultHandler kinds 1 and 2
 * take the result. selectAccount redraws the list with the chosen row flagged as loading and
 * requests that account's menu. A failed menu load goes to kind 0, which redraws the stored,
 * unflagged list.
 */
package app.accounts;

import account.model.PersonalAccountPresentationModel;

import app.dispatch.ActionDispatcher;
import app.dispatch.ForwardingConsumer;

import app.selratra.base.BasePresenter;

import app.selratra.parcel.SwitchTask;

import app.selratra.ru.selratra.data.repositories.TaskDispatcher;
import app.selratra.ru.selratra.data.repositories.UiActionFunction;

import app.secure.SecurePrefs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import r2.MenuInteractor;

import tg.MappedObservable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class AccountsPresenter extends BasePresenter {
    /**
     * showState skips this code, so it never reaches the view.
     */
    public static final int STATE_NONE = 0;
    public final MenuInteractor accountsUseCase;
    /**
     * Null until setAccounts or AccountsResultHandler kind 1 stores a list; withSelection and the
     * menu-error handler throw a NullPointerException while it is null.
     */
    public List accounts;
    public final SecurePrefs prefs;

    public AccountsPresenter(MenuInteractor menuInteractor, SecurePrefs securePrefs) {
        Intrinsics.checkNotNullParameter(menuInteractor, "accountsUseCase");
        Intrinsics.checkNotNullParameter(securePrefs, "prefs");
        this.accountsUseCase = menuInteractor;
        this.prefs = securePrefs;
    }

    /**
     * Stores the argument first, even when it is null. Null sets state 1 and starts a fetch, an
     * empty list sets state 3, and a non-empty one sets state 4 and is shown when a view is
     * attached.
     */
    public final void setAccounts(List list) {
        this.accounts = list;
        if (list == null) {
            showState(1);
            MenuInteractor menuInteractor = this.accountsUseCase;
            MappedObservable f4 = menuInteractor.wrapObservable(menuInteractor.wrapCompletable(menuInteractor.menuRepository.getPersonalAccounts()));
            UiActionFunction uiActionFunction = new UiActionFunction(11);
            TaskDispatcher taskDispatcher = new TaskDispatcher(23, uiActionFunction);
            safeSubscribe(new MappedObservable(f4, taskDispatcher, 1), new AccountsResultHandler(this, 1), new AccountsResultHandler(this, 2));
            return;
        }
        if (!list.isEmpty()) {
            showState(4);
            AccountsView accountsView = (AccountsView) getView();
            if (accountsView != null) {
                accountsView.showAccounts(list);
                return;
            }
            return;
        }
        showState(3);
    }

    /**
     * Runs the same request as setAccounts, but nothing is stored and no state is set here; the
     * result goes to the caller's callbacks, and success passes through an ActionDispatcher that
     * also receives this presenter.
     */
    public final void loadAccounts(qh.b_2 onError, qh.b_2 onSuccess) {
        MenuInteractor menuInteractor = this.accountsUseCase;
        MappedObservable f4 = menuInteractor.wrapObservable(menuInteractor.wrapCompletable(menuInteractor.menuRepository.getPersonalAccounts()));
        UiActionFunction uiActionFunction = new UiActionFunction(9);
        TaskDispatcher taskDispatcher = new TaskDispatcher(22, uiActionFunction);
        safeSubscribe(new MappedObservable(f4, taskDispatcher, 1), new ActionDispatcher(onSuccess, 6, this), new ForwardingConsumer(onError, 1));
    }

    /**
     * Copies every stored account with both trailing flags false, then sets loadingMenu and
     * selected on each copy whose accountId matches. For stored [A, B], target B, z5 true and z4
     * false, A stays false/false and B gets loadingMenu true and selected false. The stored list
     * is left as it was.
     */
    public final ArrayList withSelection(PersonalAccountPresentationModel personalAccountPresentationModel, boolean z5, boolean z4) {
        Iterable iterable = this.accounts;
        Intrinsics.checkNotNull(iterable);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            PersonalAccountPresentationModel personalAccountPresentationModel2 = (PersonalAccountPresentationModel) it.next();
            String str = personalAccountPresentationModel2.accountId;
            String str2 = personalAccountPresentationModel2.accountName;
            String str3 = personalAccountPresentationModel2.organizationName;
            String str4 = personalAccountPresentationModel2.organizationId;
            String str5 = personalAccountPresentationModel2.address;
            // A stored account with a null id, name, organization id or address stops the copy
            // with an exception; organizationName may be null.
            Intrinsics.checkNotNullParameter(str, "id");
            Intrinsics.checkNotNullParameter(str2, "account");
            Intrinsics.checkNotNullParameter(str4, "organizationId");
            Intrinsics.checkNotNullParameter(str5, "address");
            PersonalAccountPresentationModel personalAccountPresentationModel3 = new PersonalAccountPresentationModel(str, str2, str3, str4, str5, false, false);
            if (Intrinsics.areEqual(personalAccountPresentationModel2.accountId, personalAccountPresentationModel.accountId)) {
                personalAccountPresentationModel3.loadingMenu = z5;
                personalAccountPresentationModel3.selected = z4;
            }
            arrayList.add(personalAccountPresentationModel3);
        }
        return arrayList;
    }

    public final void selectAccount(PersonalAccountPresentationModel personalAccountPresentationModel) {
        Intrinsics.checkNotNullParameter(personalAccountPresentationModel, "account");
        showState(1);
        // Only the redrawn list carries the loading flag; accounts keeps the unflagged models, so
        // the error handler can restore them.
        ArrayList withSelection = withSelection(personalAccountPresentationModel, true, false);
        AccountsView accountsView = (AccountsView) getView();
        if (accountsView != null) {
            accountsView.showAccounts(withSelection);
        }
        // Runs after the redraw and before the subscription below, so the menu request started
        // next is not among what it clears.
        clearCompositeDisposable();
        String str = personalAccountPresentationModel.accountId;
        String str2 = personalAccountPresentationModel.organizationId;
        String str3 = personalAccountPresentationModel.address;
        MenuInteractor menuInteractor = this.accountsUseCase;
        menuInteractor.getClass();
        Intrinsics.checkNotNullParameter(str, "accountId");
        Intrinsics.checkNotNullParameter(str2, "organizationId");
        Intrinsics.checkNotNullParameter(str3, "address");
        safeSubscribe(menuInteractor.mapError(menuInteractor.wrapSingle(menuInteractor.menuRepository.loadMenu(str, str2, str3))), new SwitchTask(this, 5, personalAccountPresentationModel), new AccountsResultHandler(this, 0));
    }

    public final void showState(int i2) {
        if (i2 != 0) {
            AccountsView accountsView = (AccountsView) getView();
            if (accountsView != null) {
                accountsView.showState(i2);
            }
        }
    }
}
