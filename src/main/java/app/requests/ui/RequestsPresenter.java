/*
 * Loads the request list and drives the fragment's visibility through a numbered state.
 * loadRequests moves to state 1, fetches from the repository through the interactor, maps the
 * result with BunchRequestsMapper and hands success and error to RequestsResultHandler types 0 and
 * 1, which set a later state and store currentRequests. setState records the state and, when a
 * view is attached, applies the visibility flags for it.
 */
package app.requests.ui;

import app.selratra.base.BasePresenter;

import requestmapper.BunchRequestsMapper;

import requests.ActionPresentationModel;

import tg.MappedObservable;

import ui.tabs.load.MappingFunction;

import r2.RequestsInteractor;

public final class RequestsPresenter extends BasePresenter {
    /**
     * Holds 0 to 7; the pairs 2/3, 4/5 and 6/7 apply the same view flags, and 0 changes the stored
     * value without touching the view.
     */
    public int state;
    public ActionPresentationModel currentRequests;

    public final BunchRequestsMapper mapper;

    public final RequestsInteractor requestsUseCase;

    public RequestsPresenter(final RequestsInteractor requestsUseCase, final BunchRequestsMapper mapper) {
        this.requestsUseCase = requestsUseCase;
        this.mapper = mapper;
    }

    public final void loadRequests() {
        setState(1);
        final RequestsInteractor interactor = requestsUseCase;
        final MappedObservable source = interactor.wrapObservable(interactor.wrapCompletable(interactor.requestsRepository.fetchRequests()));
        // Names the mapper's mapBunchRequestsToPresentationModels method, so each fetched bunch of
        // requests is converted before it reaches the handlers.
        final MappingFunction mappingFunction = new MappingFunction(1, mapper, BunchRequestsMapper.class, "mapBunchRequestsToPresentationModels",
                "mapBunchRequestsToPresentationModels(Lapp/selratra/ru/selratra/domain/models/request/list/BunchRequests;)Lapp/selratra/ru/selratra/presentation/ui/fragments/appeals_and_request/requests/main/models/ScreenRequestPresentationModel;",
                0, 0, 26);
        final TaskDispatcher adapter = new TaskDispatcher(1, mappingFunction);
        safeSubscribe(new MappedObservable(source, adapter, 1), new RequestsResultHandler(this, 0), new RequestsResultHandler(this, 1));
    }

    public final void setState(final int state) {
        this.state = state;
        // With no attached view, or a state outside 1 to 7, only the field changes.
        if (state != 0) {
            final RequestsFragment requestsFragment = (RequestsFragment) this.getView();
            if (requestsFragment != null) {
                switch (state) {
                    case 1: {
                        RequestsFragment.Companion.updateVisibility(requestsFragment, false, false, false, true);
                        break;
                    }
                    case 2:
                    case 3: {
                        RequestsFragment.Companion.updateVisibility(requestsFragment, true, false, false, false);
                        return;
                    }
                    case 4:
                    case 5: {
                        RequestsFragment.Companion.updateVisibility(requestsFragment, true, false, true, false);
                        return;
                    }
                    case 6:
                    case 7: {
                        RequestsFragment.Companion.updateVisibility(requestsFragment, true, true, false, false);
                        return;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
