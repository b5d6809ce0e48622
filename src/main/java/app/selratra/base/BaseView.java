package app.selratra.base;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Screen contract used by BasePresenter.
 */
public interface BaseView {
    void goToLoginScreen();

    void showErrorInternetConnection();

    /**
     * The overloads differ only in the title, passed as a resource id or as text.
     */
    void showMessage(String message, int titleRes, String positiveText, Function2 onPositive, String negativeText, Function2 onNegative, boolean cancelable, Function1 onDismiss);

    void showMessage(String message, String title, String positiveText, Function2 onPositive, String negativeText, Function2 onNegative, boolean cancelable, Function1 onDismiss);
}
