/*
 * Holds direct references to nine views of one inflated screen, so callers reach each view without
 * looking it up again. The constructor stores every view as given, and getRoot hands back the
 * top-level RelativeLayout.
 */
package fa;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import ru.selratra.sdk.uikit.view.GroupFilesView;
import ru.selratra.sdk.uikit.view.KeyValueColumnView;

/**
 * View binding of the vote details content (the content part of fragment_vote_details_requestable):
 * title, status, period, description, attached files and the two vote buttons.
 */
public final class ChangePasswordBinding {
    public final LinearLayout actionsLayout;
    public final RelativeLayout root;
    public final KeyValueColumnView descriptionView;
    public final GroupFilesView groupFilesView;
    public final KeyValueColumnView periodView;
    public final KeyValueColumnView statusView;
    public final TextView titleText;
    public final AppCompatButton primaryButton;
    public final AppCompatButton secondaryButton;

    /**
     * This constructor runs no null checks, so whatever builds the binding must pass views that
     * were already found in the layout.
     */
    public ChangePasswordBinding(LinearLayout actionsLayout, RelativeLayout root, KeyValueColumnView descriptionView,
            GroupFilesView groupFilesView, KeyValueColumnView periodView, KeyValueColumnView statusView, TextView titleText,
            AppCompatButton primaryButton, AppCompatButton secondaryButton) {
        this.actionsLayout = actionsLayout;
        this.root = root;
        this.descriptionView = descriptionView;
        this.groupFilesView = groupFilesView;
        this.periodView = periodView;
        this.statusView = statusView;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    /**
     * Returns the root given to the constructor. This is the view a screen shows.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
