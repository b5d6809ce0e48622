/*
 * Drives one RecyclerView with a fixed mode, viewType, chosen by the constructor. The mode decides
 * both the row layout built in onCreateViewHolder and how onBindViewHolder reads each item. The
 * items list holds a different model type per mode: action cards, image groups, images, key-value
 * pairs, receipt summaries, warnings, selectable values, removable items or switch states. The
 * owner field holds the host view or callback that row click handlers reach through the holder's
 * adapter reference. Some binds feed nested adapters: an image-group row refills its
 * ImageGroupView's child adapter, and a receipt row creates a fresh mode-0 adapter for its
 * actions.
 */
package pass.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.accounts.ClickDispatchListener;
import app.dispatch.ActionDispatcher;
import app.dispatch.DispatchLambda;
import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.FlavorKt;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import app.selratra.ru.selratra.presentation.ui.view.ActionColumnView;
import app.selratra.ru.selratra.presentation.ui.view.ImageGroupColumnView;
import app.selratra.ru.selratra.presentation.ui.view.ImageGroupGridView;
import app.selratra.ru.selratra.presentation.ui.view.ImageGroupView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptCardView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptColumnKeyValueView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptDetailsCardView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptKeyValueView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptsColumnCardView;
import app.selratra.ru.selratra.presentation.ui.view.WarningInfoColumnView;
import app.selratra.ru.selratra.presentation.ui.view.WarningInfoView;
import app.selratra.parcel.BinaryActionDispatcher;
import app.selratra.parcel.SwitchClickListener;
import app.selratra.parcel.SwitchTask;
import app.ui.helpers.UiExtensionsKt;
import app.ui.list2.ActionClickListener;
import app.ui.list2.CheckableValueViewHolder;
import app.ui.list2.DefaultValueProvider;
import app.ui.list2.DispatchClickListener;
import app.ui.list2.ItemModel;
import app.ui.list2.MultiplexedCallback;
import app.ui.list2.RemovableItemViewHolder;
import app.ui.list2.SelectableValue;
import app.ui.list2.SettingsSwitchableViewHolder;
import app.ui.list2.StateValue;
import collections.ArrayUtils;
import collections.CollectionUtils;
import com.google.android.gms.internal.measurement.CollectionHelpers;
import appcontext.AppContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.selratra.util.ImageLoader;
import app.selratra.util.ImageSource;
import kotlin.NoWhenBranchMatchedException;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;
import ru.selratra.sdk.uikit.view.CalendarValueListView;
import ru.selratra.sdk.uikit.view.SettingsSwitchableView;
import runtime.DialogHelper;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import themes.DarkTheme;
import themes.Theme;
import views.ViewUtils;
import vote.result.LambdaDispatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Selects which item layout this adapter creates and how items are bound
    public final int viewType;
    /**
     * Row models for this adapter, whose element type must match viewType, such as CardItem for 0
     * and ImageItem for 2 and 3. onBindViewHolder casts each element without checking, so a
     * mismatch throws ClassCastException. An image-group bind clears and refills a child adapter's
     * list through this reference, so it is the live data set, not a copy.
     */
    public final List items;
    /**
     * Host object for bound rows. Bind branches cast it back to the view passed to the matching
     * constructor (ImageGroupColumnView, ImageGroupGridView, ImageGroupView,
     * ReceiptsColumnCardView or CalendarValueListView), or hand it on to listeners and callbacks
     * as a plain object. getItemCount and onCreateViewHolder never read it.
     */
    public Object owner;

    /**
     * Stores the caller's list by reference without copying, so later changes made by the caller
     * show up in the next count and bind. The receipt bind uses this constructor with mode 0 to
     * list a card's actions, passing a LambdaDispatcher as the owner.
     */
    public MultiTypeAdapter(ArrayList patternItems, Function1 callback, int i) {
        this.viewType = i;
        this.items = patternItems;
        this.owner = callback;
    }

    /**
     * Selects mode 6 (warning rows) with an empty list and a DefaultValueProvider as the owner
     * that warning holders receive.
     */
    public MultiTypeAdapter() {
        this.viewType = 6;
        this.items = new ArrayList<>();
        this.owner = new DefaultValueProvider(6);
    }

    /**
     * Mode 5, receipt cards. The view is kept as owner so that each row can read its onClick and
     * onClickAction callbacks when bound.
     */
    public MultiTypeAdapter(ReceiptsColumnCardView view) {
        this.viewType = 5;
        this.items = new ArrayList<>();
        this.owner = view;
    }

    /**
     * Mode 7, selectable calendar values. The list view becomes the owner and is handed to every
     * row's click listener.
     */
    public MultiTypeAdapter(CalendarValueListView view) {
        this.viewType = 7;
        this.items = new ArrayList<>();
        this.owner = view;
    }

    /**
     * Mode 1, image groups in a column. Rows copy the column view's mode and send group and image
     * clicks to it.
     */
    public MultiTypeAdapter(ImageGroupColumnView view) {
        this.viewType = 1;
        this.items = new ArrayList<>();
        this.owner = view;
    }

    /**
     * Mode 4, receipt detail key-value rows. The bind branch for this mode never reads the owner.
     */
    public MultiTypeAdapter(ReceiptDetailsCardView view) {
        this.viewType = 4;
        this.items = new ArrayList<>();
        this.owner = view;
    }

    /**
     * Mode 3, images of one group. The last row gets an extra margin, and clicks go to this view.
     */
    public MultiTypeAdapter(ImageGroupView view) {
        this.viewType = 3;
        this.items = new ArrayList<>();
        this.owner = view;
    }

    /**
     * Mode 2, image grid. The grid's mode decides the cell size, and clicks go to the grid.
     */
    public MultiTypeAdapter(ImageGroupGridView view) {
        this.viewType = 2;
        this.items = new ArrayList<>();
        this.owner = view;
    }

    /**
     * Every branch returns items.size(), so the count is the list size in all modes, including
     * values outside 0 to 8. An empty list shows no rows.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            case 3:
                return this.items.size();
            case 4:
                return this.items.size();
            case 5:
                return this.items.size();
            case 6:
                return this.items.size();
            case 7:
                return this.items.size();
            case 8:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        switch (this.viewType) {
            case 0:
                return new ActionViewHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_action, viewGroup, false, "inflate(...)"));
            case 1:
                return new ImageGroupViewHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_image_group_column, viewGroup, false, "inflate(...)"));
            case 2:
                return new ImageItemViewHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_image_group, viewGroup, false, "inflate(...)"));
            case 3:
                return new ImageViewHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_image_group, viewGroup, false, "inflate(...)"));
            case 4:
                return new KeyValueViewHolder(DialogHelper.inflate(viewGroup, R.layout.item_receipt_details_key_value, viewGroup, false, "inflate(...)"));
            case 5:
                return new ReceiptViewHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_receipt_card, viewGroup, false, "inflate(...)"));
            case 6:
                return new WarningViewHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_warning_info, viewGroup, false, "inflate(...)"));
            case 7:
                return new CheckableValueViewHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_calendar_value, viewGroup, false, "inflate(...)"));
            case 8:
                return new RemovableItemViewHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_removable_value, viewGroup, false, "inflate(...)"));
            default:
                return new SettingsSwitchableViewHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_settings_switchable, viewGroup, false, "inflate(...)"));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewType) {
            case 0:
                ActionViewHolder actionViewHolder = (ActionViewHolder) viewHolder;
                CardItem item = (CardItem) this.items.get(position);
                // A null element fails here, before any view is touched.
                Intrinsics.checkNotNullParameter(item, "value");
                Button button = actionViewHolder.actionButton;
                MultiTypeAdapter multiTypeAdapter = actionViewHolder.adapter;
                button.setText(item.title);
                // The listener gets the holder's adapter and the item. For receipt cards, that
                // adapter's owner is the LambdaDispatcher built for the card's actions.
                button.setOnClickListener(new ClickDispatchListener(multiTypeAdapter, 3, item));
                Theme theme = item.theme;
                Intrinsics.checkNotNullParameter(theme, "theme");
                // Background and text color are both chosen from the theme on each bind, so a
                // recycled button loses the previous item's dark or light styling.
                button.setBackgroundResource(theme instanceof DarkTheme ? R.drawable.background_primary_border_button_dark : R.drawable.background_primary_border_button);
                button.setTextColor(button.getContext().getColor(theme instanceof DarkTheme ? R.color.colorDesignSystemPrimaryDark : R.color.colorDesignSystemPrimary));
                return;
            case 1:
                ImageGroupViewHolder imageGroupViewHolder = (ImageGroupViewHolder) viewHolder;
                ImageGalleryItem item2 = (ImageGalleryItem) this.items.get(position);
                Intrinsics.checkNotNullParameter(item2, "value");
                ImageGroupView imageGroupView = imageGroupViewHolder.imageGroupView;
                // The holder's adapter is this column adapter, whose owner the
                // ImageGroupColumnView constructor set, so this cast holds in mode 1.
                ImageGroupColumnView imageGroupColumnView = (ImageGroupColumnView) imageGroupViewHolder.handler.owner;
                imageGroupView.setMode(imageGroupColumnView.getMode());
                SwitchTask groupClick = new SwitchTask(imageGroupColumnView, 8, item2);
                MultiTypeAdapter multiTypeAdapter2 = imageGroupView.getAdapter();
                ArrayList list = item2.images;
                TextView title = imageGroupView.getTitle();
                String items = item2.title;
                // The title is hidden first and shown again only when the group has a title, so a
                // recycled row bound to an untitled group stays hidden.
                title.setVisibility(8);
                if (items != null) {
                    UiExtensionsKt.setVisibilityGoneAnimatedDefault(title, true, false, 4);
                    int size = list.size();
                    // The count suffix appears only for non-empty groups. For example, title
                    // "Photos" with 3 images reads "Photos (3)", and with no images just "Photos".
                    ViewUtils.applyText(title, size > 0 ? items + " (" + size + ")" : items);
                }
                multiTypeAdapter2.getClass();
                // This is the child adapter's own final list, so clearing and refilling it changes
                // what that adapter displays.
                List<ImageItem> items2 = multiTypeAdapter2.items;
                // The old contents are snapshotted before the clear. Without this copy, the diff
                // would compare the list with itself and report no changes.
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(items2);
                items2.clear();
                items2.addAll(list);
                // DiffUtil compares the snapshot with the refilled list and sends the resulting
                // insert, remove, move and change events to the child adapter.
                DiffUtil.calculateDiff(new DiffCallback(arrayList, items2, 2)).dispatchUpdatesTo(multiTypeAdapter2);
                imageGroupView.setOnClickListener(new SwitchClickListener(2, groupClick));
                Theme theme2 = item2.theme;
                Intrinsics.checkNotNullParameter(theme2, "theme");
                Context context = imageGroupView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                title.setTextColor(theme2.getTextColor(context));
                // addAll copied references, so setting the theme here also changes the same
                // ImageItem objects inside item2.images.
                Iterator<ImageItem> it = items2.iterator();
                while (it.hasNext()) {
                    ImageItem item3 = it.next();
                    item3.getClass();
                    item3.theme = theme2;
                }
                // The diff was computed before the themes were assigned, so this call rebinds
                // every child row to apply the new theme.
                multiTypeAdapter2.notifyDataSetChanged();
                imageGroupView.setOnClickImage(new ActionDispatcher(imageGroupColumnView, 9, item2));
                return;
            case 2:
                ImageItemViewHolder imageItemViewHolder = (ImageItemViewHolder) viewHolder;
                ImageItem item4 = (ImageItem) this.items.get(position);
                // The holder's adapter was built by the ImageGroupGridView constructor, so its
                // owner is the grid.
                ImageGroupGridView imageGroupGridView = (ImageGroupGridView) imageItemViewHolder.handler.owner;
                View view = imageItemViewHolder.selectingContainer;
                View view2 = imageItemViewHolder.itemView;
                TextView textView = imageItemViewHolder.nameView;
                ImageView imageView = imageItemViewHolder.imageView;
                Intrinsics.checkNotNullParameter(item4, "image");
                // A null url becomes an empty string, so the length check below treats missing and
                // empty urls alike.
                String str = item4.url;
                if (str == null) {
                    str = "";
                }
                Integer num = item4.iconResId;
                // -1 marks "no icon resource", and z is true only for a real id.
                int intValue = num != null ? num.intValue() : -1;
                boolean z = intValue != -1;
                BinaryActionDispatcher binaryActionDispatcher = new BinaryActionDispatcher(12);
                Intrinsics.checkNotNull(imageView);
                // The image is made visible first because a recycled cell may have been hidden by
                // the final else branch in an earlier bind.
                ViewUtils.setVisibleDefault(imageView, true, false, 4);
                // Priority is url first, then icon resource, else the image is hidden. An item
                // with both a url and an icon shows only the loaded url.
                if (str.length() > 0) {
                    ImageSource imageSource = ImageSource.PICASSO;
                    ImageLoader.load(imageView, str, new ActionDispatcher(binaryActionDispatcher, 11, imageView), 6);
                    // -1 is MATCH_PARENT for both width and height, applied only when a remote
                    // image is loaded.
                    imageView.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
                } else if (z) {
                    binaryActionDispatcher.invoke(imageView, intValue);
                } else {
                    ViewUtils.setVisibleDefault(imageView, false, false, 4);
                }
                // Selected items get a padding value of 2 on all four sides and unselected items
                // 0, so a recycled cell always resets its padding.
                int i2 = item4.isSelected ? 2 : 0;
                ViewUtils.setPadding(imageView, i2, i2, i2, i2);
                TextView textView2 = imageItemViewHolder.labelView;
                Intrinsics.checkNotNullExpressionValue(textView2, "labelTV");
                ViewUtils.applyText(textView2, item4.description);
                Intrinsics.checkNotNull(textView);
                ViewUtils.applyText(textView, item4.title);
                Theme theme3 = item4.theme;
                Context context2 = view2.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                textView.setTextColor(theme3.getTextColor(context2));
                View cardView = imageItemViewHolder.cardView;
                View containerView = imageItemViewHolder.imageContainer;
                containerView.setBackgroundColor(imageGroupGridView.getContext().getColor(item4.theme instanceof DarkTheme ? R.color.colorImageGroupCardBackgroundDark : R.color.colorDesignSystemBackgroundCard));
                // The IntRef gives the callback passed to FlavorKt.withWhiteLabels a mutable
                // holder. Whatever element holds after that call is the drawable applied to the
                // selecting container.
                IntRef intRef = new IntRef();
                intRef.element = item4.isSelected ? R.drawable.background_video_camera_image_selecting : R.drawable.background_video_camera_image_selecting_not;
                FlavorKt.withWhiteLabels(new ActionDispatcher(intRef, 10, item4));
                view.setBackgroundResource(intRef.element);
                // Cell width comes from the grid mode ordinal: 0 gives a fixed dp(124), and 1
                // gives the grid's full max width. Any other ordinal throws
                // NoWhenBranchMatchedException.
                int ordinal = imageGroupGridView.getMode().ordinal();
                int width;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    width = imageGroupGridView.getMaxWidth();
                } else {
                    width = ViewUtils.dp(124);
                }
                int ordinal2 = imageGroupGridView.getMode().ordinal();
                int height;
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // Height keeps a 16:9 ratio, using integer math that multiplies before
                    // dividing. For example, a max width of 1080 gives 1080*9 = 9720, and 9720/16
                    // = 607 with the fraction dropped.
                    height = imageGroupGridView.getMaxWidth() * 9 / 16;
                } else {
                    height = ViewUtils.dp(74);
                }
                // Container, selecting container and card get the same size so the three layers
                // stay aligned within the cell.
                containerView.getLayoutParams().width = width;
                containerView.getLayoutParams().height = height;
                view.getLayoutParams().width = width;
                view.getLayoutParams().height = height;
                cardView.getLayoutParams().width = width;
                cardView.getLayoutParams().height = height;
                // The whole row, image, name and selecting container each get a listener carrying
                // the grid and this item, so a tap on any of them reaches the grid.
                Iterator iterator = CollectionHelpers.listOf(new View[]{view2, imageView, textView, view}).iterator();
                while (iterator.hasNext()) {
                    ((View) iterator.next()).setOnClickListener(new ClickDispatchListener(imageGroupGridView, 4, item4));
                }
                return;
            case 3:
                ImageViewHolder imageViewHolder = (ImageViewHolder) viewHolder;
                ImageItem item5 = (ImageItem) this.items.get(position);
                TextView textView3 = imageViewHolder.nameView;
                ImageView imageView2 = imageViewHolder.imageView;
                MultiTypeAdapter multiTypeAdapter3 = imageViewHolder.adapter;
                // The ImageGroupView constructor set this owner, which receives the click events
                // wired at the end of this branch.
                ImageGroupView imageGroupView2 = (ImageGroupView) multiTypeAdapter3.owner;
                View view4 = imageViewHolder.itemView;
                Intrinsics.checkNotNullParameter(item5, "value");
                String str2 = item5.url;
                // Same normalization as the grid branch: a null url is treated like an empty one,
                // and -1 means no icon.
                String str3 = str2 != null ? str2 : "";
                Integer num2 = item5.iconResId;
                int intValue2 = num2 != null ? num2.intValue() : -1;
                boolean z2 = intValue2 != -1;
                BinaryActionDispatcher binaryActionDispatcher2 = new BinaryActionDispatcher(13);
                Intrinsics.checkNotNull(imageView2);
                ViewUtils.setVisibleDefault(imageView2, true, false, 4);
                if (str3.length() > 0) {
                    ImageSource imageSource2 = ImageSource.PICASSO;
                    ImageLoader.load(imageView2, str3, new ActionDispatcher(binaryActionDispatcher2, 12, imageView2), 6);
                } else if (z2) {
                    // Unlike the grid branch, the icon resource is set on the ImageView directly
                    // rather than through a dispatcher.
                    imageView2.setImageResource(intValue2);
                } else {
                    ViewUtils.setVisibleDefault(imageView2, false, false, 4);
                }
                TextView textView4 = imageViewHolder.labelView;
                Intrinsics.checkNotNullExpressionValue(textView4, "labelTV");
                ViewUtils.applyText(textView4, item5.description);
                Intrinsics.checkNotNull(textView3);
                ViewUtils.applyText(textView3, item5.title);
                Theme theme4 = item5.theme;
                Context context3 = view4.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                textView3.setTextColor(theme4.getTextColor(context3));
                View cardView2 = imageViewHolder.cardView;
                View containerView2 = imageViewHolder.containerView;
                containerView2.setBackgroundColor(imageGroupView2.getContext().getColor(item5.theme instanceof DarkTheme ? R.color.colorImageGroupCardBackgroundDark : R.color.colorDesignSystemBackgroundCard));
                // Cards here have a fixed 140 by 80 dp size, independent of any mode.
                int s3 = ViewUtils.dp(140);
                int s4 = ViewUtils.dp(80);
                containerView2.getLayoutParams().width = s3;
                containerView2.getLayoutParams().height = s4;
                cardView2.getLayoutParams().width = s3;
                cardView2.getLayoutParams().height = s4;
                // This is true only for the last position. For example, with 5 items, only
                // position 4 gets the extra margin.
                boolean z3 = CollectionHelpers.getLastIndex(multiTypeAdapter3.items) == position;
                Context context4 = view4.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                int q = ViewUtils.dpToPx(context4, 16);
                int endMargin = z3 ? q : 0;
                // Every row gets the 16 dp value, converted with the row's own context, as its
                // first margin argument. Only the last row also gets it as endMargin, and all
                // other rows get 0 there, which clears margins left over from recycling.
                ViewUtils.setMarginsDefault(view4, q, null, endMargin, null, 10);
                // The row, image and name each route taps to the group view with this item.
                Iterator iterator2 = CollectionHelpers.listOf(new View[]{view4, imageView2, textView3}).iterator();
                while (iterator2.hasNext()) {
                    ((View) iterator2.next()).setOnClickListener(new ClickDispatchListener(imageGroupView2, 5, item5));
                }
                return;
            case 4:
                KeyValueViewHolder keyValueViewHolder = (KeyValueViewHolder) viewHolder;
                ValueItem value = (ValueItem) this.items.get(position);
                Intrinsics.checkNotNullParameter(value, "value");
                ReceiptKeyValueView receiptKeyValueView = keyValueViewHolder.receiptKeyValueView;
                // The plain ValueItem is rewrapped as a KeyValueItem carrying its key, value and
                // theme. Receipt cards build the same type with 8 as the last argument instead of
                // 4.
                KeyValueItem keyValueItem = new KeyValueItem(value.key, value.value, value.theme, 4);
                receiptKeyValueView.bind(keyValueItem, new ViewActionHandler(25));
                return;
            case 5:
                ReceiptViewHolder receiptViewHolder = (ReceiptViewHolder) viewHolder;
                ReceiptSummary2 value2 = (ReceiptSummary2) this.items.get(position);
                Intrinsics.checkNotNullParameter(value2, "value");
                ReceiptCardView receiptCardView = receiptViewHolder.receiptCardView;
                // In mode 5, the owner is the ReceiptsColumnCardView, so both callbacks read here
                // come from that view.
                ReceiptsColumnCardView receiptsColumnCardView = (ReceiptsColumnCardView) receiptViewHolder.listener.owner;
                Function2 state = receiptsColumnCardView.getOnClickAction();
                Function1 onClick = receiptsColumnCardView.getOnClick();
                ActionColumnView actionColumnView = receiptCardView.getActionView();
                WarningInfoColumnView warningInfoColumnView = receiptCardView.getWarningView();
                ReceiptColumnKeyValueView receiptColumnKeyValueView = receiptCardView.getKeyValueView();
                // Both callbacks are required because the listeners below capture them, and a
                // missing one fails here instead of on a later tap.
                Intrinsics.checkNotNullParameter(state, "onClickAction");
                Intrinsics.checkNotNullParameter(onClick, "onClick");
                TextView textView5 = receiptCardView.getTitleView();
                ViewUtils.applyText(textView5, value2.title);
                TextView textView6 = receiptCardView.getStatusView();
                SizedStatus sizedStatus = value2.status;
                // A card without a status object gets null text.
                ViewUtils.applyText(textView6, sizedStatus != null ? sizedStatus.value : null);
                BaseApp baseApp = BaseApp.instance;
                // Unit 2 (SP) turns 12 into pixels using the app's display metrics, so the size
                // follows the user's font scale. setTextSize then takes it as unit 0, raw pixels.
                textView6.setTextSize(0, TypedValue.applyDimension(2, 12.0f, AppContext.getContext().getResources().getDisplayMetrics()));
                // The default status colors are restored before the code check, so a recycled card
                // never keeps the previous card's paid or unpaid color.
                textView6.setTextColor(receiptCardView.getDefaultStatusColors());
                if (sizedStatus != null) {
                    String str4 = sizedStatus.code;
                    if (str4 != null) {
                        Number statusColor = null;
                        // Switching on hashCode and then calling equals guards against hash
                        // collisions. Only "unpaid", "partial" and "paid" recolor the status, and
                        // any other or null code keeps the layout's text color.
                        switch (str4.hashCode()) {
                            case -840336155:
                                if (str4.equals("unpaid")) {
                                    Context context6 = textView6.getContext();
                                    Intrinsics.checkNotNullExpressionValue(context6, "getContext(...)");
                                    statusColor = value2.theme.getUnpaidColor(context6);
                                }
                                break;
                            case -792934015:
                                if (str4.equals("partial")) {
                                    Context context7 = textView6.getContext();
                                    Intrinsics.checkNotNullExpressionValue(context7, "getContext(...)");
                                    statusColor = value2.theme.getPartialColor(context7);
                                }
                                break;
                            case 3433164:
                                if (str4.equals("paid")) {
                                    Context context8 = textView6.getContext();
                                    Intrinsics.checkNotNullExpressionValue(context8, "getContext(...)");
                                    statusColor = value2.theme.getPaidColor(context8);
                                }
                                break;
                        }
                        // statusColor stays null when no branch matched, which leaves the default
                        // colors from above in place.
                        if (statusColor != null) {
                            textView6.setTextColor(statusColor.intValue());
                        }
                    }
                }
                // Each dictionary entry becomes a KeyValueItem in the card's theme. The new list
                // is preallocated with the size the helper returns.
                ArrayList items3 = value2.dictionary;
                int dictSize = CollectionUtils.collectionSizeOrDefault(items3, 10);
                ArrayList arrayList2 = new ArrayList(dictSize);
                for (Dictionary2 dictionary2 : (ArrayList<Dictionary2>) items3) {
                    arrayList2.add(new KeyValueItem(dictionary2.key, dictionary2.value, value2.theme, 8));
                }
                // Entry clicks go through a dispatcher that carries onClick and this summary.
                receiptColumnKeyValueView.setItems(arrayList2, new ActionDispatcher(onClick, 17, value2));
                ArrayList warnings = value2.warnings;
                // The warnings column is set to GONE first and animated back only when warnings
                // exist, so a card with zero warnings shows no column.
                warningInfoColumnView.setVisibility(8);
                UiExtensionsKt.setVisibilityGoneAnimatedDefault(warningInfoColumnView, !warnings.isEmpty(), false, 4);
                int warningsSize = CollectionUtils.collectionSizeOrDefault(warnings, 10);
                ArrayList warningsArrayList = new ArrayList(warningsSize);
                for (Warning warning : (ArrayList<Warning>) warnings) {
                    // Each warning's code is mapped to a WarningLevel, which later picks the
                    // warning rows' colors and backgrounds.
                    warningsArrayList.add(new TextItem(warning.text, WarningLevel.from(warning.code), value2.theme));
                }
                warningInfoColumnView.setItems(warningsArrayList, new SwitchTask(onClick, 9, value2));
                ArrayList itemsActions = value2.actions;
                actionColumnView.setVisibility(8);
                // The action column follows the same hide-then-reveal rule as warnings, based on
                // whether any actions exist.
                UiExtensionsKt.setVisibilityGoneAnimatedDefault(actionColumnView, !itemsActions.isEmpty(), false, 4);
                int actionsSize = CollectionUtils.collectionSizeOrDefault(itemsActions, 10);
                ArrayList actionsArrayList = new ArrayList(actionsSize);
                for (Action2 action2 : (ArrayList<Action2>) itemsActions) {
                    actionsArrayList.add(new CardItem(action2.id, action2.value, value2.theme));
                }
                // The dispatcher holds the raw actions, onClickAction and the summary, and becomes
                // the owner of the mode-0 adapter. That lets action buttons reach onClickAction
                // through their adapter.
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(itemsActions, state, value2, 2);
                // A new action adapter is created on every bind, replacing the one from the
                // previously bound card.
                actionColumnView.getActionListRecyclerView().setAdapter(new MultiTypeAdapter(actionsArrayList, lambdaDispatcher, 0));
                // Five parts of the card send plain taps to onClick with this summary.
                Iterator iterator3 = CollectionHelpers.listOf(new View[]{actionColumnView, textView5, textView6, receiptColumnKeyValueView, warningInfoColumnView}).iterator();
                while (iterator3.hasNext()) {
                    ((View) iterator3.next()).setOnClickListener(new ClickDispatchListener(onClick, 12, value2));
                }
                // Theme colors are applied last, after all child views have their content.
                Theme theme5 = value2.theme;
                Intrinsics.checkNotNullParameter(theme5, "theme");
                Context context9 = receiptCardView.getContext();
                Intrinsics.checkNotNullExpressionValue(context9, "getContext(...)");
                int textColor = theme5.getTextColor(context9);
                Context context10 = receiptCardView.getContext();
                Intrinsics.checkNotNullExpressionValue(context10, "getContext(...)");
                int bgColor = theme5.getBackgroundColor(context10);
                textView5.setTextColor(textColor);
                // Forces the key-value list to rebind its rows after the new items and colors are
                // in place.
                receiptColumnKeyValueView.getAdapter().notifyDataSetChanged();
                receiptCardView.getInfoContainer().setBackgroundColor(bgColor);
                return;
            case 6:
                WarningViewHolder warningViewHolder = (WarningViewHolder) viewHolder;
                TextItem textItem = (TextItem) this.items.get(position);
                Intrinsics.checkNotNullParameter(textItem, "value");
                WarningInfoView warningInfoView = warningViewHolder.messageView;
                String text = textItem.text;
                WarningLevel warningLevel = textItem.type;
                Theme theme6 = textItem.theme;
                Intrinsics.checkNotNullParameter(text, "text");
                Intrinsics.checkNotNullParameter(theme6, "theme");
                // The click callback is built from the holder's owner, and the same instance is
                // shared by all three views below.
                DispatchLambda onClick2 = new DispatchLambda(13, warningViewHolder.owner);
                View container = warningInfoView.getContainer();
                warningInfoView.setLevel(warningLevel);
                TextView messageText = warningInfoView.getMessageText();
                messageText.setText(text);
                // The container shows only when the text is non-empty. Listeners are still
                // attached when the text is empty.
                ViewUtils.setVisibleDefault(warningInfoView.getContainer(), text.length() > 0, false, 4);
                Iterator it2 = ArrayUtils.asList(new View[]{messageText, container, warningInfoView}).iterator();
                while (it2.hasNext()) {
                    ((View) it2.next()).setOnClickListener(new SwitchClickListener(5, onClick2));
                }
                // Level ordinal 0 takes the attention text color, and ordinal 1 takes the warning
                // text color. Any other ordinal throws.
                int ordinal3 = warningInfoView.getLevel().ordinal();
                int textColor2;
                if (ordinal3 != 0) {
                    if (ordinal3 != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Context context11 = warningInfoView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context11, "getContext(...)");
                    textColor2 = theme6.getWarningTextColor(context11);
                } else {
                    Context context11 = warningInfoView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context11, "getContext(...)");
                    textColor2 = theme6.getAttentionTextColor(context11);
                }
                messageText.setTextColor(textColor2);
                WarningLevel currentWarningLevel = warningInfoView.getLevel();
                // Dark themes use the dark drawables. The background starts as the attention
                // drawable and is replaced by the warning drawable only for ordinal 1. For
                // example, a light theme at ordinal 1 ends with
                // background_meter_item_messages_warning.
                boolean z4 = theme6 instanceof DarkTheme;
                int i5 = R.drawable.background_meter_item_messages_warning_dark;
                int hintBackgroundReceiptResId = z4 ? R.drawable.background_meter_item_messages_attention_dark : R.drawable.background_meter_item_messages_attention;
                if (!z4) {
                    i5 = R.drawable.background_meter_item_messages_warning;
                }
                int ordinal4 = currentWarningLevel.ordinal();
                if (ordinal4 != 0) {
                    if (ordinal4 != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    hintBackgroundReceiptResId = i5;
                }
                container.setBackgroundResource(hintBackgroundReceiptResId);
                ImageView attentionIcon = warningInfoView.getAttentionIcon();
                // Icon tint pairs the opposite way: ordinal 0 switches to the error color, while
                // ordinal 1 keeps the info color. Both come in dark variants for dark themes.
                int infoHintIconColorResId = z4 ? R.color.colorDesignSystemStatusInfoDark : R.color.colorDesignSystemStatusInfo;
                int resId = z4 ? R.color.colorDesignSystemStatusErrorDark : R.color.colorDesignSystemStatusError;
                int ordinal5 = currentWarningLevel.ordinal();
                if (ordinal5 != 0) {
                    if (ordinal5 != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                } else {
                    infoHintIconColorResId = resId;
                }
                ViewUtils.setTintRes(attentionIcon, infoHintIconColorResId);
                return;
            case 7:
                CheckableValueViewHolder checkableValueViewHolder = (CheckableValueViewHolder) viewHolder;
                SelectableValue value3 = (SelectableValue) this.items.get(position);
                View container2 = checkableValueViewHolder.container;
                View rowView = checkableValueViewHolder.itemView;
                TextView textView10 = checkableValueViewHolder.valueText;
                Intrinsics.checkNotNullParameter(value3, "value");
                View checkIcon = checkableValueViewHolder.checkIcon;
                // Unselected rows make the check icon INVISIBLE rather than GONE, so it keeps its
                // space and the text does not shift when selection changes.
                checkIcon.setVisibility(value3.selected ? 0 : 4);
                textView10.setText(value3.value);
                Theme theme7 = value3.theme;
                Context context12 = rowView.getContext();
                Intrinsics.checkNotNullExpressionValue(context12, "getContext(...)");
                textView10.setTextColor(theme7.getTextColor(context12));
                // The background is cleared first so that a recycled row that was selected loses
                // its highlight when bound to an unselected value.
                container2.setBackground(null);
                if (value3.selected) {
                    container2.setBackgroundResource(value3.theme instanceof DarkTheme ? R.drawable.background_calendar_value_selecting_dark : R.drawable.background_calendar_value_selecting);
                }
                Iterable clickTargets = CollectionHelpers.listOf(new View[]{rowView, container2, textView10, checkIcon});
                MultiTypeAdapter multiTypeAdapter4 = checkableValueViewHolder.adapter;
                CalendarValueListView calendarValueListView = (CalendarValueListView) multiTypeAdapter4.owner;
                // Row, container, text and icon each get a listener holding the value, this
                // adapter and the list view, so a tap anywhere on the row is handled the same way.
                for (View view7 : (Iterable<View>) clickTargets) {
                    view7.setOnClickListener(new ActionClickListener(value3, multiTypeAdapter4, calendarValueListView, 0));
                }
                return;
            case 8:
                RemovableItemViewHolder removableItemViewHolder = (RemovableItemViewHolder) viewHolder;
                ItemModel itemModel = (ItemModel) this.items.get(position);
                Intrinsics.checkNotNullParameter(itemModel, "value");
                Theme theme8 = itemModel.theme;
                Context context13 = removableItemViewHolder.itemView.getContext();
                Intrinsics.checkNotNullExpressionValue(context13, "getContext(...)");
                int textColor3 = theme8.getTextColor(context13);
                TextView titleView = removableItemViewHolder.titleView;
                // Missing title or description text hides that view instead of leaving stale text
                // from a recycled row.
                UiExtensionsKt.setTextOrHide(titleView, itemModel.title);
                titleView.setTextColor(textColor3);
                TextView descriptionView = removableItemViewHolder.descriptionView;
                UiExtensionsKt.setTextOrHide(descriptionView, itemModel.description);
                descriptionView.setTextColor(textColor3);
                // Only the remove button is clickable, and its listener carries the holder's
                // adapter and the item to remove.
                removableItemViewHolder.removeButton.setOnClickListener(new DispatchClickListener(removableItemViewHolder.adapter, 8, itemModel));
                return;
            default:
                SettingsSwitchableViewHolder settingsSwitchableViewHolder = (SettingsSwitchableViewHolder) viewHolder;
                StateValue stateValue = (StateValue) this.items.get(position);
                Intrinsics.checkNotNullParameter(stateValue, "value");
                SettingsSwitchableView settingsSwitchableView = settingsSwitchableViewHolder.switchableView;
                MultiTypeAdapter multiTypeAdapter5 = settingsSwitchableViewHolder.listener;
                // The switch view is bound with the state and a callback that combines the state
                // with this adapter's owner, so toggles reach the owner together with the value
                // that changed.
                settingsSwitchableView.bind$selratra(stateValue, (Function1) new MultiplexedCallback(stateValue, 8, multiTypeAdapter5.owner));
                return;
        }
    }
}
