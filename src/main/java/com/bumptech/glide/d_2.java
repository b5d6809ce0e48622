package com.bumptech.glide;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.selratra.base.BaseView;
import app.selratra.base.ErrorHandlingActivity;

import errorview.ErrorScreenState;

import errors.GlobalErrorHandler;

import pass.ui.InputParts;

/** R8 class-merged project helpers (not a Glide class): the plate-number split and BasePresenter's error-view hook. */
public final class d_2 {
    private d_2() {
    }

    /**
     * Splits a plate number on single spaces into the four mask parts; missing parts are empty and
     * words after the fourth are dropped. "A 123 BC 77" gives A, 123, BC, 77.
     */
    public static InputParts r(String value) {
        String[] parts = value.split(" ", -1);
        return new InputParts(
                parts[0],
                parts.length > 1 ? parts[1] : "",
                parts.length > 2 ? parts[2] : "",
                parts.length > 3 ? parts[3] : "");
    }

    /**
     * Shows an error code on the error views of view's host ErrorHandlingActivity (view itself or a
     * fragment's activity) through applyErrorManager. True only when the host's GlobalErrorHandler
     * renders that code on a bound view: 404 and 501..10000 on the global view, the rest of
     * 400..10003 on the local one. False leaves the raw message to the caller.
     */
    public static boolean j(BaseView view, int code, String message, String title) {
        Activity activity = view instanceof Fragment ? ((Fragment) view).getActivity() : view instanceof Activity ? (Activity) view : null;
        if (!(activity instanceof ErrorHandlingActivity) || code < 400 || code > 10003) {
            return false;
        }
        ErrorHandlingActivity host = (ErrorHandlingActivity) activity;
        GlobalErrorHandler handler = host.getErrorManager();
        ErrorScreenState state = code == 404 || (code > 500 && code <= 10000) ? handler.globalErrorView : handler.localErrorView;
        if (state.view == null) {
            return false;
        }
        host.applyErrorManager(code, title, message);
        return true;
    }
}
