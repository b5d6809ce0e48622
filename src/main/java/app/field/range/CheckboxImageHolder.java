/*
 * Row holder for one checkbox option in the image-capable list: the constructor finds the
 * container, state icon, label, image card, image, text input and description views and keeps them
 * for CheckboxOptionAdapter, whose bind step fills them each time the row is bound. Its text
 * watcher casts the adapter's owner to OptionsListHolder, so this holder may only be created by an
 * adapter built through the OptionsListHolder constructor. That constructor sets view type 1,
 * which is what makes onCreateViewHolder pick this class. selectedViews starts empty here and is
 * refilled by every bind.
 */
package app.field.range;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.selratra.ru.selratra.R;

import app.meters.consumption.FormCallbacks;

import app.ui.helpers.TextChangeWatcher;

import java.util.ArrayList;

import recycler.BaseViewHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CheckboxImageHolder extends BaseViewHolder {
    public final CheckboxOptionAdapter adapter;
    public final ViewGroup container;
    public final ImageView stateIcon;
    public final TextView optionLabel;
    public final CardView cardImage;
    public final ImageView optionImage;
    public final EditText inputField;
    public final TextView descriptionLabel;
    public final TextChangeWatcher inputWatcher;
    public final ArrayList selectedViews;
    public final FormCallbacks refreshHandler;

    public CheckboxImageHolder(CheckboxOptionAdapter parent, View view) {
        super(view);
        this.adapter = parent;
        // Each lookup is checked for null, so a layout lacking any of these ids fails here at
        // creation rather than later during a bind.
        View viewByIdCompat = view.findViewById(R.id.containerFieldItemVG);
        Intrinsics.checkNotNullExpressionValue(viewByIdCompat, "findViewById(...)");
        this.container = (ViewGroup) viewByIdCompat;
        View viewByIdCompat2 = view.findViewById(R.id.stateIV);
        Intrinsics.checkNotNullExpressionValue(viewByIdCompat2, "findViewById(...)");
        this.stateIcon = (ImageView) viewByIdCompat2;
        View viewByIdCompat3 = view.findViewById(R.id.optionTV);
        Intrinsics.checkNotNullExpressionValue(viewByIdCompat3, "findViewById(...)");
        this.optionLabel = (TextView) viewByIdCompat3;
        // The card wraps the image; for this holder the bind shows or hides the card, not the
        // image view alone.
        View viewByIdCompat4 = view.findViewById(R.id.cardImageCV);
        Intrinsics.checkNotNullExpressionValue(viewByIdCompat4, "findViewById(...)");
        this.cardImage = (CardView) viewByIdCompat4;
        View viewByIdCompat5 = view.findViewById(R.id.imageIV);
        Intrinsics.checkNotNullExpressionValue(viewByIdCompat5, "findViewById(...)");
        this.optionImage = (ImageView) viewByIdCompat5;
        View viewByIdCompat6 = view.findViewById(R.id.inputET);
        Intrinsics.checkNotNullExpressionValue(viewByIdCompat6, "findViewById(...)");
        EditText editText = (EditText) viewByIdCompat6;
        this.inputField = editText;
        View viewByIdCompat7 = view.findViewById(R.id.descriptionTV);
        Intrinsics.checkNotNullExpressionValue(viewByIdCompat7, "findViewById(...)");
        this.descriptionLabel = (TextView) viewByIdCompat7;
        this.inputWatcher = new TextChangeWatcher(2, (OptionsListHolder) parent.owner);
        this.selectedViews = new ArrayList();
        this.refreshHandler = new FormCallbacks(parent, 12, this);
    }
}
