/*
 * Binds one MeterItemPresentationModel to a meter card: type label, number, icon, card and message
 * backgrounds, the request and appeals buttons, and a nested list of values shown through its own
 * MeterValueAdapter. The owning MeterAdapter's theme is copied into the nested adapter when the
 * holder is built and again at each bind, before the values are set, so value rows follow the
 * current theme. A locked model greys text and icon, and a lockType of "error" switches card, icon
 * and message to attention styling.
 */
package app.meters;

import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.ModelViewHolder;

import app.selratra.ru.selratra.R;

import com.google.android.gms.internal.measurement.d5_2;

import app.model.presentation.MeterItemPresentationModel;

import themes.DarkTheme;
import themes.LightTheme;
import themes.Theme;

import views.ViewUtils;

import java.util.List;
import java.util.Objects;

public final class MeterViewHolder extends ModelViewHolder {
    public final MeterAdapter adapter;
    public final View containerView;
    public final TextView typeTextView;
    public final TextView numberTextView;
    public final ImageView iconImageView;
    public final ViewGroup buttonsLayout;
    public final ViewGroup messagesLayout;
    public final TextView messagesTextView;
    /**
     * Owned by this holder and attached to valuesRecyclerView in the constructor. Bind replaces
     * its items with the model's values.
     */
    public final MeterValueAdapter valuesAdapter;
    public final Button requestButton;
    public final Button appealsButton;

    public MeterViewHolder(MeterAdapter meterAdapter, View view) {
        super(view);
        this.adapter = meterAdapter;
        View findViewById = view.findViewById(R.id.valuesRecyclerView);
        RecyclerView recyclerView = (RecyclerView) findViewById;
        View findViewById2 = view.findViewById(R.id.requestButton);
        View findViewById3 = view.findViewById(R.id.appealsButton);
        View findViewById4 = view.findViewById(R.id.typeTextView);
        View findViewById5 = view.findViewById(R.id.numberTextView);
        View findViewById6 = view.findViewById(R.id.iconImageView);
        View findViewById7 = view.findViewById(R.id.containerMetersBorderVG);
        View findViewById8 = view.findViewById(R.id.buttonsLinearLayout);
        View findViewById9 = view.findViewById(R.id.messagesRelativeLayout);
        View findViewById10 = view.findViewById(R.id.messagesTextView);
        MeterValueAdapter meterValueAdapter = new MeterValueAdapter();
        meterValueAdapter.theme = new LightTheme();
        // The nested adapter ends up with the owner's theme as it is now; bind copies it again in
        // case it changes.
        meterValueAdapter.theme = meterAdapter.theme;

        MeterValueAdapter meterValueAdapter2 = meterValueAdapter;
        this.valuesAdapter = meterValueAdapter2;
        this.typeTextView = (TextView) findViewById4;
        this.numberTextView = (TextView) findViewById5;
        this.iconImageView = (ImageView) findViewById6;
        this.containerView = (View) findViewById7;
        this.buttonsLayout = (ViewGroup) findViewById8;
        this.messagesLayout = (ViewGroup) findViewById9;
        this.messagesTextView = (TextView) findViewById10;
        // Fixed size lets RecyclerView skip re-measuring itself when the nested adapter's items
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.getContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(meterValueAdapter2);
        Button button = (Button) findViewById2;
        this.requestButton = button;
        Button button2 = (Button) findViewById3;
        this.appealsButton = button2;
        // Both buttons report to the owning adapter, told apart by 0 for request and 1 for
        // appeals.
        button.setOnClickListener(new ActionClickListener(meterAdapter, 0));
        button2.setOnClickListener(new ActionClickListener(meterAdapter, 1));
    }

    /**
     * Dark theme gets the dark border drawable and dark text color; any other theme gets the light
     * ones.
     */
    public static void applyButtonStyle(Button button, Theme theme) {
        boolean z = theme instanceof DarkTheme;
        button.setBackgroundResource(z ? R.drawable.background_blue_border_button_dark : R.drawable.background_blue_border_button);
        button.setTextColor(button.getContext().getColor(z ? R.color.metersColorTextButtonDark : R.color.metersColorTextButton));
    }

