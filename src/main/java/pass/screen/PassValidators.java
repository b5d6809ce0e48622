/*
 * Holds the request-status colour pairs and the field checks used by pass forms. Each ThemeColor
 * pairs a colour resource with its Dark variant, read from the application once when the class is
 * first loaded. Done and completed share one pair, as do rejected and applicant refusal. The
 * validators return true for a good value; otherwise they mark the field with an error message and
 * return false, and the two text checks also install an input handler on the field on every call.
 * A separate check reports whether any pass action is named create_pass.
 */
package pass.screen;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.pass.PassAction;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import app.selratra.ru.selratra.presentation.ui.view.VariantsView;

import app.model.ThemeColor;

import app.ui.helpers.DateFormats;
import app.ui.helpers.KeyInputHandler;

import app.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kk.n_2;

import kotlin.jvm.internal.Intrinsics;

import ru.selratra.sdk.uikit.view.KeyInputColumnView;

public abstract class PassValidators {
    public static final ThemeColor STATUS_NEW;
    public static final ThemeColor STATUS_DONE;
    public static final ThemeColor STATUS_COMPLETED;
    public static final ThemeColor STATUS_REJECTED;
    public static final ThemeColor STATUS_APPLICANT_REFUSAL;
    public static final ThemeColor STATUS_POSTPONED;

    static {
        // reads the application instance before the colours are resolved
        BaseApp baseApp = BaseApp.instance;
        int color = ViewUtils.getAppInstance().getColor(R.color.colorDesignSystemRequestStatusNew);
        int color2 = ViewUtils.getAppInstance().getColor(R.color.colorDesignSystemRequestStatusNewDark);
        STATUS_NEW = new ThemeColor(color, color2);
        int color3 = ViewUtils.getAppInstance().getColor(R.color.colorDesignSystemRequestStatusDone);
        int color4 = ViewUtils.getAppInstance().getColor(R.color.colorDesignSystemRequestStatusDoneDark);
        STATUS_DONE = new ThemeColor(color3, color4);
        int color5 = ViewUtils.getAppInstance().getColor(R.color.colorDesignSystemRequestStatusDone);
        int color6 = ViewUtils.getAppInstance().getColor(R.color.colorDesignSystemRequestStatusDoneDark);
        STATUS_COMPLETED = new ThemeColor(color5, color6);
        int color7 = ViewUtils.getAppInstance().getColor(R.color.colorDesignSystemRequestStatusApplicantRefusalRejected);
        int color8 = ViewUtils.getAppInstance().getColor(R.color.colorDesignSystemRequestStatusApplicantRefusalRejectedDark);
        STATUS_REJECTED = new ThemeColor(color7, color8);
        int color9 = ViewUtils.getAppInstance().getColor(R.color.colorDesignSystemRequestStatusApplicantRefusalRejected);
        int color10 = ViewUtils.getAppInstance().getColor(R.color.colorDesignSystemRequestStatusApplicantRefusalRejectedDark);
        STATUS_APPLICANT_REFUSAL = new ThemeColor(color9, color10);
        int color11 = ViewUtils.getAppInstance().getColor(R.color.colorDesignSystemRequestStatusPostponed);
        int color12 = ViewUtils.getAppInstance().getColor(R.color.colorDesignSystemRequestStatusPostponedDark);
        STATUS_POSTPONED = new ThemeColor(color11, color12);
    }

    /**
     * A value passes only if it both parses with the pattern and yields exactly three
     * dot-separated parts with lengths 2, 2 and 4, so a value with a single-digit day fails even
     * when it parses.
     */
    public static final boolean validateDate(KeyInputColumnView keyInputColumnView) {
        Intrinsics.checkNotNullParameter(keyInputColumnView, "<this>");
        // Installed before the check, so the field gets the input handler whether or not
        // validation passes.
        keyInputColumnView.setOnInput(new KeyInputHandler(keyInputColumnView, 2));
        if (DateFormats.parseDate(keyInputColumnView.getValue(), "dd.MM.YYYY") != null) {
            String value = keyInputColumnView.getValue();
            try {
                // The result is used as a list of strings that must have exactly three entries.
                // Any exception while reading it is swallowed and ends in the error below.
                List parts = n_2.z0(value, new String[]{"."});
                if (parts.size() == 3) {
                    boolean dayValid = ((String) parts.get(0)).length() == 2;
                    boolean monthValid = ((String) parts.get(1)).length() == 2;
                    boolean yearValid = ((String) parts.get(2)).length() == 4;
                    if (dayValid && monthValid && yearValid) {
                        return true;
                    }
                }
            } catch (Exception e2) {
                // a malformed value is reported as an error below
            }
        }
        // A failed parse and a wrong shape both reach this single error, which uses the same
        // message as the empty-field check.
        keyInputColumnView.showError(keyInputColumnView.getContext().getString(R.string.pass_error_default_empty));
        return false;
    }

    public static final boolean validateNotEmpty(KeyInputColumnView keyInputColumnView) {
        Intrinsics.checkNotNullParameter(keyInputColumnView, "<this>");
        keyInputColumnView.setOnInput(new KeyInputHandler(keyInputColumnView, 3));
        // Only a length of zero fails, so a value made of spaces counts as filled.
        if (keyInputColumnView.getValue().length() != 0) {
            return true;
        }
        keyInputColumnView.showError(keyInputColumnView.getContext().getString(R.string.pass_error_default_empty));
        return false;
    }

    public static boolean validateSelected(VariantsView variantsView) {
        Intrinsics.checkNotNullParameter(variantsView, "<this>");
        // Unlike the text checks, this one installs no input handler; it sets the error text
        // before switching the view into its error state.
        if (variantsView.getSelecting() == null) {
            String message = variantsView.getContext().getString(R.string.pass_error_empty_selecting);
            variantsView.getErrorView().setText(message);
            variantsView.setError(true);
            return false;
        }
        return true;
    }

    /**
     * Linear search that stops at the first action whose method name equals create_pass. An empty
     * list returns false, and every element must be a PassAction or the cast fails.
     */
    public static final boolean hasCreatePassAction(ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Iterator iterator = list.iterator();
        Object found = null;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (Intrinsics.areEqual(((PassAction) next).getMethodName(), "create_pass")) {
                found = next;
                break;
            }
        }
        return (PassAction) found != null;
    }
}
