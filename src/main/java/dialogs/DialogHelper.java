package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.FragmentManager;

import app.selratra.base.BaseView;
import app.ui.helpers.ColoredText;
import calendar.SelectionArgs;
import heartbeat.ConfigSupplier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import themes.Theme;

/** The app's dialog helpers as R8 outlined them: BaseView messages, a coloured alert, and the item picker sheet. */
public final class DialogHelper {
    private DialogHelper() {
    }

    /** The view's message dialog for a string resource, with every other argument at its default. */
    public static void showDialog(BaseView fragment, int title) {
        fragment.showMessage(null, title, "", null, null, null, true, null);
    }

    /**
     * An alert with coloured texts; each button is shown only when its text is given, and the
     * colour of each ColoredText is a colour value. theme is not applied.
     */
    public static void showDialog(Context context, ColoredText title, ColoredText message, Theme theme, boolean cancelable, Function1 onDismiss,
            ColoredText negativeText, Function2 negativeAction, ColoredText neutralText, Function2 neutralAction,
            ColoredText positiveText, Function2 positiveAction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(colored(message)).setCancelable(cancelable);
        if (title != null) {
            builder.setTitle(colored(title));
        }
        if (negativeText != null) {
            builder.setNegativeButton(colored(negativeText), clickListener(negativeAction));
        }
        if (neutralText != null) {
            builder.setNeutralButton(colored(neutralText), clickListener(neutralAction));
        }
        if (positiveText != null) {
            builder.setPositiveButton(colored(positiveText), clickListener(positiveAction));
        }
        if (onDismiss != null) {
            builder.setOnDismissListener(onDismiss::invoke);
        }
        builder.show();
    }

    /** Shows the item picker sheet for args; onSelect gets the chosen item. */
    public static void showSelectingItemDialog(FragmentManager fragmentManager, SelectionArgs args, Function1 onSelect) {
        ConfigSupplier.showSelectingItemFragment(fragmentManager, args, onSelect);
    }

    /**
     * The view's message dialog for a string resource. Mask bits: 4 negativeText "", 8 negative
     * action null, 16 positive text null, 32 positive action null. Title and onDismiss are null,
     * cancelable is true.
     */
    public static void showMessage(BaseView view, int message, String negativeText, Function2 negativeAction, String positiveText, Function2 positiveAction, int mask) {
        view.showMessage(null, message, (mask & 4) != 0 ? "" : negativeText, (mask & 8) != 0 ? null : negativeAction, (mask & 16) != 0 ? null : positiveText, (mask & 32) != 0 ? null : positiveAction, true, null);
    }

    private static CharSequence colored(ColoredText text) {
        SpannableString span = new SpannableString(text.value);
        span.setSpan(new ForegroundColorSpan(text.colorResId), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    private static DialogInterface.OnClickListener clickListener(Function2 action) {
        return action == null ? null : (dialog, which) -> action.invoke(dialog, which);
    }
}
