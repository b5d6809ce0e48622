/*
 * Callback that receives whether the storage-write permission was granted. When it was, the
 * presenter enqueues the download with the stored title, message and action label. When it was
 * not, an alert explains the missing permission, and its single button is handled by
 * StoragePermissionListener kind 0, which may send the user to the app's settings.
 */
package pdf;

import androidx.fragment.app.FragmentActivity;

import app.selratra.ru.selratra.R;

import dialogs.AlertDialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.thememanager.ui.BaseThemeActivity;

import themes.LightTheme;
import themes.Theme;

public final class PermissionResultHandler implements Function1 {
    public final PdfDetailsPresenter handler;
    public final FragmentActivity fragment;
    public final String title;
    public final String message;
    public final String actionLabel;

    public PermissionResultHandler(PdfDetailsPresenter documentDetailsHandler, FragmentActivity fragment, String title, String message, String actionLabel) {
        this.handler = documentDetailsHandler;
        this.fragment = fragment;
        this.title = title;
        this.message = message;
        this.actionLabel = actionLabel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Boolean; unboxing a null argument throws a
        // NullPointerException.
        boolean booleanValue = (Boolean) obj;
        FragmentActivity fragment = this.fragment;
        if (booleanValue) {
            this.handler.enqueueDownload(fragment, this.title, this.message, this.actionLabel);
        } else {
            // The alert follows the activity's current theme when the activity is a
            // BaseThemeActivity, and falls back to a new LightTheme otherwise.
            Theme appTheme = fragment instanceof BaseThemeActivity ? ((BaseThemeActivity) fragment).getAppThemeCurrent() : new LightTheme();
            String string = fragment.getString(R.string.alert_message_permission_write_file);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            String string2 = fragment.getString(R.string.action_continue);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            // No title is passed, only the message, the theme, false, the button label and its
            // listener; the remaining arguments are passed as null or as the fixed 504.
            AlertDialogHelper.showAlert(fragment, null, string, appTheme, false, null, null, null, null, null, string2, new StoragePermissionListener(fragment, 0), 504);
        }
        return Unit.INSTANCE;
    }
}
