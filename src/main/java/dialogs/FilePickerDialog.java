package dialogs;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import themes.Theme;

/**
 * Lets the user pick a file for an attachment: opens the system file picker, hands the picked Uri
 * to onPicked, then closes and runs onDismiss.
 */
public final class FilePickerDialog extends DialogFragment {
    public Theme theme;
    public Function1 onPicked;
    /** Runs once the picker has closed, whether or not a file was picked. */
    public Function0 onDismiss;
    private ActivityResultLauncher<String> launcher;
    private boolean launched;

    public static FilePickerDialog show(FragmentManager fragmentManager, Theme theme, Function1 onPicked) {
        FilePickerDialog dialog = new FilePickerDialog();
        dialog.theme = theme;
        dialog.onPicked = onPicked;
        dialog.show(fragmentManager, FilePickerDialog.class.getSimpleName());
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launcher = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onResult);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The picker is opened once; coming back from it delivers the result through onResult.
        if (!launched) {
            launched = true;
            launcher.launch("*/*");
        }
    }

    private void onResult(Uri uri) {
        if (uri != null && onPicked != null) {
            onPicked.invoke(uri);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }
}
