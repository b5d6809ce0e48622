/*
 * RecyclerView adapter that shows one list in one of two modes, fixed by the constructor. The
 * no-argument constructor gives mode 0, which binds NewsItem2 entries into news rows. The fragment
 * constructor gives mode 1, which binds NotificationItem2 entries into notification rows. Holders
 * keep a reference back to this adapter and read its callback fields when rows are bound or
 * tapped, so a replaced callback applies from then on. The selection and reset helpers cast every
 * item to NotificationItem2, so they fit only the notification mode.
 */
package app.ui.list2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.selratra.ru.selratra.R;

import app.selratra.parcel.BinaryActionDispatcher;
import app.ui.helpers.UiExtensionsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import com.google.android.gms.internal.measurement.d5_2;

import kotlin.Function;

import heartbeat.CallbackAction;

import notifications.list.NotificationCallback;
import notifications.list.NotificationListFragment;
import notifications.list.NotificationViewHolder;

import recycler.BaseViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import themes.DarkTheme;
import themes.Theme;

import vote.result.LambdaDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.selratra.sdk.uikit.view.NewsItemView;
import ru.selratra.sdk.uikit.view.NotificationView;

public final class FeedAdapter extends RecyclerView.Adapter<BaseViewHolder>  {
    /**
     * Set once by the constructor; every switch here treats 0 as news and any other value as
     * notifications.
     */
    public final int mode;

    /**
     * Typed as Object because it holds a different kind of value in each mode. In mode 1 it is the
     * NotificationListFragment, cast back when click actions are built. In mode 0 it is a
     * dispatcher that NewsClickCallback casts to Function2.
     */
    public Object notificationHandler;

    /**
     * Raw list owned by the adapter. Code that edits it must call the matching notify method, as
     * the helpers below do.
     */
    public final List items;

    /**
     * News binding casts this to Function2 and calls it with the row's image view and the item.
     */
    @NonNull
    public Function imageLoader;

    @NonNull
    public Function1 onChoose;

    @NonNull
    public Function onAction;

    /**
     * Notification mode: the fragment and the three callbacks are stored as given, and the
     * fragment later supplies the targets of tap and long-press actions.
     */
    public FeedAdapter(
            final NotificationListFragment fragment,
            final NotificationCallback onChoose,
            final NotificationCallback imageLoader,
            final NotificationCallback onAction
    ) {
        super();
        this.mode = 1;
        this.items = new ArrayList();
        this.notificationHandler = fragment;
        this.onChoose = onChoose;
        this.imageLoader = imageLoader;
        this.onAction = onAction;
    }


	/**
	 * News mode: each callback field gets a default dispatcher object, so none is null before a
	 * caller replaces it.
	 */
	public FeedAdapter() {
        super();
		this.mode = 0;
        this.imageLoader = new BinaryActionDispatcher(25);
        this.onChoose = new CommentPresenter(4);
        this.onAction = new BinaryActionDispatcher(26);
        this.notificationHandler = new BinaryActionDispatcher(27);
        this.items = new ArrayList();
    }

    @Override
    public int getItemCount() {
		// Both modes count the same list.
		switch (this.mode) {
			case 0:
            	return this.items.size();
        	default:
            	return this.items.size();
		}
    }

