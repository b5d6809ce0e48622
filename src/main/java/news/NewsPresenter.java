/*
 * Presenter for the news list. It holds the PromoInteractor used for requests, a Page that tracks
 * the offset and whether more can be loaded, and the total news count. showNews sets the loading
 * state, advances or closes pagination, converts each domain item into a NewsItem2, diffs the
 * batch into the adapter and then rewires the adapter's callbacks to the fragment. When no view is
 * attached, only the Page changes and setLoadingState does nothing.
 */
package news;

import app.selratra.ru.selratra.domain.models.FlavorKt;
import app.selratra.ru.selratra.domain.models.Page;
import app.selratra.ru.selratra.domain.models.news.NewsItem;

import app.selratra.base.BasePresenter;

import app.screens2.FragmentNewsListBinding;

import app.selratra.parcel.BinaryActionDispatcher;

import app.ui.list2.FeedAdapter;
import app.ui.list2.NewsItem2;

import androidx.recyclerview.widget.DiffUtil;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import themes.Theme;

import text.StringUtils;

import pass.ui.DiffCallback;

import r2.PromoInteractor;

import runtime.BoolHolder;
import runtime.NullChecks;

import ru.selratra.sdk.uikit.view.NewsItemListView;

public final class NewsPresenter extends BasePresenter {
    public final PromoInteractor newsUseCase;
    public final Page page;
    /**
     * Set from a received page's amount of news; it is not read in this class.
     */
    public int totalCount;

    public NewsPresenter(PromoInteractor promoInteractor) {
        NullChecks.checkParameter(promoInteractor, "newsUseCase");
        this.newsUseCase = promoInteractor;
        this.page = new Page();
    }

    // z keeps the current items and appends; z2 ends pagination and is passed on to every item
    public final void showNews(List<NewsItem> list, int i, boolean z, boolean z2) {
        // State 3 is chosen only for an empty batch at offset 1. An empty batch at any later
        // offset still gets state 4.
        if (list.isEmpty() && this.page.getOffset() == 1) {
            setLoadingState(3);
        } else {
            setLoadingState(4);
        }
        // Example: with the second flag false, offset 2 and i equal to 3, pagination stays open
        // and the offset advances. A batch arriving at offset 3 or more closes it.
        if (z2 || this.page.getOffset() >= i) {
            this.page.setPaginationAvailable(false);
        } else {
            Page page = this.page;
            page.setPaginationAvailable(true);
            page.increment();
        }
        NewsListFragment newsListFragment = (NewsListFragment) getView();
        if (newsListFragment != null) {
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
            for (NewsItem newsItem : list) {
                // Each item gets a fresh holder so one item's result cannot carry into the next.
                // Its value after withWhiteLabels becomes the last NewsItem2 argument.
                BoolHolder boolHolder = new BoolHolder();
                FlavorKt.withWhiteLabels(new ButtonVisibilityFunction(boolHolder, 0));
                // The ads id becomes NewsItem2's id string, which the fragment later parses back
                // into a long.
                String valueOf = String.valueOf(newsItem.getAdsId());
                String title = StringUtils.trim(newsItem.getTitle()).toString();
                String organizationName = newsItem.getOrganizationName();
                boolean isNotRead = newsItem.isNotRead();
                String date = newsItem.getDate();
                String file = newsItem.getFile();
                Theme theme2 = newsListFragment.getTheme();
                arrayList.add(new NewsItem2(valueOf, title, organizationName, date, isNotRead, file, z2, theme2, boolHolder.value));
            }
            FragmentNewsListBinding fragmentNewsListBinding = newsListFragment.binding;
            if (fragmentNewsListBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            NewsItemListView newsItemListView = (NewsItemListView) fragmentNewsListBinding.contentNewsItemListView;
            BinaryActionDispatcher binaryActionDispatcher = new BinaryActionDispatcher(28);
            NewsActionHandler newsActionHandler = new NewsActionHandler(newsListFragment, 3);
            NewsItemBindFunction newsItemBindFunction = new NewsItemBindFunction(newsListFragment, 1);
            NewsItemBindFunction newsItemBindFunction2 = new NewsItemBindFunction(newsListFragment, 0);
            FeedAdapter feedAdapter = newsItemListView.getAdapter();
            // The old items are copied before the adapter's own list is changed in place, so the
            // diff compares the previous content with the new content.
            ArrayList arrayList2 = new ArrayList();
            List arrayList3 = feedAdapter.items;
            arrayList2.addAll(arrayList3);
            // Without the first flag the old items are dropped. With it the batch is appended, so
            // 10 shown plus 10 new gives 20.
            if (!z) {
                arrayList3.clear();
            }
            arrayList3.addAll(arrayList);
            DiffUtil.calculateDiff(new DiffCallback(arrayList2, arrayList3, 11)).dispatchUpdatesTo(feedAdapter);
            // The callbacks are reassigned on every call, so the adapter always points at the
            // current fragment.
            feedAdapter.onChoose = newsActionHandler;
            feedAdapter.onAction = newsItemBindFunction;
            feedAdapter.imageLoader = binaryActionDispatcher;
            feedAdapter.notificationHandler = newsItemBindFunction2;
            // The selection UI is redrawn after the list changes so it matches the new items.
            newsListFragment.toggleSelectionMode();
        }
    }

    public final void setLoadingState(int i) {
        if (i != 0) {
            NewsListFragment newsListFragment = (NewsListFragment) getView();
            if (newsListFragment != null) {
                newsListFragment.showErrorCode(i);
            }
        }
    }
}
