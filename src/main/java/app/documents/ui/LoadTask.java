/*
 * Starts one paged fetch for one of three presenters, chosen by kind: kind 0 loads documents, kind
 * 1 loads news and any other kind loads push notifications. Each branch reads the offset from its
 * presenter's page and wraps the repository call in the interactor's wrapCompletable, then
 * wrapObservable. It subscribes through safeSubscribe with a ResultCallback that carries the
 * boolean flag, plus a second callback specific to the branch.
 */
package app.documents.ui;

import app.selratra.ru.selratra.domain.models.Page;
import app.selratra.ru.selratra.fcm.FcmUtilsKt;
import app.selratra.ru.selratra.presentation.app.BaseApp;

import appcontext.AppContext;

import app.selratra.base.BasePresenter;

import kotlin.Unit;

import r2.DocsInteractor;
import r2.NotificationInteractor;
import r2.PromoInteractor;

import news.NewsPageCallback;
import news.NewsPresenter;

import notifications.list.NotificationResultHandler;
import notifications.list.NotificationsPresenter;

public final class LoadTask implements qh.a_2 {
    public final int kind;
    public final boolean owner;
    public final BasePresenter target;
    public final int value;

    /**
     * The argument order differs from the field order. The first int becomes value, the boolean
     * becomes owner and the last int becomes kind, so LoadTask(presenter, 6, true, 0) is a
     * documents load with value 6.
     */
    public LoadTask(BasePresenter basePresenter, int n, boolean bl, int n2) {
        this.kind = n2;
        this.target = basePresenter;
        this.value = n;
        this.owner = bl;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            default: {
                NotificationsPresenter notificationsPresenter = (NotificationsPresenter)this.target;
                boolean bl = this.owner;
                BaseApp app = BaseApp.instance;
                String string = FcmUtilsKt.getFCMToken(AppContext.get());
                String string2 = string;
                // A missing token is sent as an empty string instead of null.
                if (string == null) {
                    string2 = "";
                }
                notificationsPresenter.setViewState(this.value);
                NotificationInteractor interactor = notificationsPresenter.notificationsUseCase;
                int n = notificationsPresenter.page.getOffset();
                notificationsPresenter.safeSubscribe(interactor.wrapObservable(interactor.wrapCompletable(interactor.notificationRepository.getPushes(string2, n))), new ResultCallback(notificationsPresenter, bl, 4), new NotificationResultHandler(notificationsPresenter, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                NewsPresenter newsPresenter = (NewsPresenter)this.target;
                newsPresenter.setLoadingState(this.value);
                PromoInteractor interactor = newsPresenter.newsUseCase;
                int n = newsPresenter.page.getOffset();
                newsPresenter.safeSubscribe(interactor.wrapObservable(interactor.wrapCompletable(interactor.promoRepository.getList(n))), new ResultCallback(newsPresenter, this.owner, 1), new NewsPageCallback(newsPresenter, 0));
                return Unit.INSTANCE;
            }
            // Case 0 has no body, so control leaves the switch and runs the documents load below
            // it.
            case 0: 
        }
        DocsListPresenter presenter = (DocsListPresenter)this.target;
        boolean bl = this.owner;
        // A value of 0 skips the loading indicator, and so does a detached view (null), but the
        // fetch still runs in both cases.
        if (this.value != 0) {
            DocsListFragment view = (DocsListFragment)presenter.getView();
            if (view != null) {
                view.showLoadingState(this.value);
            }
        }
        DocsInteractor interactor = presenter.docsUseCase;
        Page page = presenter.firstPage;
        int n = page.getOffset();
        // Unlike the other two branches, the documents request passes both an offset and a limit,
        // and both come from firstPage.
        int n2 = page.getLimit();
        presenter.safeSubscribe(interactor.wrapObservable(interactor.wrapCompletable(interactor.docsRepository.getList(n, n2))), new ResultCallback(presenter, bl, 0), new collections.SwitchCallback(1, presenter));
        return Unit.INSTANCE;
    }
}
