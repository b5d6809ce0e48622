/*
 * No-argument actions for the order info fragment, chosen by id. Id 0 submits the form. Ids 1 and
 * 2 clear the edited flag, post event 12 and finish the activity; id 1 also sets the right button
 * to a requests route first. Id 3 presses back, and any other id reconfigures the system bars with
 * true. Submission takes one of two paths: with a main category it calls the presenter's
 * saveOrder, and without one it saves the form for meters. Both paths require a non-empty
 * description for some forms.
 */
package orderform;

import android.app.Activity;

import java.util.Objects;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.marketplace.services.Form;

import app.selratra.base.BaseMainFragment;

import app.screens2.EditFormViews;

import events.Event;

import kotlin.jvm.functions.Function0;

import lang.Unit2;

import categories.MainCategoryPresentationModel;

import app.requests.ui.ChoosingAccountArg;
import app.requests.ui.RequestsScreenRoute;

import ru.selratra.sdk.uikit.view.KeyInputColumnView;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

import r2.ServiceSelectionInteractor;

public final class OrderFormActions implements Function0 {
    public final int id;
    public final ServiceOrderInfoFragment fragment;

    public OrderFormActions(ServiceOrderInfoFragment navDestinationProvider, int i) {
        this.id = i;
        this.fragment = navDestinationProvider;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.id) {
            case 0:
                String str2 = "";
                ServiceOrderInfoFragment serviceOrderInfoFragment = this.fragment;
                // The system bars are reconfigured with false on every submit, before any
                // validation, so they change even when the description check fails.
                ViewUtils.configureSystemBars(serviceOrderInfoFragment, false);
                MainCategoryPresentationModel mainCategoryPresentationModel = serviceOrderInfoFragment.getMainCategory();
                if (mainCategoryPresentationModel != null) {
                    String str3 = serviceOrderInfoFragment.type;
                    if (str3 == null) {
                        // Reading type before it is set throws, as a lateinit property does.
                        Intrinsics.throwUninitializedPropertyAccessException("type");
                        throw null;
                    } else if (str3.equals("contacts_with_description")) {
                        // This form type can only be sent with a non-empty description
                        FragmentFillingOrderInformationBinding editFormViews = serviceOrderInfoFragment.binding;
                        if (editFormViews == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else if (editFormViews.descriptionKeyInputView.getValue().length() > 0) {
                            // The fragment is marked edited before the save starts; only the
                            // finishing actions 1 and 2 clear the flag.
                            serviceOrderInfoFragment.isEdited = true;
                            OrderFormPresenter presenter = serviceOrderInfoFragment.getPresenter();
                            MainCategoryPresentationModel mainCategoryPresentationModel2 = serviceOrderInfoFragment.getMainCategory();
                            // A missing category or sub-category key sends an empty string instead
                            // of null.
                            if (!(mainCategoryPresentationModel2 == null || (str = mainCategoryPresentationModel2.subCategoryKey) == null)) {
                                str2 = str;
                            }
                            // The true flag marks the description form type; the other form types
                            // send false.
                            presenter.saveOrder(str2, true);
                            return Unit2.INSTANCE;
                        } else {
                            FragmentFillingOrderInformationBinding editFormViews2 = serviceOrderInfoFragment.binding;
                            if (editFormViews2 != null) {
                                // The error is shown on the description input and nothing is sent.
                                editFormViews2.descriptionKeyInputView.showError(serviceOrderInfoFragment.getString(R.string.error_order_description_is_empty));
                                return Unit2.INSTANCE;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        serviceOrderInfoFragment.isEdited = true;
                        OrderFormPresenter presenter2 = serviceOrderInfoFragment.getPresenter();
                        MainCategoryPresentationModel mainCategoryPresentationModel3 = serviceOrderInfoFragment.getMainCategory();
                        String str4 = "";
                        // Here str4 only serves the null check; when the key is null, str2 keeps
                        // its empty default.
                        if (!(mainCategoryPresentationModel3 == null || (str4 = mainCategoryPresentationModel3.subCategoryKey) == null)) {
                            str2 = str4;
                        }
                        presenter2.saveOrder(str2, false);
                    }
                } else if (serviceOrderInfoFragment.description != null) {
                    Form form = serviceOrderInfoFragment.form;
                    if (form != null) {
                        FragmentFillingOrderInformationBinding editFormViews3 = serviceOrderInfoFragment.binding;
                        if (editFormViews3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else if (editFormViews3.descriptionKeyInputView.getValue().length() > 0) {
                            serviceOrderInfoFragment.isEdited = true;
                            OrderFormPresenter presenter3 = serviceOrderInfoFragment.getPresenter();
                            ServiceSelectionInteractor serviceSelectionInteractor = presenter3.useCase;
                            Objects.requireNonNull(serviceSelectionInteractor);
                            // Unlike saveOrder, this path sets no view state before the request.
                            // Success goes to handler 2, which sets state 3 and shows the response
                            // text; failure goes to handler 3, which sets state 3 and reports the
                            // error.
                            presenter3.safeSubscribe(serviceSelectionInteractor.wrapObservable(serviceSelectionInteractor.wrapCompletable(serviceSelectionInteractor.serviceRepository.saveOrderForMeters(form))), new OrderFormResultHandler(presenter3, 2), new OrderFormResultHandler(presenter3, 3));
                            return Unit2.INSTANCE;
                        } else {
                            FragmentFillingOrderInformationBinding editFormViews4 = serviceOrderInfoFragment.binding;
                            if (editFormViews4 != null) {
                                editFormViews4.descriptionKeyInputView.showError(serviceOrderInfoFragment.getString(R.string.error_order_description_is_empty));
                                return Unit2.INSTANCE;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
                return Unit2.INSTANCE;
            case 1:
                ServiceOrderInfoFragment serviceOrderInfoFragment2 = this.fragment;
                serviceOrderInfoFragment2.isEdited = false;
                Event.post(new Event(12));
                // The right button is set before the activity finishes, so it is in place before
                // the screen closes.
                BaseMainFragment.setRightButton(serviceOrderInfoFragment2, new RequestsScreenRoute(new ChoosingAccountArg(false)));
                Activity activity = serviceOrderInfoFragment2.getActivity();
                if (activity != null) {
                    // With no attached activity, only the flag, the event and the button change.
                    activity.finish();
                }
                return Unit2.INSTANCE;
            case 2:
                ServiceOrderInfoFragment serviceOrderInfoFragment3 = this.fragment;
                serviceOrderInfoFragment3.isEdited = false;
                Event.post(new Event(12));
                Activity activity2 = serviceOrderInfoFragment3.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return Unit2.INSTANCE;
            case 3:
                ServiceOrderInfoFragment serviceOrderInfoFragment4 = this.fragment;
                // requireActivity throws if the fragment is not attached.
                serviceOrderInfoFragment4.requireActivity().onBackPressed();
                return Unit2.INSTANCE;
            default:
                ServiceOrderInfoFragment serviceOrderInfoFragment5 = this.fragment;
                ViewUtils.configureSystemBars(serviceOrderInfoFragment5, true);
                return Unit2.INSTANCE;
        }
    }
}
