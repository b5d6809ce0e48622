/*
 * Handles a long press on a list row by toggling the row's checked state and then invoking a
 * callback with the item. Variant chooses between a news row and a notification row, and the
 * shared fields are cast to different types in each branch, so the constructor arguments must
 * match the variant.
 */
package app.ui.list2;

import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function1;
import vote.result.LambdaDispatcher;
import ru.selratra.sdk.uikit.view.NewsItemView;
import ru.selratra.sdk.uikit.view.NotificationView;

public final class ItemLongClickListener implements View.OnLongClickListener {
    /**
     * 0 selects the news branch; any other value selects the notification branch.
     */
    public final int variant;
    public final Object item;
    /**
     * In the news branch, listener goes to the view's toggle and presenter is invoked as a
     * NewsClickCallback; in the notification branch they are cast to ActionHandler and
     * LambdaDispatcher.
     */
    public final Function1 listener;
    public final Function1 presenter;
    public final LinearLayout realView;

    public ItemLongClickListener(LinearLayout linearLayout, Object item, Function1 listener, Function1 presenter, int variant) {
        this.variant = variant;
        this.realView = linearLayout;
        this.item = item;
        this.listener = listener;
        this.presenter = presenter;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View v) {
        switch (this.variant) {
            case 0: {
                NewsItemView newsItemView = (NewsItemView) this.realView;
                NewsItem2 newsItem = (NewsItem2) this.item;
                NewsClickCallback newsCallback = (NewsClickCallback) this.presenter;
                int newsDefault = 0;
                newsItemView.toggle(newsItem, this.listener);
                // Both branches return true, consuming the long press.
                newsCallback.invoke(newsItem);
                return true;
            }
            default: {
                NotificationView notificationView = (NotificationView) this.realView;
                NotificationItem2 notificationItem = (NotificationItem2) this.item;
                ActionHandler actionHandler = (ActionHandler) this.listener;
                LambdaDispatcher dispatcher = (LambdaDispatcher) this.presenter;
                int notificationDefault = 0;
                notificationView.toggleChecked(notificationItem, actionHandler);
                dispatcher.invoke(notificationItem);
                return true;
            }
        }
    }
}
