/*
 * Adapts one object to several callback interfaces used by RxJava, the navigation layer and
 * pull-to-refresh, with the int kind choosing what target is cast to and what is done with it.
 * Screen keys build an adapter with their own kind and themselves as target, and create then turns
 * the key's stored argument into a new fragment with that argument in its bundle. onRefresh routes
 * a swipe to the matching screen's presenter or retry action, the apply methods forward values to
 * a wrapped callback, and subscribe checks the stored session before emitting. A kind paired with
 * the wrong target type fails with a ClassCastException on the first call.
 */
package settings;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.fragment.app.Fragment;

import app.requests.ui.ChoosingAccountArg;
import app.requests.ui.SettingsContainerFragment;
import app.requests.ui.RequestsScreenRoute;

import app.selratra.ru.selratra.domain.models.exception.SelratraException;
import app.selratra.ru.selratra.fcm.LambdaDispatcher;

import collections.SwitchCallback;

import r2.ApplicationInteractor;
import r2.VersionCheckFunction;

import io.reactivex.SingleEmitter;

import kotlin.Pair;

import ui.tabs.load.MappingFunction;

import app.settings.notifications.SettingsNotificationsFragment;
import app.settings.notifications.SettingsItemScreen;

import io.reactivex.functions.BiFunction;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import app.pass.person.PassPersonDetailsFragment;

import pass.PassScreenArgs;
import pass.callbacks.PassPersonCreatingFragment;
import pass.PassScreenKey;

import pass.callbacks.PassValueArgs;
import pass.PassTransportCreatingFragment;
import pass.callbacks.PassValueFragment;

import io.reactivex.functions.Function;

import settings.requestable.CountHolder;
import settings.requestable.RequestableSettingsFragment;
import settings.requestable.CountWrapper;

import requestedit.FormLoadHandler;
import requestedit.RequestArgs;
import requestedit.RequestCreateEditFragment;
import requestedit.RequestFormPresenter;
import requestedit.RequestScreen;

import requests.RequestPresentationModel;

import vote.result.TypedPayload;

import app.navigation.ScreenFactory;

import app.api.SessionStorage;

import apptheme.AppThemeSettingsFragment;

import app.ui.list2.ItemCallback;
import app.ui.list2.MultiplexedCallback;

import views.ViewUtils;

