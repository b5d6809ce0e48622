/*
 * Callback used by RealEstatePresenter.load: kind 0 handles a loaded account list and any other
 * kind handles a failure. On success it keeps the list on the presenter, turns each account into a
 * MenuItemValue, themes and shows the items in the fragment's column view when a view is attached,
 * and sets status 3 for an empty list or 4 otherwise. The stored list is what
 * RealEstateScreenAction later searches when an item is clicked. Failures go to the presenter's
 * onBaseError.
 */
package app.realestate.account;

import app.ui.binding.ComponentContainer;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.realestate.RealEstateAccount;
import app.selratra.ru.selratra.domain.models.realestate.RealEstateAccountList;
import app.selratra.ru.selratra.presentation.ui.view.RealEstateColumnView;

import pass.ui.MenuItemValue;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

import themes.Theme;

import qh.b_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class AccountListCallback implements b_2 {
    /**
     * Selects the branch in D: 0 for the success handler, any other value for the error handler.
     */
    public final int kind;
    public final RealEstatePresenter presenter;

    public AccountListCallback(RealEstatePresenter realEstatePresenter, int i) {
        this.kind = i;
        this.presenter = realEstatePresenter;
    }

    @Override // qh.b_2
    public final Object D(Object obj) {
        switch (this.kind) {
            case 0:
                RealEstateAccountList realEstateAccountList = (RealEstateAccountList) obj;
                Intrinsics.checkNotNullParameter(realEstateAccountList, "list");
                RealEstatePresenter realEstatePresenter = this.presenter;
                // Saved before building items so a later click can be resolved back to the full
                // account by id.
                realEstatePresenter.accountList = realEstateAccountList;
                Iterable accounts = realEstateAccountList.getAccounts();
                // Presized to the account count, or to 10 when the iterable is not a collection.
                ArrayList<MenuItemValue> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(accounts, 10));
                Iterator it = accounts.iterator();
                while (it.hasNext()) {
                    RealEstateAccount next = (RealEstateAccount) it.next();
                    String id = next.getGetId();
                    RealEstateAccount.Info flat = next.getGetInfoFlatAddress();
                    String str = null;
                    // A missing flat address becomes an empty title rather than null.
                    String value = flat != null ? flat.getValue() : null;
                    if (value == null) {
                        value = "";
                    }
                    RealEstateAccount.Info account = next.getGetInfoAccountNumber();
                    String value2 = account != null ? account.getValue() : null;
                    if (value2 == null) {
                        value2 = "";
                    }
                    RealEstateAccount.Info organization = next.getGetInfoOrgShortTitle();
                    if (organization != null) {
                        str = organization.getValue();
                    }
                    if (str == null) {
                        str = "";
                    }
                    // Account number and organization are shown on separate lines when both exist
                    if (value2.length() > 0 && str.length() > 0) {
                        // For account number 12345 and organization OrgX the subtitle is 12345
                        // then OrgX on the next line; with only OrgX it is OrgX; with only 12345
                        // it stays 12345; with neither it is empty.
                        value2 = value2 + "\n" + str;
                    } else if (value2.length() <= 0) {
                        value2 = str.length() > 0 ? str : "";
                    }
                    RealEstateAccount.Info flatType = next.getGetInfoFlatType();
                    if (flatType != null) {
                        flatType.getValue();
                    }
                    // True only when the account exposes an action-view account id.
                    boolean z = next.getGetActionViewAccountIdOrNull() != null;
                    arrayList.add(new MenuItemValue(id, value, value2, Integer.valueOf(R.drawable.ic_real_estate_1), z, 32));
                }
                // With no attached view the items are not shown, but the status update below still
                // runs.
                RealEstateFragment view = (RealEstateFragment) realEstatePresenter.getView();
                if (view != null) {
                    Theme resolveStartTheme = view.resolveStartTheme();
                    for (MenuItemValue menuItemValue : arrayList) {
                        Intrinsics.checkNotNullParameter(resolveStartTheme, "<set-?>");
                        menuItemValue.theme = resolveStartTheme;
                    }
                    ComponentContainer componentContainer = view.binding;
                    if (componentContainer == null) {
                        // Reaching the view before its binding is set throws instead of silently
                        // skipping display.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((RealEstateColumnView) componentContainer.realEstateColumnView).setContent(arrayList, new RealEstateScreenAction(view, 1));
                }
                // Status 3 for no accounts, 4 when at least one item was built; see
                // RealEstatePresenter.showStatus.
                realEstatePresenter.showStatus(arrayList.isEmpty() ? 3 : 4);
                break;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "error");
                this.presenter.onBaseError(th);
                break;
        }
        return Unit.INSTANCE;
    }
}
