/*
 * Runs once a news item's details arrive: it updates the details screen, starts marking that news
 * id as read through the presenter's PromoInteractor, and then hands the item to the next
 * callback.
 */
package news.details;

import app.selratra.ru.selratra.domain.models.news.NewsItem;

import com.google.android.gms.internal.measurement.d5_2;

import lang.Unit2;

import kotlin.jvm.functions.Function1;

import r2.PromoInteractor;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MarkNewsReadAction implements Function1 {

    public final long newsId;
    public final Function1 next;

    public final NewsDetailsPresenter presenter;

    public MarkNewsReadAction(NewsDetailsPresenter presenter, long newsId, Function1 callback) {
        this.presenter = presenter;
        this.newsId = newsId;
        this.next = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        NewsItem item = (NewsItem) obj;
        // A null item throws here, before any view or repository call.
        Intrinsics.checkNotNullParameter(item, "it");
        NewsDetailsPresenter presenter = this.presenter;
        // getView is read separately for each step, so either call is skipped while no view is
        // attached.
        NewsDetailsFragment view = (NewsDetailsFragment) presenter.getView();
        if (view != null) {
            view.showErrorCode(4);
        }
        NewsDetailsFragment view2 = (NewsDetailsFragment) presenter.getView();
        if (view2 != null) {
            view2.bindNews(item);
        }
        PromoInteractor useCase = presenter.useCase;
        List values = d5_2.C(newsId);

        // PresenterCallback kind 0 handles a successful read mark and kind 1 handles its error.
        presenter.safeSubscribe(
                useCase.wrapObservable(useCase.wrapCompletable(useCase.promoRepository.setNewsAsRead(values))),
                new PresenterCallback(presenter, 0),
                new PresenterCallback(presenter, 1));
        // next runs as soon as the subscription is started, not after the read mark completes.
        this.next.invoke(item);
        return Unit2.INSTANCE;
    }
}
