/*
 * Runs when a switch on the settings details screen is toggled: if the screen's args hold the
 * relevant object, it passes the current data, the shared state and a SettingsItemUpdater to
 * findMatchingItem.
 */
package settings;

import app.selratra.ru.selratra.domain.models.settings.SettingsApiModel.SettingsItemsData;

import kotlin.jvm.functions.Function0;

import lang.Unit2;

import app.ui.list2.StateValue;

public final class SettingsToggleAction implements Function0 {
    public final int kind;
    public final SettingsDetailsFragment fragment;
    public final SettingsItemsData data;
    public final StateValue stateValue;

    public SettingsToggleAction(SettingsDetailsFragment settingsDetailsFragment, SettingsItemsData settingsItemsData, StateValue stateValue, int kind) {
        this.kind = kind;
        this.fragment = settingsDetailsFragment;
        this.data = settingsItemsData;
        this.stateValue = stateValue;
    }

    // Kind 0 reacts to a notification category toggle, any other kind to a settings item toggle.
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SettingsDetailsFragment categoryFragment = this.fragment;
                // Without a category in the args nothing happens; otherwise the updater uses kind
                // 1, the notifications request.
                if (categoryFragment.getArg().category != null) {
                    SettingsDetailsFragment.Companion.findMatchingItem(this.data, this.stateValue, new SettingsItemUpdater(categoryFragment, this.stateValue, 1));
                }
                return Unit2.INSTANCE;
            default:
                SettingsDetailsFragment itemFragment = this.fragment;
                // Without an item in the args nothing happens; otherwise the updater uses kind 0,
                // the paper receipts request.
                if (itemFragment.getArg().item != null) {
                    SettingsDetailsFragment.Companion.findMatchingItem(this.data, this.stateValue, new SettingsItemUpdater(itemFragment, this.stateValue, 0));
                }
                return Unit2.INSTANCE;
        }
    }
}
