/*
 * Starts loading one page of passes as a no-argument function run against a PassChecker. It turns
 * pagination off, shows an error code on the view when one is given, then requests the active or
 * closed list from the page's current offset. Results go to ResultCallback and errors to
 * FormCallbacks.
 */
package app.pages.list;

import app.documents.ui.ResultCallback;

import app.selratra.ru.selratra.domain.models.Page;

import app.meters.consumption.FormCallbacks;

import common.NotificationListBinding;

import pass.screen.PassListFragment;

import kotlin.jvm.functions.Function0;

import r2.CatalogInteractor;

public final class PageListLoader implements Function0 {

    public final PassChecker presenter;
    public final int viewState;
    public final boolean activeOnly;
    public final boolean refresh;

    public PageListLoader(
            PassChecker passChecker, int viewState, boolean activeOnly, boolean refresh) {
        presenter = passChecker;
        this.viewState = viewState;
        this.activeOnly = activeOnly;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke() {
        PassChecker presenter = this.presenter;
        Page page = presenter.getPage();
        page.setPaginationAvailable(false);
        int i = viewState;
        // Zero means there is no error code to show, and a detached view is skipped.
        if (i != 0) {
            PageListView view = (PageListView) presenter.getView();
            if (view != null) {
                ((PassListFragment) view).showErrorCode(i);
            }
        }
        String status = activeOnly ? "active" : "closed";
        CatalogInteractor passUseCase = presenter.getPassUseCase();
        int offset = page.getOffset();
        presenter.safeSubscribe(
                passUseCase.wrapObservable(
                        passUseCase.wrapCompletable(passUseCase.catalogRepository.getList(status, offset))),
                new ResultCallback(presenter, refresh, 7),
                new FormCallbacks(1, presenter));
        return NotificationListBinding.INSTANCE;
    }
}
