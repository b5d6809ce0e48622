/*
 * View contract that receives account lists and numeric screen-state codes from AccountsPresenter.
 */
package app.accounts;

import app.selratra.base.BaseView;

import java.util.List;

public interface AccountsView extends BaseView {
    void showAccounts(List list);

    void showProgress();

    void showState(int i2);
}
