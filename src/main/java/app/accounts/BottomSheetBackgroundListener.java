/*
 * Gives a bottom-sheet dialog's container a rounded background when the dialog is shown, using the
 * dark drawable when the owning fragment's theme is a DarkTheme and the light one otherwise. The
 * kind chooses which fragment class the owner is cast to and where its theme is read from:
 * component, settings, args or view model. Kinds 0 to 4 map to the accounts, calendar, details web
 * view, input and key-value sheets. Every other value falls to the rate dialog.
 */
package app.accounts;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import app.selratra.ru.selratra.R;

import themes.DarkTheme;

import calendar.CalendarDialogFragment;
import calendar.DetailsWebViewFragment;
import calendar.InputDialogFragment;
import calendar.KeyValueDialogFragment;
import calendar.RateDialogFragment;

/**
 * Registered as the dialog's show listener, so it runs once the sheet's views exist and the
 * container can be found.
 */
public final class BottomSheetBackgroundListener implements DialogInterface.OnShowListener {
    /**
     * Must match the owner's concrete class. A mismatched pair throws ClassCastException when the
     * dialog is shown, not when the listener is built.
     */
    public final int kind;
    public final Dialog dialog;
    public final BottomSheetDialogFragment owner;

    public BottomSheetBackgroundListener(Dialog dialog, BottomSheetDialogFragment owner, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Each branch repeats the same three steps: find the sheet container, pick a drawable from
        // the theme type, apply it. Only the cast and the theme accessor differ.
        switch (kind) {
            case 0: {
                AccountsBottomSheetDialogFragment fragment = (AccountsBottomSheetDialogFragment) owner;
                Dialog d = dialog;
                // design_bottom_sheet is the Material library's id for the sheet container. If the
                // dialog has no such view, the lookup gives null and the background is left as it
                // is.
                View view = d.findViewById(R.id.design_bottom_sheet);
                // For example, a fragment whose component theme is a DarkTheme gets
                // background_dialog_rounded_dark. Any other theme, including null, gets
                // background_dialog_rounded.
                int bgResId = fragment.getComponent().theme instanceof DarkTheme ? R.drawable.background_dialog_rounded_dark : R.drawable.background_dialog_rounded;
                if (view != null) {
                    view.setBackgroundResource(bgResId);
                }
                break;
            }
            case 1: {
                CalendarDialogFragment fragment = (CalendarDialogFragment) owner;
                Dialog d = dialog;
                View view = d.findViewById(R.id.design_bottom_sheet);
                int bgResId = fragment.getSettings().theme instanceof DarkTheme ? R.drawable.background_dialog_rounded_dark : R.drawable.background_dialog_rounded;
                if (view != null) {
                    view.setBackgroundResource(bgResId);
                }
                break;
            }
            case 2: {
                DetailsWebViewFragment fragment = (DetailsWebViewFragment) owner;
                Dialog d = dialog;
                // This is the only branch that casts the dialog to BottomSheetDialog first. A
                // dialog of another type throws ClassCastException here.
                View view = ((BottomSheetDialog) d).findViewById(R.id.design_bottom_sheet);
                int bgResId = fragment.getArgs().theme instanceof DarkTheme ? R.drawable.background_dialog_rounded_dark : R.drawable.background_dialog_rounded;
                if (view != null) {
                    view.setBackgroundResource(bgResId);
                }
                break;
            }
            case 3: {
                InputDialogFragment fragment = (InputDialogFragment) owner;
                Dialog d = dialog;
                View view = d.findViewById(R.id.design_bottom_sheet);
                int bgResId = fragment.getViewModel().theme instanceof DarkTheme ? R.drawable.background_dialog_rounded_dark : R.drawable.background_dialog_rounded;
                if (view != null) {
                    view.setBackgroundResource(bgResId);
                }
                break;
            }
            case 4: {
                KeyValueDialogFragment fragment = (KeyValueDialogFragment) owner;
                Dialog d = dialog;
                View view = d.findViewById(R.id.design_bottom_sheet);
                int bgResId = fragment.getViewModel().theme instanceof DarkTheme ? R.drawable.background_dialog_rounded_dark : R.drawable.background_dialog_rounded;
                if (view != null) {
                    view.setBackgroundResource(bgResId);
                }
                break;
            }
            // Catches every kind not matched above, negatives included, and treats the owner as a
            // RateDialogFragment.
            default: {
                RateDialogFragment fragment = (RateDialogFragment) owner;
                Dialog d = dialog;
                View view = d.findViewById(R.id.design_bottom_sheet);
                int bgResId = fragment.getArgs().theme instanceof DarkTheme ? R.drawable.background_dialog_rounded_dark : R.drawable.background_dialog_rounded;
                if (view != null) {
                    view.setBackgroundResource(bgResId);
                }
                break;
            }
        }
    }
}
