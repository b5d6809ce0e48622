/*
 * Presenter that keeps the loaded transports and turns them into PassOption entries for display.
 * loadTransports$default starts a paged load on the shared large page through a PageLoader. The
 * handlers then fill transports, which buildOptions later reads. The three lists are created empty
 * and stay owned by the presenter.
 */
package pass;

import app.selratra.ru.selratra.domain.models.Page;
import app.selratra.ru.selratra.domain.models.pass.PassTransport;

import app.selratra.base.BasePresenter;
import app.selratra.base.ErrorCodeView;

import app.ui.list2.ItemCallback;

import java.util.ArrayList;
import java.util.Iterator;

import qh.b_2;

import kotlin.jvm.internal.Intrinsics;

import r2.CatalogInteractor;
import kotlin.collections.CollectionsKt;

public final class PassPresenter extends BasePresenter {

    public final CatalogInteractor passUseCase;
    public String searchQuery;
    /**
     * PassResponseHandler case 0 writes this list, clearing it on the first page and appending on
     * later pages; buildOptions reads it.
     */
    public final ArrayList transports;

    public final ArrayList brandNames;

    public final ArrayList noteValues;

    public static final int DEFAULT_FLAG = 0;

    public PassPresenter(CatalogInteractor catalogInteractor) {
        Intrinsics.checkNotNullParameter(catalogInteractor, "passUseCase");

        this.passUseCase = catalogInteractor;
        brandNames = new ArrayList();
        noteValues = new ArrayList();
        transports = new ArrayList();
    }

    /**
     * Bit 1 of i resets str to null, whatever was passed. The load always uses
     * PageDefaults.largePage, so its page position is shared with any other user of that page.
     */
    public static void loadTransports$default(PassPresenter passPresenter, String str, kotlin.jvm.functions.Function1 callback, int i) {
        if ((i & 1) != 0) {
            str = null;
        }

        ItemCallback itemCallback = new ItemCallback(29);
        Page page = PageDefaults.largePage;
        page.onAvailable(new PageLoader(page, passPresenter, str, callback, itemCallback, 0));
    }

    /**
     * Maps each transport in order: id to id, label to title, brand to description and plate
     * number to value. PassOption.formatValue therefore shows "plate brand".
     */
    public final ArrayList buildOptions() {
        ArrayList arrayList = transports;
        ArrayList options = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            PassTransport transport = (PassTransport) iterator.next();
            String id = transport.getValue().getId();
            String label = transport.getLabel();
            String brand = transport.getValue().getBrand();
            String plateNumber = transport.getValue().getPlateNumber();

            options.add(new PassOption(id, label, brand, plateNumber));
        }

        return options;
    }

    /**
     * Code 0 means nothing to show, and a detached view also skips the call.
     */
    public final void showMessage(int i) {
        if (i != 0) {
            ErrorCodeView view = (ErrorCodeView) getView();
            if (view != null) {
                view.showErrorCode(i);
            }
        }
    }

}
