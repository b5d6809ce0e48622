/*
 * Presenter for the settings details screen that holds the use case for settings requests and
 * pushes numbered view states to its attached view.
 */
package settings;

import app.selratra.base.BasePresenter;

import r2.LegalInteractor;

public final class SettingsPresenter extends BasePresenter {
    public final LegalInteractor settingsUseCase;
    public static final int $stable = 0;

    public SettingsPresenter(LegalInteractor legalInteractor) {
        this.settingsUseCase = legalInteractor;
    }

    // A state of 0 leaves the view unchanged.
    public final void setViewState(int viewState) {
        if (viewState != 0) {
            // Nothing happens while no view is attached; an attached view is cast to
            // SettingsDetailsFragment.
            SettingsView view = (SettingsView) getView();
            if (view != null) {
                ((SettingsDetailsFragment) view).applyState(viewState);
            }
        }
    }
}
