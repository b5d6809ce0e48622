/*
 * One-argument callbacks for NewsPresenter's request results, chosen by type. Type 0 and any type
 * above 2 treat a load error the same way: they set loading state 2, reopen pagination so the page
 * can be requested again, and pass the error to onBaseError. Type 1 handles a failed mark-as-read
 * by inverting the view's selectionMode and redrawing it. Type 2 stores a received page's total
 * news count and shows its items. Each returns Unit2.INSTANCE.
 */
package news;

import app.selratra.ru.selratra.domain.models.news.NewsItem;
import app.selratra.ru.selratra.domain.models.news.NewsPage;

import lang.Unit2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import runtime.NullChecks;

public final class NewsPageCallback implements Function1 {
    public final int type;
    public final NewsPresenter presenter;

    public NewsPageCallback(NewsPresenter newsPresenter, int i) {
        this.type = i;
        this.presenter = newsPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        NewsPresenter newsPresenter = this.presenter;
        switch (i) {
            case 0:
                Throwable th = (Throwable) obj;
                NullChecks.checkParameter(th, "it");
                newsPresenter.setLoadingState(2);
                newsPresenter.page.setPaginationAvailable(true);
                newsPresenter.onBaseError(th);
                return Unit2.INSTANCE;
            case 1:
                NullChecks.checkParameter((Throwable) obj, "it");
                // The view may be detached by the time the error arrives; in that case nothing is
                // toggled.
                NewsListFragment newsListFragment = (NewsListFragment) newsPresenter.getView();
                if (newsListFragment != null) {
                    newsListFragment.selectionMode = !newsListFragment.selectionMode;
                    newsListFragment.toggleSelectionMode();
                }
                return Unit2.INSTANCE;
            case 2:
                NewsPage newsPage = (NewsPage) obj;
                NullChecks.checkParameter(newsPage, "content");
                List<NewsItem> items = newsPage.getItems();
                int availablePages = newsPage.getAvailablePages();
                int amountOfNews = newsPage.getAmountOfNews();
                newsPresenter.totalCount = amountOfNews;
                // Both flags are true, so the items are appended and pagination is closed. Because
                // the second flag short-circuits the check in showNews, availablePages is never
                // compared with the offset.
                newsPresenter.showNews(items, availablePages, true, true);
                return Unit2.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                NullChecks.checkParameter(th2, "it");
                newsPresenter.setLoadingState(2);
                newsPresenter.page.setPaginationAvailable(true);
                newsPresenter.onBaseError(th2);
                return Unit2.INSTANCE;
        }
    }
}
