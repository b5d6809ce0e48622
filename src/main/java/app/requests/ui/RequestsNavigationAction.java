/*
 * Runs one of two no-argument actions for RequestsFragment: type 0 opens the request editing
 * screen, and any other type hides the connection error view and asks the presenter to load
 * requests again.
 */
package app.requests.ui;

import app.selratra.base.BaseMainFragment;

import lang.Unit2;

import requestedit.RequestScreen;
import requestedit.RequestArgs;

import kotlin.jvm.functions.Function0;

import requests.ActionPresentationModel;

public final class RequestsNavigationAction implements Function0 {
    public final int type;
    public final RequestsFragment fragment;

    public RequestsNavigationAction(RequestsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                // currentRequests is set by RequestsResultHandler when a loaded list arrives;
                // before that it is null and typeId stays null.
                final ActionPresentationModel current_requests = fragment.getPresenter().currentRequests;
                String typeId = null;
                if (current_requests != null) {
                    typeId = current_requests.action;
                }
                final RequestArgs arg = new RequestArgs(null, typeId, null, null, 13);
                BaseMainFragment.setRightButton(fragment, new RequestScreen(arg));
                break;
            }
            default: {
                // 8 is View.GONE, so the error view is removed from layout before loading
                // restarts.
                fragment.getErrorInternetConnectionView().setVisibility(8);
                fragment.getPresenter().loadRequests();
                break;
            }
        }
        return Unit2.INSTANCE;
    }
}
