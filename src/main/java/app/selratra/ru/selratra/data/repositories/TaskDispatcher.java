/*
 * One adapter serves as an Rx Function, BiFunction and Consumer, a Tasks completion listener and a
 * swipe-refresh listener, with kind picking the behaviour and target holding the object it
 * forwards to. The one-argument apply forwards values to the target's D or invoke, in some kinds
 * rejecting null first and casting the result to List. accept forwards to D and drops the result,
 * and the two-argument apply builds supporting information through UserRepositoryImpl. onRefresh
 * reloads payment history or vote results, and onComplete handles the messaging token whatever
 * kind holds.
 */
package app.selratra.ru.selratra.data.repositories;

import android.view.View;

import app.selratra.ru.selratra.domain.models.apartment.ApartmentInformation;
import app.selratra.ru.selratra.domain.models.organization.OrganizationInformation;
import app.selratra.ru.selratra.fcm.PushPresenter;

import app.documents.ui.ResultCallback;

import ui.tabs.load.MappingFunction;

import java.util.List;

import historymapper.UserMapperViewModel;

import app.payments.PaymentHistoryFragment;
import app.payments.PaymentHistoryPresenter;
import app.payments.PaymentHistoryCallback;

import app.payments.PaymentTab;

import vote.result.VoteArg;
import vote.result.VoteResultsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class TaskDispatcher implements io.reactivex.functions.Function, io.reactivex.functions.Consumer, io.reactivex.functions.BiFunction, com.google.android.gms.tasks.OnCompleteListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Its runtime type must match the kind in use; a mismatch throws ClassCastException at the
     * cast in the chosen branch.
     */
    public final Object target;
    public final int kind;

    public TaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object o) {
        switch (this.kind) {
            case 0:
                return ((RequestsHandler) this.target).D(o);
            case 1:
                return ((RequestsHandler) this.target).D(o);
            case 2:
                return ((ResultCallback) this.target).D(o);
            case 3:
                return ((ResultCallback) this.target).D(o);
            case 4:
                return ((ResultCallback) this.target).D(o);
            case 5:
                return ((ResultCallback) this.target).D(o);
            case 10:
                return ((ResultCallback) this.target).D(o);
            case 11:
                return ((UserRepositoryDispatcher) this.target).D(o);
            case 13:
                return ((ResultCallback) this.target).D(o);
            case 14:
                return ((ResultCallback) this.target).D(o);
            case 15:
                return ((ResultCallback) this.target).D(o);
            case 16:
                return ((ResultCallback) this.target).D(o);
            case 17:
                return ((ResultCallback) this.target).D(o);
            case 18:
                return ((UiActionFunction) this.target).D(o);
            case 19:
                return ((UiActionFunction) this.target).D(o);
            case 20:
                return ((UiActionFunction) this.target).D(o);
            case 22:
                {
                    UiActionFunction handler = (UiActionFunction) this.target;
                    // o is passed to Intrinsics.checkNotNullParameter under the name p0 before D runs. D's result must be
                    // a List or the cast throws.
                    Intrinsics.checkNotNullParameter(o, "p0");
                    return (List) handler.D(o);
                }
            case 23:
                {
                    UiActionFunction handler = (UiActionFunction) this.target;
                    Intrinsics.checkNotNullParameter(o, "p0");
                    return (List) handler.D(o);
                }
            case 24:
                {
                    UiActionFunction handler = (UiActionFunction) this.target;
                    Intrinsics.checkNotNullParameter(o, "p0");
                    return (List) handler.D(o);
                }
            case 26:
                {
                    // Intrinsics.checkNotNullParameter throws on a null o before invoke runs, and
                    // invoke's result must be a List or the cast throws.
                    MappingFunction mappingFunction = (MappingFunction) this.target;
                    Intrinsics.checkNotNullParameter(o, "p0");
                    return (List) mappingFunction.invoke(o);
                }
            case 27:
                {
                    MappingFunction mappingFunction = (MappingFunction) this.target;
                    Intrinsics.checkNotNullParameter(o, "p0");
                    return (List) mappingFunction.invoke(o);
                }
            default:
                {
                    MappingFunction mappingFunction = (MappingFunction) this.target;
                    Intrinsics.checkNotNullParameter(o, "p0");
                    return (List) mappingFunction.invoke(o);
                }
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // Ignores kind: the first value must be OrganizationInformation and the second
        // ApartmentInformation, in that order, or the casts throw.
        return ((UserRepositoryImpl) this.target).buildSupportingInformation((OrganizationInformation) obj, (ApartmentInformation) obj2);
    }

    @Override
    public final void accept(Object obj) {
        // The value returned by D is discarded; kinds other than 6, 7 and 8 need a
        // UserRepositoryDispatcher target.
        switch (this.kind) {
            case 6:
                ((UserCallback) this.target).D(obj);
                return;
            case 7:
                ((ResultCallback) this.target).D(obj);
                return;
            case 8:
                ((UserCallback) this.target).D(obj);
                return;
            default:
                ((UserRepositoryDispatcher) this.target).D(obj);
                return;
        }
    }

    @Override
    public final void onRefresh() {
        // Only kind 25 reloads payment history; every other kind is treated as the vote results
        // screen.
        switch (this.kind) {
            case 25:
                {
                    PaymentHistoryFragment paymentHistoryFragment = (PaymentHistoryFragment) this.target;
                    PaymentTab paymentTab = paymentHistoryFragment.getHistoryData();
                    // With no current tab or no type no request is made, but the error view below
                    // is still hidden.
                    if (paymentTab != null) {
                        String id = paymentTab.type;
                        if (id != null) {
                            PaymentHistoryPresenter paymentHistoryPresenter = (PaymentHistoryPresenter) paymentHistoryFragment.getPresenter();
                            tg.MappedObservable payments = paymentHistoryPresenter.paymentHistoryUseCase.fetchPaymentHistory(0, id);
                            MappingFunction mappingFunction = new MappingFunction(1, paymentHistoryPresenter.userMapperViewModel, UserMapperViewModel.class, "mapPaymentsDateToViewModels", "mapPaymentsDateToViewModels(Ljava/util/List;)Ljava/util/List;", 0, 0, 3);
                            // The mapped stream uses a kind-27 dispatcher, so each emitted list
                            // goes through mapPaymentsDateToViewModels in apply's MappingFunction
                            // branch.
                            TaskDispatcher dispatcher = new TaskDispatcher(27, mappingFunction);
                            paymentHistoryPresenter.safeSubscribe(new tg.MappedObservable(payments, dispatcher, 1), new PaymentHistoryCallback(paymentHistoryPresenter, 2), new PaymentHistoryCallback(paymentHistoryPresenter, 3));
                        }
                    }
                    View view = paymentHistoryFragment.getErrorInternetConnectionView();
                    if (view != null) {
                        // 8 is View.GONE, so the connection error view is hidden on every refresh.
                        view.setVisibility(8);
                    }
                    return;
                }
            default:
                {
                    VoteResultsFragment voteResultsFragment = (VoteResultsFragment) this.target;
                    // The argument is resolved from the fragment's Lazy on first use and its
                    // method is passed to the presenter's run together with 7.
                    voteResultsFragment.getPresenter().run(7, ((VoteArg) voteResultsFragment.getArgLazy().getValue()).method);
                    return;
                }
        }
    }

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        // This ignores kind and always forwards the token task to PushPresenter.
        // PushPresenter.registerInFcm's listener: a token is logged and registered; a failure with
        // an exception is only logged.
        PushPresenter presenter = (PushPresenter) this.target;
        if (!task.isSuccessful()) {
            Exception exception = task.getException();
            if (exception != null) {
                presenter.log("fcm error = " + exception);
            }
        } else {
            // A successful task whose result is null is neither logged nor registered.
            String token = (String) task.getResult();
            if (token != null) {
                presenter.log("fcm token = " + token);
                presenter.deviceRegistrationSilent(token);
            }
        }
    }
}