    @Override
    public final void bind(int i, Object obj) {
        MeterItemPresentationModel meterItemPresentationModel = (MeterItemPresentationModel) obj;
        String str = meterItemPresentationModel.appealsButton;
        String str2 = meterItemPresentationModel.requestButton;
        boolean z = true;
        MeterAdapter meterAdapter = this.adapter;
        MeterValueAdapter meterValueAdapter = this.valuesAdapter;
        // Done before setItems, so value rows bound from this call read the current theme.
        meterValueAdapter.theme = meterAdapter.theme;
        int i2 = meterItemPresentationModel.nameByType;
        String str3 = meterItemPresentationModel.lockType;
        this.typeTextView.setText(i2);
        boolean z2 = meterItemPresentationModel.lock;
        // A locked meter gets the lock color in either theme; otherwise it gets the current
        // theme's primary text color.
        this.typeTextView.setTextColor(this.typeTextView.getContext().getColor(z2 ? R.color.metersColorTextLock
                : meterAdapter.theme instanceof DarkTheme ? R.color.colorDesignSystemTextPrimaryDark
                : R.color.colorDesignSystemTextPrimary));
        String str4 = meterItemPresentationModel.number;
        ViewUtils.setTextOrHide(this.numberTextView, str4);
        this.numberTextView.setTextColor(this.numberTextView.getContext().getColor(z2 ? R.color.metersColorTextLock
                : meterAdapter.theme instanceof DarkTheme ? R.color.colorDesignSystemTextSecondaryDark
                : R.color.colorDesignSystemTextSecondary));
        int i3 = meterItemPresentationModel.imageByType;
        this.iconImageView.setImageResource(i3);
        // Icon tint follows this order: a locked meter uses the lock color, lockType "error" uses
        // the secondary text color, and anything else clears the drawable's own tint.
        if (z2) {
            ImageView imageView = this.iconImageView;
            ColorStateList valueOf = ColorStateList.valueOf(this.iconImageView.getContext().getColor(R.color.metersColorTextLock));
            imageView.setImageTintList(valueOf);
        } else {
            if (Objects.equals(str3, "error")) {
                ImageView imageView2 = this.iconImageView;
                ColorStateList valueOf2 = ColorStateList.valueOf(this.iconImageView.getContext()
                        .getColor(meterAdapter.theme instanceof DarkTheme ? R.color.colorDesignSystemTextSecondaryDark
                        : R.color.colorDesignSystemTextSecondary));
                imageView2.setImageTintList(valueOf2);
            } else {
                this.iconImageView.getDrawable().setTintList(null);
            }
        }
        this.iconImageView.invalidate();
        // Objects.equals makes a null lockType count as not "error", so it gets the normal card.
        this.containerView.setBackgroundResource(Objects.equals(str3, "error")
                ? meterAdapter.theme instanceof DarkTheme ? R.drawable.background_meters_card_attentions_dark
                : R.drawable.background_meters_card_attentions
                : meterAdapter.theme instanceof DarkTheme ? R.drawable.background_meters_card_dark
                : R.drawable.background_meters_card);
        String str5 = meterItemPresentationModel.lockMessages;
        ViewGroup viewGroup = this.buttonsLayout;
        // Both labels must be non-null, since length() is called on them. The buttons row shows
        // when either is non-empty; for example, request "" and appeals "Appeals" leaves z true
        // and shows only the appeals button.
        if (!(str2.length() > 0) && !(str.length() > 0)) {
            z = false;
        }
        // 0 is View.VISIBLE and 8 is View.GONE, so hidden buttons take no space.
        viewGroup.setVisibility(z ? 0 : 8);
        this.requestButton.setVisibility(str2.length() > 0 ? 0 : 8);
        this.requestButton.setText(str2);
        this.appealsButton.setVisibility(str.length() > 0 ? 0 : 8);
        this.appealsButton.setText(str);
        // lockMessages must also be non-null, and an empty one hides the whole messages block.
        if (str5.length() > 0) {
            this.messagesLayout.setVisibility(0);
            // An "error" lockType gets the attention background in the theme's variant; any other
            // value leaves the block transparent.
            this.messagesLayout.setBackgroundResource(Objects.equals(str3, "error")
                    ? meterAdapter.theme instanceof DarkTheme ? R.drawable.background_meter_item_messages_attention_dark
                    : R.drawable.background_meter_item_messages_attention : android.R.color.transparent);
            this.messagesTextView.setText(str5);
            // Text color goes in this order: the error status color when the collection d5_2.C
            // builds from "error" contains lockType, else the lock color for a locked meter, else
            // the theme's secondary text color.
            int color = d5_2.C("error").contains(str3)
                    ? meterAdapter.theme instanceof DarkTheme ? R.color.colorDesignSystemStatusErrorDark
                    : R.color.colorDesignSystemStatusError
                    : z2 ? R.color.metersColorTextLock
                    : meterAdapter.theme instanceof DarkTheme ? R.color.colorDesignSystemTextSecondaryDark
                    : R.color.colorDesignSystemTextSecondary;
            this.messagesTextView.setTextColor(this.itemView.getContext().getColor(color));
        } else {
            this.messagesLayout.setVisibility(8);
        }
        // The nested list shows the model's values with the theme set above.
        meterValueAdapter.setItems((List) meterItemPresentationModel.values);
        // Visibility is applied again with the same non-empty rule as above, before both buttons
        // are styled for the current theme.
        this.requestButton.setVisibility(str2.length() > 0 ? 0 : 8);
        applyButtonStyle(this.requestButton, meterAdapter.theme);
        this.appealsButton.setVisibility(str.length() > 0 ? 0 : 8);
        applyButtonStyle(this.appealsButton, meterAdapter.theme);
    }
}
