/*
 * Function1 that receives a NewsItem2 and passes it, with its holder's NewsItemView, to one of the
 * adapter's two-argument callbacks. Mode 0 uses onAction and any other mode uses
 * notificationHandler. Both fields are read when the callback is invoked, so a callback swapped in
 * after binding is the one that runs. It returns Unit.
 */
package app.ui.list2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import ru.selratra.sdk.uikit.view.NewsItemView;

public final class NewsClickCallback implements Function1 {
    public final int mode;

    public final FeedAdapter adapter;

    public final NewsViewHolder holder;

    public NewsClickCallback(final FeedAdapter adapter, final NewsViewHolder holder, final int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final Object invoke(final Object o) {
        final NewsItem2 it = (NewsItem2) o;
        switch (this.mode) {
            case 0: {
                Function2 onAction = (Function2) this.adapter.onAction;
                final NewsItemView newsItemView = this.holder.newsItemView;
                onAction.invoke(newsItemView, it);
                break;
            }
            default: {
                Function2 handler = (Function2) this.adapter.notificationHandler;
                final NewsItemView newsItemView = this.holder.newsItemView;
                handler.invoke(newsItemView, it);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
