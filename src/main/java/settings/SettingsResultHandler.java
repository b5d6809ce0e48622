/*
 * Handles the outcome of a settings request on behalf of a presenter, with kind choosing between
 * showing the loaded items and reporting an error. Success kinds put the view in state 7 for an
 * empty item list, or state 4 followed by showSettings otherwise, and do nothing when no view is
 * attached. Error kinds set state 2 and pass the throwable to onBaseError.
 */
package settings;

import app.selratra.ru.selratra.domain.models.settings.SettingsApiModel.SettingsItemsData;

import kotlin.jvm.functions.Function1;

import lang.Unit2;

// Kinds 2 and 4 show loaded settings, every other kind handles an error.
public final class SettingsResultHandler implements Function1 {
    public final int kind;
    public final SettingsPresenter presenter;

    public SettingsResultHandler(SettingsPresenter settingsPresenter, int kind) {
        this.kind = kind;
        this.presenter = settingsPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // Kinds 0, 1, 3 and the default branch all do the same: state 2, then the base error
            // handling with the throwable.
            case 0:
                Throwable error = (Throwable) obj;
                SettingsPresenter errorPresenter = this.presenter;
                errorPresenter.setViewState(2);
                errorPresenter.onBaseError(error);
                return Unit2.INSTANCE;
            case 1:
                Throwable error2 = (Throwable) obj;
                SettingsPresenter errorPresenter2 = this.presenter;
                errorPresenter2.setViewState(2);
                errorPresenter2.onBaseError(error2);
                return Unit2.INSTANCE;
            case 2:
                SettingsItemsData settingsItemsData = (SettingsItemsData) obj;
                SettingsView settingsView = (SettingsView) this.presenter.getView();
                if (settingsView != null) {
                    // Example: a response with no items shows state 7 and never calls
                    // showSettings; one with items shows state 4 and then the list.
                    if (settingsItemsData.getItems().isEmpty()) {
                        ((SettingsDetailsFragment) settingsView).applyState(7);
                    } else {
                        SettingsDetailsFragment settingsDetailsFragment = (SettingsDetailsFragment) settingsView;
                        settingsDetailsFragment.applyState(4);
                        settingsDetailsFragment.showSettings(settingsItemsData);
                    }
                }
                return Unit2.INSTANCE;
            case 3:
                Throwable error3 = (Throwable) obj;
                SettingsPresenter errorPresenter3 = this.presenter;
                errorPresenter3.setViewState(2);
                errorPresenter3.onBaseError(error3);
                return Unit2.INSTANCE;
            case 4:
                // Same result as kind 2, but states go through presenter.setViewState, which
                // repeats the null view check, instead of calling the fragment directly.
                SettingsItemsData settingsItemsData2 = (SettingsItemsData) obj;
                SettingsPresenter dataPresenter = this.presenter;
                SettingsView settingsView2 = (SettingsView) dataPresenter.getView();
                if (settingsView2 != null) {
                    if (settingsItemsData2.getItems().isEmpty()) {
                        dataPresenter.setViewState(7);
                    } else {
                        dataPresenter.setViewState(4);
                        ((SettingsDetailsFragment) settingsView2).showSettings(settingsItemsData2);
                    }
                }
                return Unit2.INSTANCE;
            default:
                Throwable error4 = (Throwable) obj;
                SettingsPresenter errorPresenter4 = this.presenter;
                errorPresenter4.setViewState(2);
                errorPresenter4.onBaseError(error4);
                return Unit2.INSTANCE;
        }
    }
}
