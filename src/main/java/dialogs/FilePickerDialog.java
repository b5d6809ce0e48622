package dialogs;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import calendar.AttachFileFragment;
import calendar.SelectionArgs;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import themes.Theme;

import views.ViewUtils;

/**
 * The attach-file sheet (AttachFileFragment: take a photo or choose a file) in the form's theme:
 * the photo or the picked file's Uri goes to onPicked, and onDismiss runs once the sheet has closed.
 */
public final class FilePickerDialog extends AttachFileFragment {
    /** Runs once the sheet has closed, whether or not a file was attached. */
    public Function0 onDismiss;

    public FilePickerDialog() {
    }

    private FilePickerDialog(Function1 onPicked) {
        super(onPicked);
    }

    public static FilePickerDialog show(FragmentManager fragmentManager, Theme theme, Function1 onPicked) {
        FilePickerDialog dialog = new FilePickerDialog(onPicked);
        // no title, no items of its own (the sheet makes its sources), no search
        dialog.setArguments(ViewUtils.bundleOf(new Pair("arg_value", new SelectionArgs(null, null, false, null, theme, 1019))));
        dialog.show(fragmentManager, FilePickerDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }
}
