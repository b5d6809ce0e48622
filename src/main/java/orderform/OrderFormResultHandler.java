/*
 * Result callbacks for the order form presenter, chosen by id, where even ids handle a success
 * value and odd ids handle a Throwable. Id 0 takes a loaded form, sets state 3 and shows it. Id 1
 * sets state 2 and reports the error. Ids 2 and 4 take a save response, set state 3 and show its
 * text as a notification. Id 3 and any other id set state 3 and report the error.
 */
package orderform;

import app.selratra.ru.selratra.domain.models.marketplace.save.SaveOrder;
import app.selratra.ru.selratra.domain.models.marketplace.services.Form;

import kotlin.jvm.functions.Function1;

import lang.Unit2;

import kotlin.jvm.internal.Intrinsics;

public final class OrderFormResultHandler implements Function1 {
    public final int id;
    public final OrderFormPresenter presenter;

    public OrderFormResultHandler(OrderFormPresenter presenter, int i) {
        this.id = i;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // Each value is cast and null-checked before use, so a value of the wrong type or
                // a null throws before the view is touched.
                OrderFormPresenter presenter = this.presenter;
                Form form = (Form) obj;
                Intrinsics.checkNotNullParameter(form, "it");
                // State 3 is set before showForm, so the sections are visible when the form fills
                // in.
                presenter.setViewState(3);
                ServiceOrderInfoFragment serviceOrderInfoFragment = (ServiceOrderInfoFragment) presenter.getView();
                if (serviceOrderInfoFragment != null) {
                    serviceOrderInfoFragment.showForm(form);
                }
                return Unit2.INSTANCE;
            case 1:
                OrderFormPresenter presenter2 = this.presenter;
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                // State 2 hides every section, unlike the save failures, which keep state 3.
                presenter2.setViewState(2);
                presenter2.onBaseError(th);
                return Unit2.INSTANCE;
            case 2:
                OrderFormPresenter presenter3 = this.presenter;
                SaveOrder.Response response = (SaveOrder.Response) obj;
                Intrinsics.checkNotNullParameter(response, "it");
                presenter3.setViewState(3);
                ServiceOrderInfoFragment serviceOrderInfoFragment2 = (ServiceOrderInfoFragment) presenter3.getView();
                if (serviceOrderInfoFragment2 != null) {
                    serviceOrderInfoFragment2.showNotification(response.getText());
                }
                return Unit2.INSTANCE;
            case 3:
                OrderFormPresenter presenter4 = this.presenter;
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                // After a save failure the view returns to state 3, so the form stays visible
                // while the error is reported.
                presenter4.setViewState(3);
                presenter4.onBaseError(th2);
                return Unit2.INSTANCE;
            case 4:
                OrderFormPresenter presenter5 = this.presenter;
                SaveOrder.Response response2 = (SaveOrder.Response) obj;
                Intrinsics.checkNotNullParameter(response2, "it");
                presenter5.setViewState(3);
                ServiceOrderInfoFragment serviceOrderInfoFragment3 = (ServiceOrderInfoFragment) presenter5.getView();
                if (serviceOrderInfoFragment3 != null) {
                    serviceOrderInfoFragment3.showNotification(response2.getText());
                }
                return Unit2.INSTANCE;
            // Reached by id 5, which saveOrder uses for errors, and by any id not listed above.
            default:
                OrderFormPresenter presenter6 = this.presenter;
                Throwable th3 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th3, "it");
                presenter6.setViewState(3);
                presenter6.onBaseError(th3);
                return Unit2.INSTANCE;
        }
    }
}
