/*
 * Row holder for one checkbox option in the plain multi-check list: the constructor finds the
 * container, state icon, label, image, input and description views that CheckboxOptionAdapter
 * fills on each bind. Its text watcher casts the adapter's owner to MultiCheckHolder, so only an
 * adapter built through the MultiCheckHolder constructor, with view type 0, may create it. Unlike
 * the image row it keeps no card, so the bind hides or shows the image view itself.
 */
package app.field.range;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.selratra.ru.selratra.R;

import app.meters.consumption.FormCallbacks;

import app.ui.helpers.TextChangeWatcher;

import java.util.ArrayList;

import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CheckboxOptionHolder extends BaseViewHolder {
    public final CheckboxOptionAdapter adapter;
    public final ViewGroup container;
    public final EditText inputField;
    public final FormCallbacks refreshHandler;
    public final TextView optionLabel;
    public final ImageView stateIcon;
    public final TextChangeWatcher inputWatcher;
    public final TextView descriptionLabel;
    public final ArrayList selectedViews;
    public final ImageView optionImage;

    public CheckboxOptionHolder(CheckboxOptionAdapter parent, View view) {
        super(view);
        this.adapter = parent;
        // Each lookup is null-checked, so a layout missing any of these ids fails here at
        // creation.
        View viewByIdCompat = view.findViewById(R.id.containerFieldItemVG);
        Intrinsics.checkNotNullExpressionValue(viewByIdCompat, "findViewById(...)");
        this.container = (ViewGroup) viewByIdCompat;
        View viewByIdCompat2 = view.findViewById(R.id.stateIV);
        Intrinsics.checkNotNullExpressionValue(viewByIdCompat2, "findViewById(...)");
        this.stateIcon = (ImageView) viewByIdCompat2;
        View viewByIdCompat3 = view.findViewById(R.id.optionTV);
        Intrinsics.checkNotNullExpressionValue(viewByIdCompat3, "findViewById(...)");
        this.optionLabel = (TextView) viewByIdCompat3;
        View viewByIdCompat4 = view.findViewById(R.id.imageIV);
        Intrinsics.checkNotNullExpressionValue(viewByIdCompat4, "findViewById(...)");
        this.optionImage = (ImageView) viewByIdCompat4;
        View viewByIdCompat5 = view.findViewById(R.id.inputET);
        Intrinsics.checkNotNullExpressionValue(viewByIdCompat5, "findViewById(...)");
        EditText editText = (EditText) viewByIdCompat5;
        this.inputField = editText;
        View viewByIdCompat6 = view.findViewById(R.id.descriptionTV);
        Intrinsics.checkNotNullExpressionValue(viewByIdCompat6, "findViewById(...)");
        this.descriptionLabel = (TextView) viewByIdCompat6;
        this.inputWatcher = new TextChangeWatcher(1, (MultiCheckHolder) parent.owner);
        // Emptied and refilled with the state icon, label and input on every bind.
        this.selectedViews = new ArrayList();
        this.refreshHandler = new FormCallbacks(parent, 10, this);
    }
}
