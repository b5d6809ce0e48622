package quadator;

import app.selratra.base.BasePresenter;
import app.ui.list2.ItemCallback;

import io.reactivex.Single;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import r2.ProfileInteractor;

import ui.tabs.load.MappingFunction;

/**
 * Presenter of the paid-service receipts list (QuadaTorFragment): GET /2.0/paid-services, mapped
 * to receipt.PaidReceipt rows.
 */
public final class QuadaTorPresenter extends BasePresenter {
    public final ProfileInteractor interactor;
    public final PaidReceiptMapper mapper;

    public QuadaTorPresenter(ProfileInteractor interactor, PaidReceiptMapper mapper) {
        Intrinsics.checkNotNullParameter(interactor, "quadaTorInteractor");
        Intrinsics.checkNotNullParameter(mapper, "paidReceiptMapper");
        this.interactor = interactor;
        this.mapper = mapper;
    }

    /**
     * Requests the receipts; the view gets the rows, or an error after onBaseError has reported
     * it. Callers show the progress state first.
     */
    public final void load() {
        ProfileInteractor interactor = this.interactor;
        // ItemCallback kind 19 takes the items out of the bunch (an empty list for none), and
        // MappingFunction kind 22 maps them to rows.
        ItemCallback items = new ItemCallback(19);
        MappingFunction rows = new MappingFunction(1, this.mapper, PaidReceiptMapper.class, "mapPaidReceipts",
                "mapPaidReceipts(Ljava/util/List;)Ljava/util/List;", 0, 0, 22);
        Single<Object> receipts = interactor.wrapObservable(interactor.wrapCompletable(interactor.profileRepository.fetchBunchPaidReceipt()))
                .map(items::invoke)
                .map(rows::invoke);
        safeSubscribe(receipts,
                (Function1<Object, Unit>) list -> {
                    QuadaTorFragment view = (QuadaTorFragment) getView();
                    if (view != null) {
                        view.showReceipts((List<?>) list);
                    }
                    return Unit.INSTANCE;
                },
                (Function1<Throwable, Unit>) error -> {
                    QuadaTorFragment view = (QuadaTorFragment) getView();
                    if (view != null) {
                        view.showError();
                    }
                    onBaseError(error);
                    return Unit.INSTANCE;
                });
    }
}
