/*
 * Contract a presenter uses to drive its screen: open the login screen, show a lost-connection
 * state, or show a message dialog titled by a string resource or by literal text, with optional
 * button click callbacks, cancelability and a dismiss callback.
 */
package app.selratra.base;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public interface BaseView {
    void goToLoginScreen();

    void showErrorInternetConnection();

    void showMessage(String message, int titleRes, String positiveText, Function2<? super DialogInterface, ? super Integer, Unit> onPositive, String negativeText, Function2<? super DialogInterface, ? super Integer, Unit> onNegative, boolean cancelable, Function1<? super DialogInterface, Unit> onDismiss);

    void showMessage(String message, String title, String positiveText, Function2<? super DialogInterface, ? super Integer, Unit> onPositive, String negativeText, Function2<? super DialogInterface, ? super Integer, Unit> onNegative, boolean cancelable, Function1<? super DialogInterface, Unit> onDismiss);
}
