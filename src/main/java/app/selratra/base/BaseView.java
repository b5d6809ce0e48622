package app.selratra.base;

import functions.ActionListState;
import functions.Callback;

/**
 * Screen contract used by BasePresenter.
 */
public interface BaseView {
    void goToLoginScreen();

    void showErrorInternetConnection();

    /**
     * The overloads differ only in the title, passed as a resource id or as text.
     */
    void showMessage(String message, int titleRes, String positiveText, ActionListState onPositive, String negativeText, ActionListState onNegative, boolean cancelable, Callback onDismiss);

    void showMessage(String message, String title, String positiveText, ActionListState onPositive, String negativeText, ActionListState onNegative, boolean cancelable, Callback onDismiss);
}