	@Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
		switch (this.mode) {
			case 0: {
				// The holder must be a NewsViewHolder and the item a NewsItem2, which
				// onCreateViewHolder provides for mode 0.
				final NewsViewHolder h = (NewsViewHolder) holder;
		        final NewsItem2 value = (NewsItem2) items.get(position);

		        final NewsItem2 item = value;
		        NewsItemView newsItemView = h.newsItemView;
		        Function1 it = h.adapter.onChoose;
		        // onRemove (mode 0) routes to onAction and onDate (mode 1) routes to
		        // notificationHandler, each with this row's NewsItemView.
		        final NewsClickCallback onRemove = new NewsClickCallback(h.adapter, h, 0);
		        final NewsClickCallback onDate = new NewsClickCallback(h.adapter, h, 1);

		        View contentContainer = newsItemView.contentContainer;

		        TextView titleView = newsItemView.titleView;
		        UiExtensionsKt.setTextOrHide(titleView, item.title);

		        TextView descriptionView = newsItemView.descriptionView;
		        UiExtensionsKt.setTextOrHide(descriptionView, item.description);

		        TextView dateView = newsItemView.dateView;
		        UiExtensionsKt.setTextOrHide(dateView, item.date);

		        // 8 is View.GONE, so the plain image view is always hidden; imageLoader later gets
		        // newsItemView.getImage() instead.
		        newsItemView.imageView.setVisibility(8);

		        ImageView markReadingIcon = newsItemView.markReadingIcon;
		        boolean isIt = item.isNotRead;

		        // Unread items show the mark icon (0, VISIBLE) and read items hide it (8, GONE).
		        markReadingIcon.setVisibility(isIt ? 0 : 8);

		        // Taps on the content area and on the checkable area both report the item through
		        // onDate, so both reach notificationHandler.
		        contentContainer.setOnClickListener(new ChooseClickListener(onDate, item, 0));
		        newsItemView.bindItem(item, it);

		        newsItemView.checkableContainer.setOnClickListener(new ChooseClickListener(onDate, item, 1));

		        // A long press gets the item, the choose callback and the remove callback; the
		        // listener picks which one to run.
		        contentContainer.setOnLongClickListener(new ItemLongClickListener(newsItemView, item, it, onRemove, 0));

		        Theme theme = item.theme;

		        Context context = newsItemView.getContext();
		        // Colours are read from the item's theme on every bind, so a recycled row takes
		        // the new item's theme instead of keeping the old one.
		        final int textPrimaryColor = theme.getPrimaryTextColor(context);

		        Context context2 = newsItemView.getContext();
		        final int textSecondaryColor = theme.getSecondaryTextColor(context2);

		        Context context3 = newsItemView.getContext();
		        final int backgroundColor = theme.getBackgroundColor(context3);

		        titleView.setTextColor(textPrimaryColor);
		        descriptionView.setTextColor(textPrimaryColor);
		        dateView.setTextColor(textSecondaryColor);
		        contentContainer.setBackgroundColor(backgroundColor);

		        // Dark themes tint the unread mark with the dark colour variant; any other theme
		        // gets the default colour.
		        int resId = theme instanceof DarkTheme ? R.color.colorNotificationBackgroundMarkNewDark :
		                    R.color.colorNotificationBackgroundMarkNew;
		        UiExtensionsKt.tintImage(markReadingIcon, resId);

		        ((Function2) h.adapter.imageLoader).invoke(newsItemView.getImage(), item);

				return;
			}
			default: {
				// Notification rows: the holder must be a NotificationViewHolder and the item a
				// NotificationItem2.
				final NotificationViewHolder h = (NotificationViewHolder) holder;
		        final NotificationItem2 value = (NotificationItem2) items.get(position);

		        final NotificationItem2 item = value;
		        NotificationView notificationView = h.notificationView;
		        FeedAdapter adapter = h.adapter;
		        // Each row gets three actions. onRemove is built from the adapter. The long-press
		        // and tap actions are both bound to notificationHandler, which must be a
		        // NotificationListFragment here.
		        final ActionHandler onRemove = new ActionHandler(adapter, 19, item);
		        final LambdaDispatcher action = new LambdaDispatcher(
		                (NotificationListFragment) adapter.notificationHandler, adapter, item, 9);
				final CallbackAction onDate = new CallbackAction(
				        (NotificationListFragment) adapter.notificationHandler, h, item, adapter, 1);

		        View containerView = notificationView.getContainerView();
		        ImageView markNewView = notificationView.getMarkNewView();
		        ImageView chevronView = notificationView.getChevronView();
		        TextView dateView = notificationView.getDateView();

		        Theme theme = item.theme;

		        TextView titleView = notificationView.getTitleView();
		        titleView.setText(item.title);

		        TextView descriptionView = notificationView.getDescriptionView();
		        String description = item.description;
		        descriptionView.setText(description);

		        // Example: an empty description hides the view (8), and "Paid" shows it (0).
		        int visibility = description.length() > 0 ? 0 : 8;
		        descriptionView.setVisibility(visibility);

		        // The address line always receives an empty string, which setTextOrHide handles.
		        UiExtensionsKt.setTextOrHide(notificationView.getAddressView(), "");
		        dateView.setText(item.date);

		        boolean isNew = item.isNew;

		        UiExtensionsKt.setVisibilityInvisibleAnimated(markNewView, isNew, false);
		        UiExtensionsKt.setMarginsDp(notificationView.getMarkNewView(), 16, null, null, null);

		        // The typeface is reset to normal (0) first, so a recycled row that was bold does
		        // not stay bold for an old item; new items are then set to bold (1).
		        titleView.setTypeface(null, 0);

		        if (isNew) {
		        	titleView.setTypeface(null, 1);
		        }

		        notificationView.bind(item, onRemove);

		        boolean isChecked = item.isCheckedAvailable;
		        // The chevron is hidden (8) when checking is available and shown (0) otherwise.
		        int ok = isChecked ? 8 : 0;
		        chevronView.setVisibility(ok);

		        Context context = notificationView.getContext();

		        int colorFilter = theme.getIconColor(context);
		        chevronView.setColorFilter(colorFilter);

		        containerView.setOnClickListener(new DispatchClickListener(onDate, 6, item));
		        containerView.setOnLongClickListener(new ItemLongClickListener(notificationView, item, onRemove, action, 1));

		        Context context2 = notificationView.getContext();

		        int textPrimaryColor = theme.getPrimaryTextColor(context2);

		        Context context3 = notificationView.getContext();

		        int textSecondaryColor = theme.getSecondaryTextColor(context3);

		        titleView.setTextColor(textPrimaryColor);
		        descriptionView.setTextColor(textPrimaryColor);
		        dateView.setTextColor(textSecondaryColor);

		        int resId = theme instanceof DarkTheme ? R.color.colorNotificationBackgroundMarkNewDark :
		                    R.color.colorNotificationBackgroundMarkNew;
		        UiExtensionsKt.tintImage(markNewView, resId);

		        return;
			}
		}
    }

	@Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int type) {
		switch (this.mode) {
			case 0: {
        		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        		return new NewsViewHolder(this, itemView);
    		}
			default: {
				View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false);
				return new NotificationViewHolder(this, itemView);
            }
		}
    }

	/**
	 * Sets the checked flag on every item and then redraws the whole list.
	 */
	public final void setAllSelected(final boolean selected) {
        for (final Object feedItem : this.items) {
            ((NotificationItem2) feedItem).isChecked = selected;
        }
        this.notifyDataSetChanged();
    }

	/**
	 * Returns a new list of the checked items in list order; it is empty when none are checked.
	 */
	public final List getSelectedItems() {
        List list = new ArrayList();
        for (final Object item : this.items) {
            if (((NotificationItem2) item).isChecked) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Clears the new and checked flags of the first item whose id equals nId, compared with
     * Objects.equals, then refreshes only that row. Example: with ids ["a", "b"] and nId "b",
     * index 1 is updated; an unknown id returns with no change.
     */
    public final void resetItemById(final String nId) {
        List items = this.items;
        int index = -1;
        int position = 0;
        for (final Object item : items) {
            if (Objects.equals(((NotificationItem2) item).id, nId)) {
                index = position;
                break;
            }
            position++;
        }
        final int targetIndex = index;
        if (targetIndex < 0 || targetIndex > d5_2.s(items)) {
            return;
        }
        ((NotificationItem2) items.get(targetIndex)).isNew = false;
        ((NotificationItem2) items.get(targetIndex)).isChecked = false;
        this.notifyItemChanged(targetIndex);
    }
}
