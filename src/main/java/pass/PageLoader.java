/*
 * Loads one page of pass-related catalog data and routes the outcome to two callbacks. The id
 * fixed at construction picks the request: 0 fetches transports, 1 fetches transport brands, and
 * any other value fetches notes. a() reads the page's limit and offset, calls the presenter's
 * interactor, and subscribes through the presenter. Success goes to a PassResponseHandler built
 * with onResult, and failure goes to a ForwardingConsumer that wraps onError.
 */
package pass;

import app.selratra.ru.selratra.domain.models.Page;

import kotlin.Unit;

import app.dispatch.ForwardingConsumer;

import r2.CatalogInteractor;

public final class PageLoader implements qh.a_2 {
    public final int id;
    public final Page page;
    public final PassPresenter presenter;
    public final kotlin.jvm.functions.Function1 onError;
    public final kotlin.jvm.functions.Function1 onResult;
    public final String passId;

    /**
     * Argument order differs from field order: callback becomes onResult, callback2 becomes
     * onError, and i becomes the request selector id.
     */
    public PageLoader(Page page, PassPresenter passPresenter, String str, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function1 callback2, int i) {
        this.id = i;
        this.page = page;
        this.presenter = passPresenter;
        this.passId = str;
        this.onResult = callback;
        this.onError = callback2;
    }

    @Override
    public final Object a() {
        int i = this.id;
        PassPresenter passPresenter = this.presenter;
        kotlin.jvm.functions.Function1 callback = this.onError;
        kotlin.jvm.functions.Function1 callback2 = this.onResult;
        Page page = this.page;
        kotlin.Unit u = Unit.INSTANCE;

        switch (i) {
            case 0:
                // Pagination is switched off on the shared Page before the request goes out;
                // nothing in this method switches it back on.
                page.setPaginationAvailable(false);
                String str2 = this.passId;
                CatalogInteractor catalogInteractor2 = passPresenter.passUseCase;
                Integer limit2 = page.getLimit();
                Integer offset2 = page.getOffset();
                // The repository call is wrapped by wrapCompletable and then wrapObservable before
                // the presenter subscribes to it.
                passPresenter.safeSubscribe(
                        catalogInteractor2.wrapObservable(catalogInteractor2.wrapCompletable(catalogInteractor2.catalogRepository.getTransports(str2, limit2, offset2))),
                        new PassResponseHandler(passPresenter, callback2, page, 0),
                        new ForwardingConsumer(callback, 10));
                break;
            case 1:
                page.setPaginationAvailable(false);
                String str3 = this.passId;
                CatalogInteractor catalogInteractor3 = passPresenter.passUseCase;
                Integer limit3 = page.getLimit();
                Integer offset3 = page.getOffset();
                passPresenter.safeSubscribe(
                        catalogInteractor3.wrapObservable(catalogInteractor3.wrapCompletable(catalogInteractor3.catalogRepository.getTransportsBrands(str3, limit3, offset3))),
                        new PassResponseHandler(passPresenter, callback2, page, 1),
                        new ForwardingConsumer(callback, 11));
                break;
            default:
                page.setPaginationAvailable(false);
                String str = this.passId;
                CatalogInteractor catalogInteractor = passPresenter.passUseCase;
                Integer limit = page.getLimit();
                Integer offset = page.getOffset();
                passPresenter.safeSubscribe(
                        catalogInteractor.wrapObservable(catalogInteractor.wrapCompletable(catalogInteractor.catalogRepository.getNotes(str, limit, offset))),
                        new PassResponseHandler(callback2, passPresenter, page),
                        new ForwardingConsumer(callback, 12));
                break;
        }
        // The request is only started here, so the Unit return does not mean that data has
        // arrived.
        return u;
    }
}
