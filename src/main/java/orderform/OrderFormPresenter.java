/*
 * Presenter for the order form, backed by the service selection interactor. saveOrder shows state
 * 4, then saves the order; result handlers 4 and 5 return the view to state 3 on success or
 * failure. setViewState maps state codes to calls on the fragment's setSectionVisibility.
 */
package orderform;

import java.util.Objects;

import app.selratra.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import r2.ServiceSelectionInteractor;

public final class OrderFormPresenter extends BasePresenter {
    public final ServiceSelectionInteractor useCase;

    public OrderFormPresenter(ServiceSelectionInteractor serviceSelectionInteractor) {
        Intrinsics.checkNotNullParameter(serviceSelectionInteractor, "marketplaceUseCase");
        this.useCase = serviceSelectionInteractor;
    }

    public final void saveOrder(String str, boolean z) {
        setViewState(4);
        ServiceSelectionInteractor serviceSelectionInteractor = this.useCase;
        Objects.requireNonNull(serviceSelectionInteractor);
        // The success handler shows the response text, and the error handler reports through
        // onBaseError.
        safeSubscribe(serviceSelectionInteractor.wrapObservable(serviceSelectionInteractor.wrapCompletable(serviceSelectionInteractor.serviceRepository.saveOrder(str, z))), new OrderFormResultHandler(this, 4), new OrderFormResultHandler(this, 5));
    }

    // Maps presenter states to the fragment's section visibility codes
    public final void setViewState(int i) {
        ServiceOrderInfoFragment serviceOrderInfoFragment;
        // State 0, any code above 4 and a detached view all leave the sections unchanged.
        if (!(i == 0 || (serviceOrderInfoFragment = (ServiceOrderInfoFragment) getView()) == null)) {
            if (i == 1) {
                // Example: state 1 shows only the third section, and state 4 shows the first,
                // second and fourth.
                serviceOrderInfoFragment.setSectionVisibility(false, false, true, false);
            } else if (i == 2) {
                serviceOrderInfoFragment.setSectionVisibility(false, false, false, false);
            } else if (i == 3) {
                serviceOrderInfoFragment.setSectionVisibility(true, true, false, false);
            } else if (i == 4) {
                serviceOrderInfoFragment.setSectionVisibility(true, true, false, true);
            }
        }
    }
}