// The kind selects which wrapped callback, screen or fragment the target is.
public final class SettingsFunctionAdapter implements ScreenFactory, BiFunction, Function, SingleOnSubscribe, Consumer, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Selects the branch in onRefresh, apply and create, and must match the type of target, since
     * each branch casts target without checking; kinds not listed in a switch fall into its
     * default branch.
     */
    public final int kind;
    /**
     * The object each branch casts and acts on: a fragment, a screen key, a presenter holder or a
     * callback, depending on kind.
     */
    public final Object target;

    public SettingsFunctionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // Kinds 17, 20 and 24 reload a specific settings or request screen; any other kind treats
        // target as a pass person details fragment.
        switch (this.kind) {
            case 17:
                ((RequestableSettingsFragment) this.target).getPresenter().updateSettings();
                return;
            case 20: {
                RequestCreateEditFragment requestFragment = (RequestCreateEditFragment) this.target;
                RequestFormPresenter requestPresenter = requestFragment.getPresenter();
                RequestPresentationModel request = (RequestPresentationModel) requestFragment.getRequestData();
                // Without request data the id passed to loadForm is null; the action string is
                // passed in either case.
                Long requestId = request != null ? Long.valueOf(request.id) : null;
                String action = (String) requestFragment.getRequestTitleArgs();
                // The form is reloaded only while the presenter is in status 2, and switching to 3
                // first means a second swipe during the load fails this check and starts nothing.
                if (requestPresenter.status == 2) {
                    requestPresenter.setStatus(3);
                    // Success and error go to FormLoadHandler kinds 3 and 4 on the same presenter.
                    requestPresenter.safeSubscribe(requestPresenter.loadForm(requestId, action), new FormLoadHandler(requestPresenter, 3), new FormLoadHandler(requestPresenter, 4));
                }
                return;
            }
            case 24: {
                app.settings.notifications.SettingsPresenter notificationsPresenter = ((SettingsNotificationsFragment) this.target).presenter;
                notificationsPresenter.loadCategories(5);
                return;
            }
            default: {
                PassPersonDetailsFragment detailsFragment = (PassPersonDetailsFragment) this.target;
                // Runs the retry action first, then hides the content group (8 is View.GONE) if
                // the binding has one.
                detailsFragment.getRetryAction().invoke();
                View view = detailsFragment.getBinding().contentVG;
                if (view != null) {
                    view.setVisibility(8);
                }
                return;
            }
        }
    }

    /**
     * Ignores kind: every target given to accept is cast to SwitchCallback and its return value is
     * dropped.
     */
    @Override
    public void accept(Object obj) {
        ((SwitchCallback) this.target).invoke(obj);
    }

    @Override
    public Object apply(Object obj) {
        // Each listed kind forwards obj unchanged to the wrapped callback's invoke and returns its
        // result; several kinds share a callback type, and unlisted kinds use MappingFunction.
        switch (this.kind) {
            case 1:
                return ((SwitchCallback) this.target).invoke(obj);
            case 2:
                return ((MultiplexedCallback) this.target).invoke(obj);
            case 3:
                return ((ItemCallback) this.target).invoke(obj);
            case 4:
                return ((ItemCallback) this.target).invoke(obj);
            case 5:
                return ((MultiplexedCallback) this.target).invoke(obj);
            case 6:
                return ((SwitchCallback) this.target).invoke(obj);
            case 7:
                return ((VersionCheckFunction) this.target).invoke(obj);
            case 8:
                return ((VersionCheckFunction) this.target).invoke(obj);
            case 9:
                return ((VersionCheckFunction) this.target).invoke(obj);
            case 12:
                return ((VersionCheckFunction) this.target).invoke(obj);
            case 14:
                return ((MultiplexedCallback) this.target).invoke(obj);
            case 15:
                return ((ItemCallback) this.target).invoke(obj);
            case 19:
                return ((ItemCallback) this.target).invoke(obj);
            default:
                return ((MappingFunction) this.target).invoke(obj);
        }
    }

    /**
     * Acts as a Single source that emits true only when the session has a non-empty token, account
     * id and organization id.
     */
    @Override
    public void subscribe(SingleEmitter emitter) {
        SessionStorage sessionStorage = ((ApplicationInteractor) this.target).session;
        // The token is checked first, so an empty token reports the token error even when the ids
        // are also empty; both errors carry code -1.
        if (sessionStorage.getToken().length() == 0) {
            emitter.onError(new SelratraException("Token not be empty", -1));
            return;
        }
        if (sessionStorage.getAccountId().length() == 0 || sessionStorage.getOrganizationId().length() == 0) {
            emitter.onError(new SelratraException("User is not logged in", -1));
            return;
        }
        emitter.onSuccess(Boolean.TRUE);
    }

    /**
     * Builds the fragment for a screen key: each branch reads the argument stored on the key,
     * creates a fresh fragment and puts the argument in its bundle, mostly under arg_value; obj is
     * not used.
     */
    @Override
    public Object create(Object obj) {
        switch (this.kind) {
            case 0: {
                SettingsItemArgs arg = ((SettingsItemFragmentFactory) this.target).arg;
                Fragment settingsDetailsFragment = new SettingsDetailsFragment();
                settingsDetailsFragment.setArguments(ViewUtils.bundleOf(new Pair("arg_value", arg)));
                return settingsDetailsFragment;
            }
            case 16: {
                PassValueArgs arg = ((PassValueFragment) this.target).args;
                Fragment fragment = new PassPersonCreatingFragment();
                fragment.setArguments(ViewUtils.bundleOf(new Pair("arg_value", arg)));
                return fragment;
            }
            case 18: {
                CountHolder arg = ((CountWrapper) this.target).arg;
                Fragment fragment = new RequestableSettingsFragment();
                fragment.setArguments(ViewUtils.bundleOf(new Pair("arg_value", arg)));
                return fragment;
            }
            case 21: {
                RequestArgs arg = ((RequestScreen) this.target).arg;
                RequestPresentationModel request = arg.request;
                Long accountId = arg.accountId;
                Long organizationId = arg.orgId;
                Fragment fragment;
                // An existing request opens the form with it under REQUEST; without one the action
                // string is passed under ACTION, and both carry the organization and account ids,
                // which may be null.
                if (request != null) {
                    fragment = new RequestCreateEditFragment();
                    fragment.setArguments(ViewUtils.bundleOf(new Pair("REQUEST", request), new Pair("ORG_ID", organizationId), new Pair("ACCOUNT_ID", accountId)));
                } else {
                    String action = arg.action;
                    fragment = new RequestCreateEditFragment();
                    fragment.setArguments(ViewUtils.bundleOf(new Pair("ACTION", action), new Pair("ORG_ID", organizationId), new Pair("ACCOUNT_ID", accountId)));
                }
                return fragment;
            }
            case 23: {
                PassScreenArgs arg = ((PassScreenKey) this.target).args;
                Fragment fragment = new PassTransportCreatingFragment();
                fragment.setArguments(ViewUtils.bundleOf(new Pair("arg_value", arg)));
                return fragment;
            }
            case 25: {
                app.settings.notifications.SettingsItemArgs arg = ((SettingsItemScreen) this.target).arguments;
                Fragment fragment = new SettingsNotificationsFragment();
                fragment.setArguments(ViewUtils.bundleOf(new Pair("arg_value", arg)));
                return fragment;
            }
            case 27: {
                java.io.Serializable arg = ((TypedPayload) this.target).payload;
                Fragment fragment = new PassPersonDetailsFragment();
                fragment.setArguments(ViewUtils.bundleOf(new Pair("arg_value", arg)));
                return fragment;
            }
            case 28: {
                java.io.Serializable arg = ((TypedPayload) this.target).payload;
                Fragment fragment = new AppThemeSettingsFragment();
                fragment.setArguments(ViewUtils.bundleOf(new Pair("arg_value", arg)));
                return fragment;
            }
            // Unlisted kinds expect a RequestsScreenRoute target and open the settings container
            // fragment.
            default: {
                ChoosingAccountArg arg = ((RequestsScreenRoute) this.target).arg;
                Fragment fragment = new SettingsContainerFragment();
                fragment.setArguments(ViewUtils.bundleOf(new Pair("arg_value", arg)));
                return fragment;
            }
        }
    }

    /**
     * The two-argument form ignores kind and passes both values to a LambdaDispatcher.
     */
    @Override
    public Object apply(Object obj, Object obj2) {
        return ((LambdaDispatcher) this.target).invoke(obj, obj2);
    }
}
