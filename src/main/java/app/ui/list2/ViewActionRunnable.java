/*
 * Runs one of many deferred UI actions, chosen by variant, against the object held in realView.
 * The actions hide or show views, move focus, scroll, reload a page, advance a side-sheet settle,
 * refresh payment or vote-form state, or animate a progress view. Each case casts realView to the
 * type it expects, so the object must match its variant or run throws ClassCastException. Several
 * cases read lateinit properties and throw UninitializedPropertyAccessException while those are
 * still unset.
 */
package app.ui.list2;

import android.animation.ValueAnimator;
import android.view.View;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;
import app.selratra.ru.selratra.presentation.ui.activities.splash.SplashScreenActivity;
import appeal.form.AppealDetailsFragment;
import orderform.FragmentFillingOrderInformationBinding;
import app.selratra.ru.selratra.databinding.FragmentDetailsAppealBinding;
import app.selratra.ru.selratra.databinding.ActivityMainBinding;
import com.google.android.gms.tasks.TaskCompletionSource;
import bindings.ComponentContainer;
import androidx.customview.widget.ViewDragHelper;
import xc.c_2;
import xc.k_2;
import app.formview.FieldAdapter;
import form.VoteActions;
import form.VoteFormFragment;
import app.ui.helpers.AnimationUpdateHandler;
import kotlin.jvm.internal.Intrinsics;
import app.selratra.util.AppUtils;
import notificationdetails.NotificationPresenter;
import notifications.list.NotificationListFragment;
import orderform.ServiceOrderInfoFragment;
import organization.OrganizationFragment;
import app.pages.list.PageListLoader;
import app.pages.list.PassChecker;
import pass.screen.PassListFragment;
import app.payments.presenter.PaymentFragment;
import dispatch.ActionDispatcher;
import sheets.SettleTracker;
import splash.StartupTask;
import themes.DarkTheme;
import views.ViewUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import ru.selratra.sdk.uikit.view.AppNotificationView;
import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.LoginCredentialsView;
import ru.selratra.sdk.uikit.view.ProgressDetailsView;

public final class ViewActionRunnable implements Runnable {
    /**
     * Selects the action in run: 0 to 16 pick specific cases, and any other value runs the
     * progress animation.
     */
    public final int variant;
    public final Object realView;

