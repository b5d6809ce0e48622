/*
 * RecyclerView adapter with one item layout, chosen once at construction by viewType: 0 offers, 1
 * passes, 2 menu rows, 3 receipt key-value rows, and any other number vote options. The values
 * list holds items of the class that type expects. The handler field holds a click callback. For
 * the same viewType, onCreateViewHolder and onBindViewHolder pick matching layout, holder and item
 * classes. A list item or holder of another class makes the casts in onBindViewHolder throw
 * ClassCastException.
 */
package pass.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.accounts.ClickDispatchListener;
import app.dispatch.ActionDispatcher;
import app.dispatch.ActionFunction;
import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.OfferView;
import app.selratra.ru.selratra.presentation.ui.view.PassItemView;
import app.selratra.ru.selratra.presentation.ui.view.RealEstateItemView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptKeyValueView;
import app.selratra.util.ImageLoader;
import app.ui.helpers.UiExtensionsKt;
import themes.DarkTheme;
import themes.Theme;
import views.ViewUtils;
import app.util.Outlines;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import vote.display.VoteOptionItem;
import vote.display.VoteOptionViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MultiTypeAdapter2 extends RecyclerView.Adapter {

    // selects which item layout and binding this adapter uses
    public final int viewType;

    /**
     * Shared by every branch: the caller fills it with items of the single class the current
     * viewType casts to.
     */
    public final List values;
    public Function1 handler;


    /**
     * Fixes viewType 2, the menu-row layout, and uses the given handler as the click callback.
     */
    public MultiTypeAdapter2(ViewActionHandler viewActionHandler) {
        viewType = 2;
        this.values = new ArrayList();
        handler = viewActionHandler;
    }


    /**
     * Picks the kind number of the default ViewActionHandler from the view type: 1 gets 5, 3 gets
     * 24, and any other value, including 0, gets 3. Example: new MultiTypeAdapter2(0) binds offers
     * with ViewActionHandler(3). Each branch starts with a new empty list.
     */
    public MultiTypeAdapter2(int i) {
        viewType = i;
        switch (i){
            case 1:{
                 this.values = new ArrayList();
                 handler = new ViewActionHandler(5);
                 break;}
            case 3: {
                this.values = new ArrayList();
                handler = new ViewActionHandler(24);
                break;}
            default:{
                this.values = new ArrayList();
                handler =new ViewActionHandler(3);
            }
        }
    }

    /**
     * viewType 4 has no case of its own, so this adapter falls to the default branches and shows
     * vote options.
     */
    public MultiTypeAdapter2(ActionFunction actionFunction) {
        viewType = 4;
        this.values = new ArrayList();
        handler = actionFunction;
    }

    /**
     * Every branch returns values.size(), so the count does not depend on viewType. An empty list
     * shows no rows.
     */
    @Override public int getItemCount() {
        switch (viewType){
            case 0:{
                return values.size();}
            case 1:{
                return values.size();}
            case 2:{
                return values.size();}
            case 3:{
                return values.size();
            }
            default:{
                return values.size();}
        }
    }

    /**
     * Takes the holder and item classes from viewType, not from the item. Each branch sets every
     * view it touches on every bind, because holders are reused for other positions.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, final int i) {
        switch (viewType){
            case 0:{
             OfferViewHolder offerViewHolder = (OfferViewHolder) baseViewHolder;
             ValueWithLinks value = (ValueWithLinks) values.get(i);
             OfferView offerView = offerViewHolder.offerView;
             Theme theme = value.theme;
             // This is a colour resource id, not a resolved colour. DarkTheme gets the dark accent
             // and any other theme gets the standard accent.
             int linkColor = theme instanceof DarkTheme ? R.color.colorDesignSystemAccentDark : R.color.colorDesignSystemAccent;
             TextView textView = offerView.getOfferText();
             Context context = offerView.getContext();
             textView.setTextColor(theme.secondaryTextColor(context));
             TextView linkedTextView = offerView.getOfferText();
             String text = value.text;
             Object links = value.links;
             // collect the titles of the links shown inside the text
             ArrayList linkTitles = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) links, 10));
             Iterator iterator = ((Iterable) links).iterator();
             while (iterator.hasNext()) {
                 linkTitles.add(((Link2) iterator.next()).name);
             }
             // Link taps inside the text go to an ActionDispatcher with kind 13, the item and the
             // view. Each links element must be a Link2.
             UiExtensionsKt.linkifyTexts(linkedTextView, text, linkTitles, linkColor, false, new ActionDispatcher(value, 13, offerView));
             MultiTypeAdapter2 adapter = offerViewHolder.adapter;
             // A tap on the whole offer goes to a separate ActionFunction with kind 17 and the
             // holder's adapter.
             offerView.setOnClick(new ActionFunction(17, adapter));
             return;
            }
            case 1: {
                PassItemViewHolder passItemViewHolder = (PassItemViewHolder) baseViewHolder;
                DetailedCardItem value = (DetailedCardItem) values.get(i);
                // Only position 0 gets a top margin of 18. Other rows are set back to 0
                // explicitly, because a reused holder may have held the first row before.
                int top= i==0? 18:0;
                View itemView = passItemViewHolder.itemView;
                UiExtensionsKt.setMargins(itemView,null,top,null,0);
                PassItemView passItemView = passItemViewHolder.passItemView;
                Function1 onClick = passItemViewHolder.owner.handler;
                TextView footerView = passItemView.getDescription2ValueText();
                TextView detailsView = passItemView.getDescription2Text();
                TextView subtitleView = passItemView.getDescriptionText();
                Theme theme = value.theme;
                StatusCode status = value.status;
                TextView titleView = passItemView.getTitleText();
                // Clears an icon left from an earlier item before deciding whether this title gets
                // one.
                UiExtensionsKt.clearCompoundDrawables(titleView);
                String title = value.title;
                ViewUtils.bindText(titleView, title);
                // An empty title gets no icon. Otherwise ordinal 0 shows the user icon, 1 the car
                // icon, 2 and 3 keep the user icon, and any other ordinal throws
                // NoWhenBranchMatchedException. Example: ordinal 3 shows the user icon.
                if (title.length() > 0) {
                    int ordinal = value.type.ordinal();
                    int icon = R.drawable.ic_pass_user;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2 && ordinal != 3) {
                                throw new NoWhenBranchMatchedException();
                            }
                        } else {
                            icon = R.drawable.ic_pass_car;
                        }
                    }
                    UiExtensionsKt.setCompoundDrawablesIntrinsic(titleView, icon, 0);
                }
                ViewUtils.bindText(subtitleView, value.description);
                TextView statusView = passItemView.getStatusText();
                ViewUtils.bindText(statusView, status.value);
                // badge colour depends on the status code
                int statusColor;
                // Matches the exact, case-sensitive code. active, agreed and isshued get the
                // success colour. blocked and refused get the error colour. inwork gets the
                // progress colour. closed and any unknown code get the neutral colour. A null code
                // throws NullPointerException in a string switch.
                switch (status.code) {
                    case "active": {
                        Context context = statusView.getContext();
                        statusColor = theme.successColor(context);
                        break;
                    }
                    case "agreed": {
                        Context context = statusView.getContext();
                        statusColor = theme.successColor(context);
                        break;
                    }
                    case "closed": {
                        Context context = statusView.getContext();
                        statusColor = theme.neutralColor(context);
                        break;
                    }
                    case "inwork": {
                        Context context = statusView.getContext();
                        statusColor = theme.progressColor(context);
                        break;
                    }
                    case "blocked": {
                        Context context = statusView.getContext();
                        statusColor = theme.errorColor(context);
                        break;
                    }
                    case "refused": {
                        Context context = statusView.getContext();
                        statusColor = theme.errorColor(context);
                        break;
                    }
                    case "isshued": {
                        Context context = statusView.getContext();
                        statusColor = theme.successColor(context);
                        break;
                    }
                    default: {
                        Context context = statusView.getContext();
                        statusColor = theme.neutralColor(context);
                        break;
                    }
                }
                // Each bind builds a new drawable, so rows never share one mutable background. The
                // corner radius comes from 100 passed through ViewUtils.dpToPx.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(statusColor);
                drawable.setCornerRadius(ViewUtils.dpToPx(100));
                statusView.setBackground(drawable);
                ViewUtils.bindText(detailsView, value.description2);
                ViewUtils.bindText(footerView, value.description2Value);
                // A tap on the row goes to the holder owner's handler, with kind 8 and the bound
                // item.
                passItemView.setOnClickListener(new ClickDispatchListener(onClick, 8, value));
                Context itemContext = passItemView.getContext();
                // Theme colours come last: title and footer value get the primary colour, subtitle
                // and details the secondary colour, and the divider the divider colour.
                int primaryColor = theme.primaryTextColor(itemContext);
                int secondaryColor = theme.secondaryTextColor(itemContext);
                int dividerColor = theme.dividerColor(itemContext);
                titleView.setTextColor(primaryColor);
                subtitleView.setTextColor(secondaryColor);
                detailsView.setTextColor(secondaryColor);
                footerView.setTextColor(primaryColor);
                passItemView.findViewById(R.id.dividerV).setBackgroundColor(dividerColor);
                return;
            }
            case 2:{
             RealEstateItemHolder holder = (RealEstateItemHolder) baseViewHolder;
             MenuItemValue value = (MenuItemValue) values.get(i);
             RealEstateItemView realEstateItemView = holder.realEstateItemView;
             MultiTypeAdapter2 adapter = holder.adapter;
             // The click callback is a new ActionFunction with kind 22 and the holder's adapter.
             // It does not use this adapter's handler field.
             ActionFunction onClick = new ActionFunction(22, adapter);
             TextView descriptionView = realEstateItemView.getDescriptionView();
             TextView titleView = realEstateItemView.getTitleView();
             ImageView iconView = realEstateItemView.getIconView();
             Integer iconResId = value.iconResId;
             iconView.setVisibility(View.GONE);
             UiExtensionsKt.setVisible(iconView, true, false, 4);
             // Every item bound with this layout needs a non-null iconResId, because intValue()
             // unboxes it.
             iconView.setImageResource(iconResId.intValue());
             UiExtensionsKt.setImageTint(iconView, R.color.colorAccentSdk);
             UiExtensionsKt.setTextOrGone(titleView, value.title);
             UiExtensionsKt.setTextOrGone(descriptionView, value.description);
             // The chevron is set on every bind, so a reused row never keeps the previous item's
             // chevron.
             realEstateItemView.getChevronView().setVisibility(value.hasChevron ? View.VISIBLE : View.GONE);
             // A tap on the row dispatches kind 11 with the item through the callback built above.
             realEstateItemView.setOnClickListener(new ClickDispatchListener(onClick, 11, value));
             Theme theme = value.theme;
             Context context = realEstateItemView.getContext();
             int primaryColor = theme.primaryTextColor(context);
             int secondaryColor = theme.secondaryTextColor(context);
             titleView.setTextColor(primaryColor);
             descriptionView.setTextColor(secondaryColor);
             UiExtensionsKt.setImageTint(iconView, R.color.colorAccentSdk);
             return;
            }
            case 3: {
                ReceiptKeyValueViewHolder receiptHolder = (ReceiptKeyValueViewHolder) baseViewHolder;
                KeyValueItem value = (KeyValueItem) values.get(i);
                ReceiptKeyValueView receiptKeyValueView = receiptHolder.receiptKeyValueView;
                MultiTypeAdapter2 owner = receiptHolder.owner;
                // All binding is left to ReceiptKeyValueView.bind, which gets the item and an
                // ActionFunction with kind 24 and the owner adapter.
                receiptKeyValueView.bind(value, new ActionFunction(24, owner));
                return;
            } default:{
                VoteOptionViewHolder viewHolder= (VoteOptionViewHolder) baseViewHolder;
                ImageView imageView = viewHolder.imageView;
                VoteOptionItem value = (VoteOptionItem) values.get(i);
                TextView answerMarkTextView = viewHolder.answerMarkText;
                TextView percentText = viewHolder.percentText;
                // The percent string is set as it is, while the option goes through
                // ViewUtils.bindText.
                percentText.setText(value.percent);
                TextView optionText = viewHolder.optionText;
                ViewUtils.bindText(optionText, value.option);
                // A null image URL counts as empty. The image card shows only for a non-empty URL,
                // and only then does the image load and get a tap listener.
                String urlImage = value.urlImage;
                if (urlImage == null) {
                    urlImage = "";
                }
                viewHolder.cardImageView.setVisibility(urlImage.length() > 0 ? View.VISIBLE : View.GONE);
                if (urlImage.length() > 0) {
                    ImageLoader.load(imageView, urlImage,null,30);
                    MultiTypeAdapter2 listener = viewHolder.listener;
                    // A tap on the image dispatches kind 21 with the URL through the holder's
                    // listener adapter.
                    imageView.setOnClickListener(new ClickDispatchListener(listener, 21, urlImage));
                }
                // The answer mark shows only on options where myAnswer is true.
                answerMarkTextView.setVisibility(value.myAnswer ? View.VISIBLE : View.GONE);
                Theme theme = value.theme;
                Context context = viewHolder.itemView.getContext();
                // Throws if the item view has no context, before any theme colour is read.
                Intrinsics.checkNotNull(context);
                int primaryColor = theme.primaryTextColor(context);
                int accentColor = theme.accentColor(context);
                // The percent text uses the theme's emphasis colour, the option the primary
                // colour, and the answer mark the accent colour.
                percentText.setTextColor(theme.emphasisTextColor(context));
                optionText.setTextColor(primaryColor);
                answerMarkTextView.setTextColor(accentColor);
            }
        }
    }







    /**
     * Ignores the view type i and picks the layout from viewType alone. Each holder gets this
     * adapter, which the bind branches read back for click callbacks.
     */
    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
       switch (viewType){
           case 0: {
               View view = Outlines.inflate(viewGroup, R.layout.item_offer, viewGroup, false, "inflate(...)");
               return new OfferViewHolder(this, view);
           }
           case 1: {
               View view = Outlines.inflate(viewGroup, R.layout.item_pass_list_item, viewGroup, false, "inflate(...)");
               return new PassItemViewHolder(this,view);
           }
           case 2:{
            View view = Outlines.inflate(viewGroup, R.layout.item_real_estate_column, viewGroup, false, "inflate(...)");
            return new RealEstateItemHolder(this,view);
           }
           case 3:{
            View view = Outlines.inflate(viewGroup, R.layout.item_receipt_kay_value, viewGroup, false, "inflate(...)");
               return new ReceiptKeyValueViewHolder(this,view);
           }
           default:{
               View view = Outlines.inflate(viewGroup, R.layout.item_vote_result_question_option, viewGroup, false, "inflate(...)");
               return new VoteOptionViewHolder(this,view);
           }
       }
    }
}
