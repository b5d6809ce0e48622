/*
 * Shows vote items in a RecyclerView list. onCreateViewHolder inflates one vote row per holder,
 * and onBindViewHolder fills it from the VoteItem at that position: theme as title, formatted
 * period as description, and the status title on a rounded badge in the status color. Row colors
 * come from the colors theme, read through the holder's adapter on every bind. A click on the row
 * container goes through an ActionDispatcher that carries the adapter and the item. The items list
 * is filled and changed from outside, so the owner must call the matching notify method after each
 * change.
 */
package app.votes;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.accounts.ClickDispatchListener;
import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.votes.VoteItem;
import app.selratra.ru.selratra.presentation.ui.view.votes.VoteItemView;

import app.dispatch.ActionDispatcher;

import kotlin.jvm.functions.Function1;

import header.HeaderAction;

import internal.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import recycler.BaseViewHolder;
import androidx.recyclerview.widget.RecyclerView;

import themes.LightTheme;
import themes.Theme;

import views.ViewUtils;

import vote.display.VoteHeader;
import vote.display.VoteStatusColors;

public final class VoteAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Theme used for row colors; starts as LightTheme and is read on each bind, so a new value
     * only shows on rows bound afterwards.
     */
    public Theme colors;
    /**
     * Backing list of VoteItem; its size is the item count, so any outside change must be followed
     * by a notify call.
     */
    public final List items;
    public final Function1 onVoteClick;

    public VoteAdapter(VoteListCallbacks voteListCallbacks) {
        this.items = new ArrayList();
        this.onVoteClick = voteListCallbacks;
        this.colors = new LightTheme();
    }

    @Override // recycler.CounterHistoryAdapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // recycler.CounterHistoryAdapter
    public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        VoteViewHolder voteViewHolder = (VoteViewHolder) baseViewHolder;
        VoteItem voteItem = (VoteItem) this.items.get(position);
        Intrinsics.checkNotNullParameter(voteItem, "voteItem");
        String theme = voteItem.getTheme();
        String string = voteViewHolder.itemView.getContext().getString(R.string.vote_period_formatted, voteItem.getPeriod());
        String title = voteItem.getStatus().getTitle();
        int statusColor = VoteStatusColors.getStatusColor(voteItem.getStatus());
        Intrinsics.checkNotNullParameter(title, "title");
        HeaderAction headerAction = new HeaderAction(5);
        VoteAdapter adapter = voteViewHolder.adapter;
        Theme theme2 = adapter.colors;
        VoteHeader voteHeader = new VoteHeader(theme, string, headerAction, theme2);
        VoteItemView voteItemView = voteViewHolder.voteItemView;
        // The first row gets 16 as the second style argument, and every other row gets 0.
        ViewUtils.applyStyle(voteItemView, null, position == 0 ? 16 : 0, null, null);
        ActionDispatcher actionDispatcher = new ActionDispatcher(adapter, 3, voteItem);
        TextView titleTV = voteItemView.titleTV;
        titleTV.setText(theme);
        TextView descriptionTV = voteItemView.descriptionTV;
        ViewUtils.setTextOrHide(descriptionTV, string);
        TextView statusTV = voteItemView.statusTV;
        statusTV.setText(title);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(statusColor);
        // Corner radius of 10 dp, converted to pixels, for the status badge.
        gradientDrawable.setCornerRadius(ViewUtils.dpToPx(10));
        statusTV.setBackground(gradientDrawable);
        View view = voteItemView.containerVoteVG;
        // A fresh listener on every bind replaces the one left by the row's previous item.
        view.setOnClickListener(new ClickDispatchListener(actionDispatcher, 19, voteHeader));
        Context context = voteItemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Theme colors are resolved from the row view's context on each bind rather than cached.
        int backgroundColor = theme2.getBackgroundColor(context);
        Context context2 = voteItemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        int titleColor = theme2.getTitleColor(context2);
        Context context3 = voteItemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        int descriptionColor = theme2.getDescriptionColor(context3);
        view.setBackgroundColor(backgroundColor);
        titleTV.setTextColor(titleColor);
        descriptionTV.setTextColor(descriptionColor);
    }

    @Override // recycler.CounterHistoryAdapter
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new VoteViewHolder(this, DialogHelper.inflate(viewGroup, R.layout.item_vote_item, viewGroup, false, "inflate(...)"));
    }
}
