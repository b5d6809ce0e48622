package settings;

import android.view.View;

import androidx.fragment.app.t_2;

import app.requests.ui.ChoosingAccountArg;
import accounts.ChoosingAccountFragment;
import accounts.ChoosingAccountScreen;

import app.selratra.ru.selratra.domain.models.exception.SelratraException;
import app.selratra.ru.selratra.fcm.LambdaDispatcher;

import appsettings.AppThemeSettingsArg;

import collections.SwitchCallback;

import r2.ApplicationInteractor;
import r2.VersionCheckFunction;

import emitters.ResultEmitter;

import lang.ValuePair;

import ui.tabs.load.MappingFunction;

import notifications.SettingsNotificationsArg;
import app.settings.notifications.SettingsNotificationsFragment;
import notifications.SettingsNotificationsPresenter;
import notifications.SettingsNotificationsScreen;

import operators.BiMapper;
import operators.EmitterSource;
import operators.ValueConsumer;

import passdetails.PassPersonDetailsAction;
import passdetails.PassPersonDetailsArg;
import app.pass.person.PassPersonDetailsFragment;

import passperson.PassPersonArg;
import pass.callbacks.PassPersonCreatingFragment;
import passperson.PassPersonScreen;

import passtransport.PassTransportArg;
import pass.PassTransportCreatingFragment;
import passtransport.PassTransportScreen;

import reactive.Mapper;

import refresh.RefreshListener;

import requestable.RequestableSettingsActions;
import requestable.RequestableSettingsArg;
import settings.requestable.RequestableSettingsFragment;
import requestable.RequestableSettingsScreen;

import requestedit.FormLoadHandler;
import requestedit.RequestArgs;
import requestedit.RequestCreateEditFragment;
import requestedit.RequestFormPresenter;
import requestedit.RequestScreen;

import requests.RequestPresentationModel;

import routing.ArgScreen;

import screens.FragmentCreator;

import app.api.SessionStorage;

import apptheme.AppThemeSettingsFragment;

import app.ui.list2.ItemCallback;
import app.ui.list2.MultiplexedCallback;

import views.ViewUtils;

// The kind selects which wrapped callback, screen or fragment the target is.
public final class SettingsFunctionAdapter implements FragmentCreator, BiMapper, Mapper, EmitterSource, ValueConsumer, RefreshListener {
    /**
     * Every method casts target to the type its kind expects. A kind paired with a target of
     * another type throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public SettingsFunctionAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        // Kinds 17, 20 and 24 reload their screens. Every other kind treats target as a
        // PassPersonDetailsFragment.
        switch (this.kind) {
            case 17:
                RequestableSettingsActions.refresh(((RequestableSettingsFragment) this.target).getPresenter());
                return;
            case 20: {
                RequestCreateEditFragment requestFragment = (RequestCreateEditFragment) this.target;
                RequestFormPresenter requestPresenter = requestFragment.getPresenter();
                RequestPresentationModel request = (RequestPresentationModel) requestFragment.request.getValue();
                // With no request model, the form loads with a null id and the action string
                // alone.
                Long requestId = request != null ? Long.valueOf(request.id) : null;
                String action = (String) requestFragment.action.getValue();
                // Loads only from state 2. Moving to 3 first means a repeated refresh doesn't
                // start a second load while one is running.
                if (requestPresenter.state == 2) {
                    requestPresenter.setState(3);
                    requestPresenter.safeSubscribe(requestPresenter.loadForm(requestId, action), new FormLoadHandler(requestPresenter, 3), new FormLoadHandler(requestPresenter, 4));
                }
                return;
            }
            case 24: {
                SettingsNotificationsPresenter notificationsPresenter = ((SettingsNotificationsFragment) this.target).presenter;
                notificationsPresenter.loadSettings(5);
                return;
            }
            default: {
                PassPersonDetailsFragment detailsFragment = (PassPersonDetailsFragment) this.target;
                detailsFragment.runAction(new PassPersonDetailsAction(detailsFragment, 2));
                View view = detailsFragment.getContentView();
                // The content view may not exist yet. When it does, 8 (View.GONE) hides it.
                if (view != null) {
                    view.setVisibility(8);
                }
                return;
            }
        }
    }

    /**
     * Every kind is treated as a SwitchCallback here, whatever its number.
     */
    @Override
    public void accept(Object obj) {
        ((SwitchCallback) this.target).invoke(obj);
    }

    @Override
    public Object apply(Object obj) {
        // Several kinds share one target type. Kinds not listed fall through to MappingFunction.
        switch (this.kind) {
            case 1:
                return ((SwitchCallback) this.target).invoke(obj);
            case 2:
                return ((ItemCallback) this.target).invoke(obj);
            case 3:
                return ((MultiplexedCallback) this.target).invoke(obj);
            case 4:
                return ((MultiplexedCallback) this.target).invoke(obj);
            case 5:
                return ((ItemCallback) this.target).invoke(obj);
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
                return ((MultiplexedCallback) this.target).invoke(obj);
            case 19:
                return ((MultiplexedCallback) this.target).invoke(obj);
            default:
                return ((MappingFunction) this.target).invoke(obj);
        }
    }

