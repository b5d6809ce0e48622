/*
 * Two-argument callbacks that receive a NewsItemView and its NewsItem2 from the feed adapter.
 * NewsPresenter wires type 0 as the adapter's notificationHandler and type 1 as its onAction. Type
 * 0 toggles the item's check while the fragment is in selection mode, and otherwise opens news
 * details. Type 1 flips selectionMode, clearing all checks when leaving the mode, then redraws
 * through toggleSelectionMode. Both return Unit2.INSTANCE.
 */
package news;

import app.selratra.ru.selratra.domain.models.news.NewsItem;

import app.selratra.base.BaseMainFragment;

import app.screens2.FragmentNewsListBinding;

import app.ui.list2.NewsItem2;

import news.details.NewsDetailsArgs;

import lang.Unit2;

import kotlin.jvm.functions.Function2;

import runtime.NullChecks;

import ru.selratra.sdk.uikit.view.NewsItemListView;
import ru.selratra.sdk.uikit.view.NewsItemView;

import vote.result.TypedPayload;

public final class NewsItemBindFunction implements Function2 {
    // 0 opens or toggles an item, otherwise switches the selection mode
    public final int type;
    public final NewsListFragment fragment;

    public NewsItemBindFunction(NewsListFragment newsListFragment, int i) {
        this.type = i;
        this.fragment = newsListFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.type;
        NewsItemView itemView = (NewsItemView) obj;
        NewsItem2 newsItem2 = (NewsItem2) obj2;
        switch (i) {
            case 0:
                NullChecks.checkParameter(itemView, "view");
                NullChecks.checkParameter(newsItem2, "value");
                NewsListFragment newsListFragment = this.fragment;
                if (newsListFragment.selectionMode) {
                    // The toggle receives a NewsActionHandler of type 0, which refreshes selection
                    // state when invoked. The direct updateSelectionState call after it syncs the
                    // UI at once.
                    itemView.toggle(newsItem2, new NewsActionHandler(newsListFragment, 0));
                    newsListFragment.updateSelectionState();
                } else {
                    // Details are opened through setLeftButton with a TypedPayload of kind 4. The
                    // domain NewsItem is rebuilt from the list item, whose id must parse as a
                    // long; the last NewsItem field and both Long arguments are null.
                    BaseMainFragment.setLeftButton(newsListFragment, new TypedPayload(4, new NewsDetailsArgs(new NewsItem(Long.parseLong(newsItem2.newsId), newsItem2.date, newsItem2.description, newsItem2.title, newsItem2.isNotRead, newsItem2.image, (String) null), (Long) null, (Long) null)));
                }
                return Unit2.INSTANCE;
            default:
                NullChecks.checkParameter(itemView, "<unused var>");
                NullChecks.checkParameter(newsItem2, "value");
                NewsListFragment newsListFragment2 = this.fragment;
                if (newsListFragment2.selectionMode) {
                    FragmentNewsListBinding fragmentNewsListBinding = newsListFragment2.binding;
                    if (fragmentNewsListBinding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((NewsItemListView) fragmentNewsListBinding.contentNewsItemListView).setAllChecked(false);
                } else {
                    newsListFragment2.updateSelectionState();
                }
                // The flag flips only after the branch, so the branch above tests the old mode.
                newsListFragment2.selectionMode = !newsListFragment2.selectionMode;
                newsListFragment2.toggleSelectionMode();
                return Unit2.INSTANCE;
        }
    }
}
