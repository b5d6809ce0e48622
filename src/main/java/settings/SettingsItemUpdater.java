/*
 * Sends the new on/off state of a tapped settings item to the server through the presenter's use
 * case. Kind 0 parses the organization, account and user ids from the item and changes the paper
 * receipts refusal; any other kind parses the config id and changes a notification setting. The
 * state comes from a shared StateValue read at call time, and errors from both requests go to a
 * SettingsResultHandler that puts the view in state 2.
 */
package settings;

import app.selratra.ru.selratra.domain.models.settings.SettingsApiModel.SettingsItemsData;

import r2.LegalInteractor;

import kotlin.jvm.functions.Function1;

import lang.Unit2;

import profile.TaskRunner;

import text.NumbersKt;

import ui.ResultCallback;
import app.ui.list2.StateValue;

public final class SettingsItemUpdater implements Function1 {
    public final int kind;
    public final SettingsDetailsFragment fragment;
    public final StateValue stateValue;

    public SettingsItemUpdater(SettingsDetailsFragment settingsDetailsFragment, StateValue stateValue, int kind) {
        this.kind = kind;
        this.fragment = settingsDetailsFragment;
        this.stateValue = stateValue;
    }

    // Ids that are missing or not numeric are sent as -1.
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SettingsItemsData.Item item = (SettingsItemsData.Item) obj;
                String organizationId = item.getData().getOrganizationId();
                long lkUserIdValue = -1;
                // Example: an organization id of "42" yields 42, while a null id or a null parse
                // result yields -1; the account and user ids follow the same rule.
                Long parsedOrganizationId = organizationId != null ? NumbersKt.parseLongOrNull(organizationId) : null;
                long organizationIdValue = parsedOrganizationId != null ? parsedOrganizationId : -1L;
                String accountId = item.getData().getAccountId();
                Long parsedAccountId = accountId != null ? NumbersKt.parseLongOrNull(accountId) : null;
                long accountIdValue = parsedAccountId != null ? parsedAccountId : -1L;
                String lkUserId = item.getData().getLkUserId();
                if (lkUserId != null) {
                    Long parsedLkUserId = NumbersKt.parseLongOrNull(lkUserId);
                    if (parsedLkUserId != null) {
                        lkUserIdValue = parsedLkUserId;
                    }
                }
                SettingsPresenter receiptsPresenter = this.fragment.getPresenter();
                // The state is read from stateValue at this point, not when the updater was
                // created, so it carries the toggle's latest value.
                boolean receiptsState = this.stateValue.state;
                LegalInteractor receiptsUseCase = receiptsPresenter.settingsUseCase;
                // Success goes to ResultCallback kind 2; an error goes to SettingsResultHandler
                // kind 1.
                receiptsPresenter.safeSubscribe(receiptsUseCase.mapError(receiptsUseCase.wrapSingle(receiptsUseCase.legalRepository.changeSettingsRefusalOfPaperReceipts(organizationIdValue, accountIdValue, lkUserIdValue, receiptsState))),
                        new ResultCallback(2), new SettingsResultHandler(receiptsPresenter, 1));
                return Unit2.INSTANCE;
            default:
                SettingsItemsData.Item notificationItem = (SettingsItemsData.Item) obj;
                String configId = notificationItem.getData().getConfigId();
                Integer parsedConfigId = configId != null ? NumbersKt.parseIntOrNull(configId) : null;
                int configIdValue = parsedConfigId != null ? parsedConfigId : -1;
                SettingsPresenter notificationsPresenter = this.fragment.getPresenter();
                boolean notificationsState = this.stateValue.state;
                // Only the notifications path sets view state 8 before its request starts.
                notificationsPresenter.setViewState(8);
                LegalInteractor notificationsUseCase = notificationsPresenter.settingsUseCase;
                // Success is handled by TaskRunner kind 16 with this presenter; errors by
                // SettingsResultHandler kind 0.
                notificationsPresenter.safeSubscribe(notificationsUseCase.mapError(notificationsUseCase.wrapSingle(notificationsUseCase.legalRepository.changeSettingsNotifications(notificationsState, configIdValue))),
                        new TaskRunner(16, notificationsPresenter), new SettingsResultHandler(notificationsPresenter, 0));
                return Unit2.INSTANCE;
        }
    }
}
