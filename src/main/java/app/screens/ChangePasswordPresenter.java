/*
 * Presenter for the change-password screen that keeps the authorization interactor the submit
 * action calls, and switches the fragment's loading overlay. setProgressState uses 1 to show the
 * overlay and attach a click listener to it, 2 to hide it and remove that listener, and does
 * nothing for 0 or any other value. A detached view makes the call return quietly, while an
 * unassigned binding throws.
 */
package app.screens;

import android.widget.FrameLayout;

import app.selratra.base.BasePresenter;

import bindings.ChangePasswordBinding;

import loading.LoadingOverlayBinding;

import r2.AuthorizationInteractor;

import kotlin.jvm.internal.Intrinsics;

import requestedit.MainNavigationClickListener;

public final class ChangePasswordPresenter extends BasePresenter {
    /**
     * Read directly by the submit action to reach the authorization repository.
     */
    public final AuthorizationInteractor authorizationUseCase;

    public ChangePasswordPresenter(AuthorizationInteractor authorizationInteractor) {
        Intrinsics.checkNotNullParameter(authorizationInteractor, "authorizationUseCase");
        this.authorizationUseCase = authorizationInteractor;
    }

    /**
     * Progress codes: 1 shows the overlay, 2 hides it; any other value leaves the view untouched.
     */
    public final void setProgressState(int i) {
        // Code 0 returns before the view is even fetched.
        if (i != 0) {
            ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) getView();
            // No view attached, so there is nothing to update.
            if (changePasswordFragment == null) {
                return;
            }
            if (i == 1) {
                ChangePasswordBinding changePasswordBinding = changePasswordFragment.binding;
                if (changePasswordBinding != null) {
                    ((FrameLayout) ((LoadingOverlayBinding) changePasswordBinding.loadingContainer).primary).setVisibility(0);
                    ChangePasswordBinding changePasswordBinding2 = changePasswordFragment.binding;
                    if (changePasswordBinding2 != null) {
                        ((FrameLayout) ((LoadingOverlayBinding) changePasswordBinding2.loadingContainer).primary).setOnClickListener(new MainNavigationClickListener(0));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else if (i == 2) {
                ChangePasswordBinding changePasswordBinding3 = changePasswordFragment.binding;
                if (changePasswordBinding3 != null) {
                    ((FrameLayout) ((LoadingOverlayBinding) changePasswordBinding3.loadingContainer).primary).setVisibility(8);
                    ChangePasswordBinding changePasswordBinding4 = changePasswordFragment.binding;
                    if (changePasswordBinding4 != null) {
                        ((FrameLayout) ((LoadingOverlayBinding) changePasswordBinding4.loadingContainer).primary).setOnClickListener(null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

}
