/*
 * Receives results for RequestsPresenter by type: 0 and 2 handle a loaded request list, 1 handles
 * a failed load, and any other type handles a failure by falling back from the current odd state
 * to the even state just below it. Success picks state 4 for an empty list or 6 after showing it,
 * then stores the list's action as currentRequests and passes it to the view.
 */
package app.requests.ui;

import lang.Unit2;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import requests.ActionPresentationModel;
import requests.RequestsListPresentationModel;

public final class RequestsResultHandler implements Function1 {
    public final int type;
    public final RequestsPresenter presenter;

    public RequestsResultHandler(RequestsPresenter presenter, int type) {
        this.type = type;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (this.type) {
            case 0: {
                final RequestsListPresentationModel model = (RequestsListPresentationModel) p0;
                final ArrayList requests = model.requests;
                final ActionPresentationModel action = model.action;
                final boolean empty = requests.isEmpty();
                final RequestsPresenter presenter = this.presenter;
                // The list is passed to showScreen only when it has entries; an empty list just
                // switches to state 4.
                if (empty) {
                    presenter.setState(4);
                } else {
                    presenter.setState(6);
                    RequestsFragment view = (RequestsFragment) presenter.getView();
                    if (view != null) {
                        view.showScreen(model);
                    }
                }
                // Stored even when the list is empty, so RequestsNavigationAction can read its
                // action id later.
                presenter.currentRequests = action;
                RequestsFragment view = (RequestsFragment) presenter.getView();
                if (view != null) {
                    view.setRequestInfo(action);
                }
                return Unit2.INSTANCE;
            }
            case 1: {
                final Throwable e = (Throwable) p0;
                final RequestsPresenter presenter = this.presenter;
                // A failure handled by this type always lands in state 2, whatever the previous
                // state was.
                presenter.setState(2);
                presenter.onBaseError(e);
                break;
            }
            // Repeats the type 0 steps one for one.
            case 2: {
                final RequestsListPresentationModel model = (RequestsListPresentationModel) p0;
                final ArrayList requests = model.requests;
                final ActionPresentationModel action = model.action;
                final boolean empty = requests.isEmpty();
                final RequestsPresenter presenter = this.presenter;
                if (empty) {
                    presenter.setState(4);
                } else {
                    presenter.setState(6);
                    RequestsFragment view = (RequestsFragment) presenter.getView();
                    if (view != null) {
                        view.showScreen(model);
                    }
                }
                presenter.currentRequests = action;
                RequestsFragment view = (RequestsFragment) presenter.getView();
                if (view != null) {
                    view.setRequestInfo(action);
                }
                return Unit2.INSTANCE;
            }
            default: {
                final Throwable e = (Throwable) p0;
                final RequestsPresenter presenter = this.presenter;
                final int state = presenter.state;
                // Maps 3 to 2, 5 to 4 and 7 to 6; any other state, for example 1 while loading,
                // becomes 0, which leaves the view untouched.
                presenter.setState(state != 3 ? state != 5 ? state != 7 ? 0 : 6 : 4 : 2);
                presenter.onBaseError(e);
                break;
            }
        }
        return Unit2.INSTANCE;
    }
}
