package app.selratra.ru.selratra.data.repositories;

import android.view.View;

import app.selratra.ru.selratra.domain.models.apartment.ApartmentInformation;
import app.selratra.ru.selratra.domain.models.organization.OrganizationInformation;
import app.selratra.ru.selratra.fcm.PushPresenter;

import callbacks.ResultCallback;

import dispatch.MappingFunction;

import java.util.List;

import mappers.UserMapperViewModel;

import app.payments.PaymentHistoryFragment;
import app.payments.PaymentHistoryPresenter;
import payments.PresenterCallback;

import tabs.PaymentTab;

import vote.result.VoteArg;
import vote.result.VoteResultsFragment;

/**
 * Kind decides which interface method is meaningful and how target is cast. Calling a method with
 * a kind it does not handle fails the cast or runs that method's default branch.
 */
public final class TaskDispatcher implements io.reactivex.functions.Function, io.reactivex.functions.Consumer, io.reactivex.functions.BiFunction, sb.c_2, f2.j_2 {
    public final Object target;
    public final int kind;

    public TaskDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object o) {
        // Kinds 6 to 9, 12, 21 and 25 have no case here, so they reach the default MappingFunction
        // branch like any other unlisted kind.
        switch (this.kind) {
            case 0:
                return RequestsRepositoryImpl.applyHandler((RequestsHandler) this.target, o);
            case 1:
                return RequestsRepositoryImpl.applyHandlerOnResult((RequestsHandler) this.target, o);
            case 2:
                return SettingsRepositoryImpl.mapSettings((ResultCallback) this.target, o);
            case 3:
                return SettingsRepositoryImpl.mapSettingsResult((ResultCallback) this.target, o);
            case 4:
                return SettingsRepositoryImpl.mapSettingsValue((ResultCallback) this.target, o);
            case 5:
                return UserRepositoryImpl.mapUser((ResultCallback) this.target, o);
            case 10:
                return UserRepositoryImpl.mapUserResult((ResultCallback) this.target, o);
            case 11:
                return UserRepositoryImpl.mapLoadedMenu((UserRepositoryDispatcher) this.target, o);
            case 13:
                return UserRepositoryImpl.mapUserValue((ResultCallback) this.target, o);
            case 14:
                return UserRepositoryImpl.mapUserData((ResultCallback) this.target, o);
            case 15:
                return UserRepositoryImpl.mapUserResponse((ResultCallback) this.target, o);
            case 16:
                return VoteRepositoryImpl.mapVote((ResultCallback) this.target, o);
            case 17:
                return VoteRepositoryImpl.mapVoteResult((ResultCallback) this.target, o);
            case 18:
                return VoteRepositoryImpl.mapVotes((VoteHandler) this.target, o);
            case 19:
                return VoteRepositoryImpl.mapVoteResults((VoteHandler) this.target, o);
            case 20:
                return VoteRepositoryImpl.mapJalvaNix((VoteHandler) this.target, o);
            case 22:
                {
                    VoteHandler handler = (VoteHandler) this.target;
                    // o is passed to rh.j_2.f under the name p0 before D runs. D's result must be
                    // a List or the cast throws.
                    rh.j_2.f(o, "p0");
                    return (List) handler.D(o);
                }
            case 23:
                {
                    VoteHandler handler = (VoteHandler) this.target;
                    rh.j_2.f(o, "p0");
                    return (List) handler.D(o);
                }
            case 24:
                {
                    VoteHandler handler = (VoteHandler) this.target;
                    rh.j_2.f(o, "p0");
                    return (List) handler.D(o);
                }
            case 26:
                {
                    MappingFunction mappingFunction = (MappingFunction) this.target;
                    rh.j_2.f(o, "p0");
                    return (List) mappingFunction.D(o);
                }
            case 27:
                {
                    MappingFunction mappingFunction = (MappingFunction) this.target;
                    rh.j_2.f(o, "p0");
                    return (List) mappingFunction.D(o);
                }
            default:
                {
                    MappingFunction mappingFunction = (MappingFunction) this.target;
                    rh.j_2.f(o, "p0");
                    return (List) mappingFunction.D(o);
                }
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        // The two-argument apply ignores kind and always combines organization and apartment
        // information.
        return UserRepositoryImpl.buildSupportingInformation((UserRepositoryImpl) this.target, (OrganizationInformation) obj, (ApartmentInformation) obj2);
    }

    @Override
    public final void accept(Object obj) {
        // Kinds 6 to 8 are explicit, and every other kind treats target as a
        // UserRepositoryDispatcher.
        switch (this.kind) {
            case 6:
                UserRepositoryImpl.acceptMenuStored((UserCallback) this.target, obj);
                return;
            case 7:
                UserRepositoryImpl.acceptMenuResult((ResultCallback) this.target, obj);
                return;
            case 8:
                UserRepositoryImpl.acceptMenuSaved((UserCallback) this.target, obj);
                return;
            default:
                UserRepositoryImpl.acceptLoadedMenu((UserRepositoryDispatcher) this.target, obj);
                return;
        }
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 25:
                {
                    PaymentHistoryFragment paymentHistoryFragment = (PaymentHistoryFragment) this.target;
                    PaymentTab paymentTab = paymentHistoryFragment.getPaymentTab();
                    // The reload runs only when a tab with a non-null id exists, but the view
                    // below is hidden either way.
                    if (paymentTab != null) {
                        String id = paymentTab.id;
                        if (id != null) {
                            PaymentHistoryPresenter paymentHistoryPresenter = (PaymentHistoryPresenter) paymentHistoryFragment.getPresenter();
                            tg.MappedObservable payments = paymentHistoryPresenter.repository.getPayments(0, id);
                            MappingFunction mappingFunction = new MappingFunction(1, paymentHistoryPresenter.mapper, UserMapperViewModel.class, "mapPaymentsDateToViewModels", "mapPaymentsDateToViewModels(Ljava/util/List;)Ljava/util/List;", 0, 0, 3);
                            // Kind 27 routes the loaded list through the mapper's
                            // mapPaymentsDateToViewModels.
                            TaskDispatcher dispatcher = new TaskDispatcher(27, mappingFunction);
                            paymentHistoryPresenter.safeSubscribe(new tg.MappedObservable(payments, dispatcher, 1), new PresenterCallback(paymentHistoryPresenter, 2), new PresenterCallback(paymentHistoryPresenter, 3));
                        }
                    }
                    View view = paymentHistoryFragment.q0();
                    if (view != null) {
                        // 8 is View.GONE, so the view also stops taking layout space.
                        view.setVisibility(8);
                    }
                    return;
                }
            default:
                {
                    // Any kind other than 25 treats target as a VoteResultsFragment and sends
                    // action 7 with the vote id from its args.
                    VoteResultsFragment voteResultsFragment = (VoteResultsFragment) this.target;
                    voteResultsFragment.getPresenter().onAction(7, ((VoteArg) voteResultsFragment.args.getValue()).id);
                    return;
                }
        }
    }

    @Override
    public final void p(sb.g_2 task) {
        // This ignores kind and always forwards the token task to PushPresenter.
        PushPresenter.onFcmTokenResult((PushPresenter) this.target, task);
    }
}
