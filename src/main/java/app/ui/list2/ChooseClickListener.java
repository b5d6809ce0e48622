/*
 * Click listener that hands its stored news item to the NewsClickCallback it was given; both mode
 * values make the same call. FeedAdapter sets one with mode 0 on the content container and one
 * with mode 1 on the checkable container.
 */
package app.ui.list2;

import android.view.View;

import ru.selratra.sdk.uikit.view.NewsItemView;

public final class ChooseClickListener implements View.OnClickListener {
    public final int mode;

    public final NewsClickCallback chooseHandler;

    public final NewsItem2 item;

    public ChooseClickListener(final NewsClickCallback it, final NewsItem2 item2, final int a) {
    	this.mode = a;
        this.chooseHandler = it;
        this.item = item2;
    }

    @Override
    public void onClick(final View it) {
    	switch (this.mode) {
    		case 0:
				int state = 0;
                this.chooseHandler.invoke(this.item);
                return;
	        default:
				int state2 = 0;
                this.chooseHandler.invoke(this.item);
                return;
		}   
    }
}
