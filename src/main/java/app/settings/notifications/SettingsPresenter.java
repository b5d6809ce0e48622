/*
 * Presenter that loads notification settings categories, maps the result through a
 * SettingsFunctionAdapter, and routes success and failure to two SettingsCategoriesHandler
 * instances.
 */
package app.settings.notifications;

import app.selratra.base.BasePresenter;

import app.ui.list2.ItemCallback;

import kotlin.jvm.internal.Intrinsics;

import settings.SettingsFunctionAdapter;

import r2.LegalInteractor;

public final class SettingsPresenter extends BasePresenter {

    public final LegalInteractor settingsUseCase;
    public static final int DEFAULT_FLAG = 0;

    public SettingsPresenter(LegalInteractor legalInteractor) {
        Intrinsics.checkNotNullParameter(legalInteractor, "settingsUseCase");
        settingsUseCase = legalInteractor;
    }

    public final void loadCategories(int errorCode) {
        // Zero means no status to show, so the view is only touched for a non-zero code.
        if (errorCode != 0) {
            SettingsView view = (SettingsView) getView();
            if (view != null) {
                ((SettingsNotificationsFragment) view).showErrorCode(errorCode);
            }
        }

        io.reactivex.Single localObservable = settingsUseCase.legalRepository.getSettingsNotificationsCategories();
        ItemCallback action = new ItemCallback(20);
        SettingsFunctionAdapter mapper = new SettingsFunctionAdapter(15, action);
        // getClass dereferences the Single, so a null from the repository throws
        // NullPointerException before anything is subscribed.
        localObservable.getClass();
        // Handler 0 receives the mapped category list and handler 1 receives the error, both
        // sharing this presenter's view.
        safeSubscribe(new tg.MappedObservable(localObservable, mapper, 1),
                new SettingsCategoriesHandler(this, 0),
                new SettingsCategoriesHandler(this, 1));
    }
}