    @Override
    public void subscribe(ResultEmitter emitter) {
        // Completes with TRUE only when the token, account id and organization id are all
        // non-empty.
        SessionStorage sessionStorage = ((ApplicationInteractor) this.target).sessionStorage;
        // The token is checked first, so an empty token reports its own message even when the ids
        // are empty too.
        if (sessionStorage.getToken().length() == 0) {
            emitter.onError(new SelratraException("Token not be empty", 0, 2, null));
            return;
        }
        // Either id being empty counts as not logged in.
        if (sessionStorage.getAccountId().length() == 0 || sessionStorage.getOrganizationId().length() == 0) {
            emitter.onError(new SelratraException("User is not logged in", 0, 2, null));
            return;
        }
        emitter.onSuccess(Boolean.TRUE);
    }

    @Override
    public Object create(Object obj) {
        // Each call builds a new fragment. Most kinds put the screen's argument into a bundle
        // under "arg_value".
        switch (this.kind) {
            case 0: {
                SettingsItemArgs arg = ((SettingsItemFragmentFactory) this.target).arg;
                t_2 settingsDetailsFragment = new SettingsDetailsFragment();
                settingsDetailsFragment.b0(ViewUtils.bundleOf(new ValuePair("arg_value", arg)));
                return settingsDetailsFragment;
            }
            case 16: {
                PassTransportArg arg = ((PassTransportScreen) this.target).arg;
                t_2 fragment = new PassTransportCreatingFragment();
                fragment.b0(ViewUtils.bundleOf(new ValuePair("arg_value", arg)));
                return fragment;
            }
            case 18: {
                RequestableSettingsArg arg = ((RequestableSettingsScreen) this.target).arg;
                t_2 fragment = new RequestableSettingsFragment();
                fragment.b0(ViewUtils.bundleOf(new ValuePair("arg_value", arg)));
                return fragment;
            }
            case 21: {
                RequestArgs arg = ((RequestScreen) this.target).arg;
                RequestPresentationModel request = arg.request;
                Long accountId = arg.accountId;
                Long organizationId = arg.organizationId;
                t_2 fragment;
                // An existing request is stored under REQUEST. Without one, the ACTION string is
                // stored instead. ORG_ID and ACCOUNT_ID are stored in both cases.
                if (request != null) {
                    fragment = new RequestCreateEditFragment();
                    fragment.b0(ViewUtils.bundleOf(new ValuePair("REQUEST", request), new ValuePair("ORG_ID", organizationId), new ValuePair("ACCOUNT_ID", accountId)));
                } else {
                    String action = arg.action;
                    fragment = new RequestCreateEditFragment();
                    fragment.b0(ViewUtils.bundleOf(new ValuePair("ACTION", action), new ValuePair("ORG_ID", organizationId), new ValuePair("ACCOUNT_ID", accountId)));
                }
                return fragment;
            }
            case 23: {
                PassPersonArg arg = ((PassPersonScreen) this.target).arg;
                t_2 fragment = new PassPersonCreatingFragment();
                fragment.b0(ViewUtils.bundleOf(new ValuePair("arg_value", arg)));
                return fragment;
            }
            case 25: {
                SettingsNotificationsArg arg = ((SettingsNotificationsScreen) this.target).arg;
                t_2 fragment = new SettingsNotificationsFragment();
                fragment.b0(ViewUtils.bundleOf(new ValuePair("arg_value", arg)));
                return fragment;
            }
            case 27: {
                // ArgScreen's arg is cast to the type this kind expects.
                PassPersonDetailsArg arg = (PassPersonDetailsArg) ((ArgScreen) this.target).arg;
                t_2 fragment = new PassPersonDetailsFragment();
                fragment.b0(ViewUtils.bundleOf(new ValuePair("arg_value", arg)));
                return fragment;
            }
            case 28: {
                AppThemeSettingsArg arg = (AppThemeSettingsArg) ((ArgScreen) this.target).arg;
                t_2 fragment = new AppThemeSettingsFragment();
                fragment.b0(ViewUtils.bundleOf(new ValuePair("arg_value", arg)));
                return fragment;
            }
            // Every kind not listed builds the account chooser.
            default: {
                ChoosingAccountArg arg = ((ChoosingAccountScreen) this.target).arg;
                t_2 fragment = new ChoosingAccountFragment();
                fragment.b0(ViewUtils.bundleOf(new ValuePair("arg_value", arg)));
                return fragment;
            }
        }
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // The two-argument form always forwards to a LambdaDispatcher, whatever the kind.
        return ((LambdaDispatcher) this.target).invoke(obj, obj2);
    }
}
