/*
 * Groups the views of a form screen with four text fields, each EditText paired with its label,
 * plus a submit button, status text, progress bar, error, notification and list views. The single
 * constructor stores each argument in the field of the same name, except root, which is not kept.
 */
package app.screens2;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import ru.selratra.sdk.uikit.view.AppNotificationView;
import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.KeyInputColumnView;
import ru.selratra.sdk.uikit.view.RemovableItemsView;

/**
 * Standard set of views that present four editable fields with their labels.
 */
public final class EditFormViews {
    /**
     * All nineteen fields are final and set once in the constructor, so a screen that needs a
     * different view must build a new holder.
     */
    public final AppNotificationView notificationView;
    public final AppTopBarView topBar;
    /**
     * Typed as MultiTypeHandler, the same type FormScreenViews accepts for its header view.
     */
    public final MultiTypeHandler pageHeader;
    public final EditText firstEdit;
    public final TextView firstLabel;
    public final AppCompatButton submitButton;
    public final TextView statusText;
    public final RelativeLayout layout;
    public final LinearLayout linearLayout;
    public final KeyInputColumnView columnView;
    public final GlobalErrorView globalError;
    public final EditText secondEdit;
    public final TextView secondLabel;
    public final EditText thirdEdit;
    public final TextView thirdLabel;
    public final ProgressBar progressBar;
    public final RemovableItemsView removableItems;
    public final EditText fourthEdit;
    public final TextView fourthLabel;

    /**
     * Argument order matters: each edit is followed by its label, the second and third pairs come
     * after globalError and the fourth after removableItems, so swapping two EditText or TextView
     * arguments still compiles but stores them in the wrong fields.
     */
    public EditFormViews(RelativeLayout root, AppNotificationView notificationView, AppTopBarView topBar, MultiTypeHandler pageHeader, EditText firstEdit, TextView firstLabel, AppCompatButton submitButton, TextView statusText, RelativeLayout layout, LinearLayout linearLayout, KeyInputColumnView columnView, GlobalErrorView globalError, EditText secondEdit, TextView secondLabel, EditText thirdEdit, TextView thirdLabel, ProgressBar progressBar, RemovableItemsView removableItems, EditText fourthEdit, TextView fourthLabel) {
        this.notificationView = notificationView;
        this.topBar = topBar;
        this.pageHeader = pageHeader;
        this.firstEdit = firstEdit;
        this.firstLabel = firstLabel;
        this.submitButton = submitButton;
        this.statusText = statusText;
        this.layout = layout;
        this.linearLayout = linearLayout;
        this.columnView = columnView;
        this.globalError = globalError;
        this.secondEdit = secondEdit;
        this.secondLabel = secondLabel;
        this.thirdEdit = thirdEdit;
        this.thirdLabel = thirdLabel;
        this.progressBar = progressBar;
        this.removableItems = removableItems;
        this.fourthEdit = fourthEdit;
        this.fourthLabel = fourthLabel;
    }
}
