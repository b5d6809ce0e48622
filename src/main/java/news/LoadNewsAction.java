/*
 * Zero-argument actions bound to a NewsListFragment, with type choosing the work. Types 0 and 1
 * both ask the presenter's Page to run a LoadTask once it is available; they differ only in the
 * arguments 1/false versus 5/true. Any other type collects the ids of the currently chosen list
 * items and subscribes to a completable that marks them read. Every path returns Unit2.INSTANCE.
 */
package news;

import app.selratra.ru.selratra.domain.models.Page;

import app.documents.ui.LoadTask;

import app.screens2.FragmentNewsListBinding;

import app.ui.list2.MultiplexedCallback;
import app.ui.list2.NewsItem2;

import collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import r2.PromoInteractor;

import runtime.NullChecks;

import lang.Unit2;

import ru.selratra.sdk.uikit.view.NewsItemListView;

public final class LoadNewsAction implements Function0 {
    public final int type;
    public final NewsListFragment fragment;

    public LoadNewsAction(NewsListFragment newsListFragment, int i) {
        this.type = i;
        this.fragment = newsListFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.type;
        NewsListFragment newsListFragment = this.fragment;
        switch (i) {
            case 0:
                NewsPresenter presenter = newsListFragment.getNewsListPresenter();
                Page page = presenter.page;
                page.onAvailable(new LoadTask(presenter, 1, false, 1));
                break;
            case 1:
                NewsPresenter presenter2 = newsListFragment.getNewsListPresenter();
                Page page2 = presenter2.page;
                page2.onAvailable(new LoadTask(presenter2, 5, true, 1));
                break;
            default:
                NewsPresenter presenter3 = newsListFragment.getNewsListPresenter();
                FragmentNewsListBinding fragmentNewsListBinding = newsListFragment.binding;
                // A missing binding aborts the action with an uninitialized-property error instead
                // of reading a null view.
                if (fragmentNewsListBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                Iterable choosing = ((NewsItemListView) fragmentNewsListBinding.contentNewsItemListView).getChoosing();
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(choosing, 10));
                Iterator it = choosing.iterator();
                while (it.hasNext()) {
                    // Ids are kept as strings, so "42" becomes 42L. A non-numeric id makes
                    // Long.parseLong throw, which aborts the whole request before anything is
                    // sent.
                    arrayList.add(Long.valueOf(Long.parseLong(((NewsItem2) it.next()).newsId)));
                }
                PromoInteractor promoInteractor = presenter3.newsUseCase;
                // The same id list is handed to MultiplexedCallback with selector 9 for the
                // success path. On failure, NewsPageCallback type 1 inverts selectionMode and
                // redraws the selection UI.
                presenter3.safeSubscribe(promoInteractor.wrapObservable(promoInteractor.wrapCompletable(promoInteractor.promoRepository.setNewsAsRead(arrayList))), new MultiplexedCallback(presenter3, 9, arrayList), new NewsPageCallback(presenter3, 1));
                break;
        }
        return Unit2.INSTANCE;
    }
}