    public ViewActionRunnable(int i, Object obj) {
        this.variant = i;
        this.realView = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Stays false except in case 4, where it records whether the description input is visible.
        boolean columnVisible = false;
        switch (this.variant) {
            // Value 8 is View.GONE, so this hides the rate-by-actions row.
            case 0:
                ((AppNotificationView) this.realView).rateByActionsView.setVisibility(8);
                break;
            case 1:
                AppTopBarView appTopBarView = (AppTopBarView) this.realView;
                int i = AppTopBarView.DEFAULT_VALUE;
                // Tints the back icon with the dark or light toolbar colour according to the
                // theme; any exception from the colour lookup or the filter is swallowed, so the
                // runnable still completes.
                try {
                    appTopBarView.backIcon.setColorFilter(appTopBarView.getContext().getColor(appTopBarView.theme instanceof DarkTheme ? R.color.colorToolbarIconBackDark : R.color.colorToolbarIconBack));
                } catch (Exception unused) {
                }
                break;
            case 2:
                LoginCredentialsView loginCredentialsView = (LoginCredentialsView) this.realView;
                // Hides the credentials input container with an animation.
                ViewUtils.setVisibilityGoneAnimatedDefault(loginCredentialsView.inputsContainer, true, true, 4);
                break;
            case 3:
                // Registers an ActionDispatcher of kind 1 to run when the task behind the
                // TaskCompletionSource completes.
                com.google.firebase.messaging.s_2 messagingTask = (com.google.firebase.messaging.s_2) this.realView;
                ((TaskCompletionSource) messagingTask.u).getTask().addOnCompleteListener((com.google.android.gms.tasks.OnCompleteListener) (Object) new ActionDispatcher(1, messagingTask));
                break;
            case 4:
                ServiceOrderInfoFragment serviceOrderInfoFragment = (ServiceOrderInfoFragment) this.realView;
                // Focus moves only when all of these hold: the fragment is attached and shown, its
                // type is contacts_with_description, the description input is visible (0 is
                // View.VISIBLE) and the form has not been edited yet.
                boolean ready = serviceOrderInfoFragment.isAdded() && serviceOrderInfoFragment.isVisible();
                String type = serviceOrderInfoFragment.type;
                if (type == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("type");
                    throw null;
                }
                if (type.equals("contacts_with_description")) {
                    // Reading the lateinit binding before it has been assigned throws instead of
                    // skipping the check.
                    FragmentFillingOrderInformationBinding editFormViews = serviceOrderInfoFragment.binding;
                    if (editFormViews == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    columnVisible = editFormViews.descriptionKeyInputView.getVisibility() == 0;
                }
                if (ready && columnVisible && !serviceOrderInfoFragment.isEdited) {
                    FragmentFillingOrderInformationBinding editFormViews2 = serviceOrderInfoFragment.binding;
                    if (editFormViews2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View view = editFormViews2.descriptionKeyInputView.getInput();
                    view.requestFocus();
                    view.setFocusableInTouchMode(true);
                    ViewUtils.configureSystemBars(serviceOrderInfoFragment, true);
                }
                break;
            case 5:
                FragmentDetailsAppealBinding formBinding = ((AppealDetailsFragment) this.realView).binding;
                if (formBinding != null) {
                    // 130 is View.FOCUS_DOWN, so the nested scroll view jumps to its bottom.
                    formBinding.contentNestedScrollView.fullScroll(130);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 6:
                NotificationPresenter notificationPresenter = ((NotificationListFragment) this.realView).detailsPresenter;
                if (notificationPresenter != null) {
                    notificationPresenter.setViewState(4);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("detailsPresenter");
                    throw null;
                }
            case 7:
                ((OrganizationFragment) this.realView).showInternetErrorIfNeeded();
                break;
            case 8:
                PassListFragment passListFragment = (PassListFragment) this.realView;
                PassChecker presenter = passListFragment.getPresenter();
                // The reload uses the current filter's active flag, and the loader is handed to
                // the page's onAvailable rather than run directly.
                boolean filterActive = passListFragment.getFilterType().isActive();
                presenter.getPage().onAvailable(new PageListLoader(presenter, 6, filterActive, true));
                break;
            case 9:
                ActivityMainBinding transitionSpecs = ((MainActivity) this.realView).binding;
                if (transitionSpecs != null) {
                    // Makes the bottom navigation visible again; a null binding throws instead of
                    // being skipped.
                    BottomNavigationView bottomNavigationView = (BottomNavigationView) transitionSpecs.mainBottomNavigationView;
                    Intrinsics.checkNotNullExpressionValue(bottomNavigationView, "mainBottomNavigationView");
                    ViewUtils.setVisible(bottomNavigationView, true);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 10:
                StartupTask startupTask = (StartupTask) this.realView;
                int i2 = SplashScreenActivity.DEFAULT_FLAG2;
                startupTask.a();
                break;
            case 11:
                SettleTracker settleTracker = (SettleTracker) this.realView;
                // The pending flag is cleared first, so a later settle request is not blocked by
                // this one.
                settleTracker.settlingPosted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleTracker.behavior;
                ViewDragHelper dragHelper = sideSheetBehavior.i;
                // If continueSettling(true) returns true, the drag helper still has motion left,
                // and settling continues through settleToState with the same target. Otherwise the
                // behavior's state is set to the target, but only when its h field equals 2.
                if (dragHelper == null || !dragHelper.continueSettling(true)) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.y(settleTracker.targetState);
                        break;
                    }
                } else {
                    settleTracker.settleToState(settleTracker.targetState);
                    break;
                }
                break;
            case 12:
                PaymentFragment paymentFragment = (PaymentFragment) this.realView;
                // Primary state is applied first and theme state second.
                paymentFragment.applyPrimaryState(paymentFragment.primaryState());
                paymentFragment.onThemeApplied(paymentFragment.themeState());
                break;
            case 13:
                ((c_2) this.realView).s(true);
                break;
            case 14:
                k_2 dropdownIcon = (k_2) this.realView;
                // The current popup visibility is both passed to s and stored in m.
                boolean popupShowing = dropdownIcon.autoCompleteView.isPopupShowing();
                dropdownIcon.s(popupShowing);
                dropdownIcon.m = popupShowing;
                break;
            // Forces a fresh layout pass on the field's EditText.
            case 15:
                ((TextInputLayout) this.realView).getEditText().requestLayout();
                break;
            case 16:
                VoteFormFragment voteFormFragment = (VoteFormFragment) this.realView;
                // Nothing happens once the fragment is detached. Otherwise the action buttons are
                // hidden, and two VoteActions, of kinds 0 and 2, run against the grp_foot group of
                // the form.
                if (voteFormFragment.isAdded()) {
                    try {
                        voteFormFragment.setActionsVisibility(false, false, false);
                        com.bumptech.glide.e_2.F(voteFormFragment.getPresenter().formUseCase.form, "grp_foot", new VoteActions(voteFormFragment, 0));
                        com.bumptech.glide.e_2.F(voteFormFragment.getPresenter().formUseCase.form, "grp_foot", new VoteActions(voteFormFragment, 2));
                    } catch (Exception e) {
                        // On any failure the error is logged, the adapter's hasFooter flag is set,
                        // and the second VoteActions call is skipped.
                        AppUtils.logDebug("check available button " + e);
                        FieldAdapter fieldAdapter = voteFormFragment.formAdapter;
                        if (fieldAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("formAdapter");
                            throw null;
                        }
                        fieldAdapter.hasFooter = true;
                        break;
                    }
                }
                break;
            default:
                ProgressDetailsView progressDetailsView = (ProgressDetailsView) ((ComponentContainer) this.realView).progressDetailsView;
                // Animates from 0 to the view's current height over 500 ms; a view not yet laid
                // out has height 0, so it animates from 0 to 0.
                ValueAnimator animator = ValueAnimator.ofInt(0, progressDetailsView.getHeight());
                animator.setDuration(500L);
                animator.addUpdateListener(new AnimationUpdateHandler(animator, 0, progressDetailsView));
                animator.start();
                break;
        }
    }
}
