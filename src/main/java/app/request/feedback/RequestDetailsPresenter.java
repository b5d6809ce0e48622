/*
 * Loads one request's details through RequestsInteractor, maps them with RatingStrategy into a
 * DetailsRequestPresentationModel kept in result, and sends a rating with a comment for that
 * request. A numeric state drives the fragment: setState records the value and, for 1 to 6, calls
 * updateVisibility with a fixed set of four flags. Account and organization ids read from
 * SecurePrefs at construction are pushed into the repository on each attach. Results come back
 * through ResponseConsumer, TaskRunner and ErrorConsumer objects handed to safeSubscribe.
 */
package app.request.feedback;

import app.selratra.base.BasePresenter;
import app.selratra.base.BaseView;
import app.requests.ui.TaskDispatcher;
import app.secure.SecurePrefs;

import pass.CallbackConsumer;

import kotlin.jvm.functions.Function1;

import r2.RequestsInteractor;

import mappers.RatingStrategy;

import presentation.model.DetailsRequestPresentationModel;

import reflect.BoundMethodReference;

import kotlin.jvm.internal.Intrinsics;

import tg.MappedObservable;

import profile.TaskRunner;

import text.NumbersKt;

public final class RequestDetailsPresenter extends BasePresenter {
    /**
     * Values 1 to 6 map to view flags in setState; 0 is stored without touching the view.
     */
    public int state;
    public final RequestsInteractor useCase;
    public final RatingStrategy mapper;
    /**
     * Null until details load; sendFeedback returns without doing anything while it is null.
     */
    public DetailsRequestPresentationModel result;
    public long accountId;
    public long orgId;

    public RequestDetailsPresenter(RequestsInteractor requestsUseCase, RatingStrategy mapper, SecurePrefs sharedPreferencesManager) {
        Intrinsics.checkNotNullParameter(requestsUseCase, "requestsUseCase");
        Intrinsics.checkNotNullParameter(sharedPreferencesManager, "sharedPreferencesManager");
        this.useCase = requestsUseCase;
        this.mapper = mapper;
        String accountIdStr = sharedPreferencesManager.getAccountId();
        // Missing or non-numeric preferences leave -1: "15" gives 15, "abc" gives -1.
        long accountId = -1;
        if (accountIdStr != null) {
            Long accountIdValue = NumbersKt.toLongOrNull(accountIdStr);
            if (accountIdValue != null) {
                accountId = accountIdValue.longValue();
            }
        }
        this.accountId = accountId;

        String organizationIdStr = sharedPreferencesManager.getOrganizationId();
        long orgId = -1;
        if (organizationIdStr != null) {
            Long longValue = NumbersKt.toLongOrNull(organizationIdStr);
            if (longValue != null) {
                orgId = longValue.longValue();
            }
        }
        this.orgId = orgId;
    }

    public static void loadDetails(RequestDetailsPresenter presenter, long requestId) {
        presenter.fetchDetails(requestId, new CallbackConsumer(17), new CallbackConsumer(18));
    }

    public final void attachView(DetailsRequestFragment view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base attach runs first, then the repository receives the stored ids on every attach.
        super.attach(view);
        RequestsInteractor requestsUseCase = this.useCase;
        requestsUseCase.requestsRepository.setAccountId(this.accountId);
        requestsUseCase.requestsRepository.setOrgId(this.orgId);
    }

    @Override
    public final void attach(BaseView view) {
        attachView((DetailsRequestFragment) view);
    }

    public final void fetchDetails(long requestId, Function1 errorCallback, Function1 successCallback) {
        // State 1 is set before the request starts, so the view changes even if the result comes
        // back later.
        setState(1);

        RequestsInteractor requestsUseCase = this.useCase;
        // The raw repository fetch passes through two interactor wrappers before the mapping step.
        MappedObservable source = requestsUseCase.wrapObservable(requestsUseCase.wrapCompletable(requestsUseCase.requestsRepository.fetchDetailsRequest(requestId)));

        // Maps the loaded request to its presentation model.
        BoundMethodReference mapDetailsRequest = new BoundMethodReference(1, this.mapper, RatingStrategy.class, "mapDetailsRequestToPresentationModel", "mapDetailsRequestToPresentationModel(Lapp/selratra/ru/selratra/domain/models/request/view/DetailsRequest;)Lapp/selratra/ru/selratra/presentation/ui/fragments/appeals_and_request/requests/view/models/DetailsRequestPresentationModel;", 0, 0, 4);
        TaskDispatcher transformToPresentationModel = new TaskDispatcher(21, mapDetailsRequest);
        MappedObservable mapped = new MappedObservable(source, transformToPresentationModel, 1);

        // Kind 0 stores the model, binds it and then calls successCallback; kind 1 sets state 2,
        // reports the error and then calls errorCallback.
        ResponseConsumer successResponse = new ResponseConsumer(this, successCallback, 0);
        ResponseConsumer errorResponse = new ResponseConsumer(this, errorCallback, 1);
        safeSubscribe(mapped, successResponse, errorResponse);
    }

    public final void sendFeedback(int rating, String comment) {
        if (this.result == null) return;

        // State 6 is set before sending; TaskRunner handles success and ErrorConsumer kind 3
        // handles failure, which sets state 4 and may show a server message.
        setState(6);
        DetailsRequestPresentationModel presentationModel = this.result;
        Intrinsics.checkNotNull(presentationModel);
        long requestId = presentationModel.requestId;

        RequestsInteractor requestsUseCase = this.useCase;

        TaskRunner feedbackSent = new TaskRunner(28, this);
        ErrorConsumer errorConsumer = new ErrorConsumer(this, 3);

        safeSubscribe(requestsUseCase.mapError(requestsUseCase.wrapSingle(requestsUseCase.requestsRepository.sendFeedback(requestId, rating, null, comment))), feedbackSent, errorConsumer);
    }

    public final void setState(int newState) {
        this.state = newState;
        if (newState == 0) return;

        DetailsRequestFragment view = (DetailsRequestFragment) getView();
        // With no view attached only the field changes.
        if (view == null) return;

        // States 2 and 3 give the same flags, as do 4 and 5; values above 6 leave the view
        // unchanged.
        switch (newState) {
            case 1:
                view.updateVisibility(false, false, true, false);
                return;
            case 2:
                view.updateVisibility(true, false, false, false);
                return;
            case 3:
                view.updateVisibility(true, false, false, false);
                return;
            case 4:
                view.updateVisibility(true, true, false, false);
                return;
            case 5:
                view.updateVisibility(true, true, false, false);
                return;
            case 6:
                view.updateVisibility(true, true, false, true);
                return;
            default:
                return;
        }
    }
}
