/*
 * Click listener that hands a View click to a stored no-argument callback. The constructor stores
 * the callback and a caseIndex, and onClick switches on caseIndex; every branch ends by invoking
 * the callback and returning, and the clicked view argument is never read.
 */
package pass.ui;

import android.view.View;

import app.selratra.ru.selratra.presentation.ui.view.DisableStateView;
import app.selratra.ru.selratra.presentation.ui.view.SettingItemView;

import ru.selratra.sdk.uikit.view.AppNotificationView;
import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.FileIconView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.KeyValueColumnView;

public final class ClickDispatcher implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 callback;
    /**
     * Chosen at construction and fixed afterwards; any value other than 0 to 6 falls into the
     * default branch.
     */
    public final int caseIndex;

    public ClickDispatcher(kotlin.jvm.functions.Function0 action, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = action;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                DisableStateView.Companion i = DisableStateView.Companion;
                callback.invoke();
                return;
            case 1:
                int i2 = 0;
                callback.invoke();
                return;
            case 2:
                int i3 = AppNotificationView.DEFAULT_VALUE;
                callback.invoke();
                return;
            case 3:
                int i4 = AppNotificationView.DEFAULT_VALUE;
                callback.invoke();
                return;
            case 4:
                int i5 = AppTopBarView.DEFAULT_VALUE;
                callback.invoke();
                return;
            case 5: {
                int i6 = 0;
                kotlin.jvm.functions.Function0 callback = this.callback;
                // Case 5 reads the callback into a local and skips the call when it is null; it is
                // the only branch that checks, so the other branches need a non-null callback.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            }
            case 6:
                int i7 = GlobalErrorView.DEFAULT_STATE;
                callback.invoke();
                return;
            default:
                int i8 = KeyValueColumnView.DEFAULT_VALUE;
                callback.invoke();
                return;
        }
    }
}
