/*
 * Handles three one-argument callbacks for RequestsFragment, chosen by type: applying half of an
 * incoming size as a margin, opening a request feedback screen for a tapped model, or scrolling
 * back to the top; every branch returns Unit2.INSTANCE.
 */
package app.requests.ui;

import app.selratra.base.BaseMainFragment;

import lang.Unit2;

import app.request.feedback.RequestArg;
import app.request.feedback.RequestScreen;

import kotlin.jvm.functions.Function1;

import requests.RequestPresentationModel;

import views.ViewUtils;

public final class RequestsEventHandler implements Function1 {
    public final int type;
    public final RequestsFragment fragment;

    public RequestsEventHandler(RequestsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (type) {
            case 0: {
                // The cast truncates toward zero, so 75 becomes 37 and 100 becomes 50.
                final int n = (int) (((Integer) p0).intValue() * 0.5f);
                ViewUtils.updateMargins(fragment.binding.recyclerView, null, null, n, 7);
                ViewUtils.updateMargins(fragment.binding.titleText, null, null, n, 7);
                break;
            }
            case 1: {
                final RequestPresentationModel model = (RequestPresentationModel) p0;
                // Only the model is filled in; the other three RequestArg slots stay null.
                final RequestScreen screen = new RequestScreen(new RequestArg(null, null, null, model));
                BaseMainFragment.setRightButton(this.fragment, screen);
                break;
            }
            default: {
                fragment.binding.scrollView.scrollTo(0, 0);
                break;
            }
        }
        return Unit2.INSTANCE;
    }
}
