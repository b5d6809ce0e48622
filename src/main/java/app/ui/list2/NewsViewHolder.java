/*
 * Row holder for news mode that keeps the adapter that created it and looks up the row's
 * NewsItemView once, so each bind reuses that view.
 */
package app.ui.list2;

import android.view.View;

import androidx.annotation.NonNull;

import app.selratra.ru.selratra.R;

import recycler.BaseViewHolder;

import ru.selratra.sdk.uikit.view.NewsItemView;

public final class NewsViewHolder extends BaseViewHolder {
    @NonNull
    public final NewsItemView newsItemView;

    public final FeedAdapter adapter;

    public NewsViewHolder(final FeedAdapter feedAdapter, View view)
    {
        super(view);
        this.adapter = feedAdapter;

        // The inflated layout must contain a NewsItemView with id newsItemView, because binding
        // uses this field without a null check.
        this.newsItemView = (NewsItemView) view.findViewById(R.id.newsItemView);

    }

}
