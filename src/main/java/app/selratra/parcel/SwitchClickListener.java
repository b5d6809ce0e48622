/*
 * Serves many screens with one listener class. The constructor pairs an integer kind with a target
 * object, and onClick casts the target to the type that kind expects and runs one action: back
 * navigation, a dialog, a presenter call, or a stored callback. Both fields are fixed at
 * construction, so the caller must supply a target whose runtime type matches the kind, or the
 * click fails with ClassCastException. Kinds 0 through 28 each have their own branch, and any
 * other value falls to the default branch, which expects a PassListFragment.
 */
package app.selratra.parcel;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.accounts.AccountsFragment;
import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.fcm.LambdaDispatcher;
import app.selratra.ru.selratra.fcm.PushActionTask;
import app.selratra.ru.selratra.fcm.PushValueSupplier;
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment;
import app.selratra.ru.selratra.presentation.ui.view.ImageGroupView;
import app.selratra.ru.selratra.presentation.ui.view.InsuranceCardView;
import app.selratra.ru.selratra.presentation.ui.view.KeyInputColumnDateView;
import app.selratra.ru.selratra.presentation.ui.view.WarningInfoView;
import app.appeal.create.AppealActionRunnable;
import app.appeal.create.AppealCreateFragment;
import app.selratra.base.BaseMainFragment;
import auth.biometric.AuthModeArgs;
import auth.biometric.AuthScreenKey;
import auth.biometric.PinCodeSettingFragment;
import calendar.SelectingItemFragment;
import callbacks.ActionCallback;
import callbacks.ReceiptsFragment;
import callbacks.ReceiptsPresenter;
import j5.CategoriesFragment;
import j5.DetailsCategoryPresenter;
import categories.CategoryState;
import j5.DetailsCategoryFragment;
import component.ComponentContainer;
import app.account.delete.DeleteAccountFragment;
import app.account.delete.PasswordAction;
import dialogs.Dialogs;
import app.dispatch.ActionDispatcher;
import app.dispatch.DispatchLambda;
import app.ui.list2.FingerprintToggleAction;
import appeal.form.AppealFormAction;
import app.ui.helpers.UiExtensionsKt;
import presentation.menu.MoreFragment;
import pin.PinMode;
import orderform.OrderFormActions;
import orderform.ServiceOrderInfoFragment;
import pass.screen.ActionHandler;
import pass.screen.PassListFragment;
import pincode.PinCodeProtectionFragment;
import app.realestate.account.RealEstateFragment;
import receiptdetails.ReceiptDetailsFragment;
import ru.selratra.sdk.uikit.view.CommentInputView;
import ru.selratra.sdk.uikit.view.FileView;
import ru.selratra.sdk.uikit.view.InfoActionView;
import ru.selratra.sdk.uikit.view.KeyValueLineView;
import ru.selratra.sdk.uikit.view.LocalErrorView;
import ru.selratra.sdk.uikit.view.RateByActionsView;
import ru.selratra.sdk.uikit.view.SearchInputView;
import app.screens.ChangePasswordAction;
import app.screens.ChangePasswordFragment;
import servicemodels.ServiceItemModel;
import vote.result.TypedPayload;

/* Click listener that routes to one of several handlers chosen by {@code kind}. */
public final class SwitchClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. A value outside 0 to 28 does not fail here; it takes the
     * default branch.
     */
    public final int kind;
    /**
     * Receives the action. Its type is checked only when a click happens, by the cast in the
     * chosen branch.
     */
    public final Object target;

    public SwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // getActivity returns null when the fragment is detached, and in that case the
                // click does nothing.
                ComponentActivity activity = ((ContainerTabsFragment) obj).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                    break;
                }
                break;
            case 1:
                ((AccountsFragment) obj).dismiss();
                break;
            case 2:
                // Kinds 2, 21 and 22 each end by invoking a SwitchTask target.
                SwitchTask switchTask = (SwitchTask) obj;
                switchTask.invoke();
                break;
            case 3:
                ActionCallback action = (ActionCallback) obj;
                action.invoke();
                break;
            case 4:
                ((KeyInputColumnDateView) obj).getOnClickCalendar().invoke();
                break;
            case 5:
                DispatchLambda dispatchLambda = (DispatchLambda) obj;
                dispatchLambda.invoke();
                break;
            case 6:
                // The container's dispatcher field is cast to ActionDispatcher and is given the
                // clicked view itself.
                ActionDispatcher actionDispatcher = (ActionDispatcher) ((ComponentContainer) obj).dispatcher;
                actionDispatcher.invoke(view);
                break;
            case 7:
                SelectingItemFragment selectingItemFragment = (SelectingItemFragment) obj;
                // The fragment passes itself to its own onClickAction, so the callback gets the
                // screen that raised the click.
                selectingItemFragment.onClickAction.invoke(selectingItemFragment);
                break;
            case 8:
                ((com.google.android.material.datepicker.MaterialDatePicker) obj).getSelection();
                throw null;
            case 9:
                ChangePasswordFragment changePasswordFragment = (ChangePasswordFragment) obj;
                // The action is handed to runWithInternet rather than run directly. Kinds 13 and
                // 27 follow the same pattern with their own action objects.
                changePasswordFragment.runWithInternet(new ChangePasswordAction(changePasswordFragment, 1));
                break;
            case 10:
                PinCodeSettingFragment pinCodeSettingFragment = (PinCodeSettingFragment) obj;
                // Builds a key for PIN change mode, with a null second argument, and passes it to
                // BaseMainFragment.setRightButton together with this fragment.
                BaseMainFragment.setRightButton(pinCodeSettingFragment, new AuthScreenKey(new AuthModeArgs(PinMode.CHANGE, null)));
                break;
            case 11:
                DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) obj;
                // The delete action is built before the context check. With no context, no alert
                // is shown and the action is never reached. When the alert is shown, the action
                // runs only through the LambdaDispatcher attached to the confirm button.
                PasswordAction passwordAction = new PasswordAction(deleteAccountFragment, 2);
                Context context = deleteAccountFragment.getContext();
                if (context != null) {
                    Dialogs.showAlert(context, null, R.string.delete_account_confirm_message, deleteAccountFragment.getTheme(), null, R.string.confirm, new LambdaDispatcher(5, passwordAction), 376);
                    break;
                }
                break;
            case 12:
                PinCodeProtectionFragment pinCodeProtectionFragment = (PinCodeProtectionFragment) obj;
                // The guard runs before requireActivity and requireContext, which throw
                // IllegalStateException when the fragment is detached. It also skips the alert
                // while the activity is finishing.
                if (pinCodeProtectionFragment.getActivity() != null && !pinCodeProtectionFragment.requireActivity().isFinishing()) {
                    // The returned dialog is stored on the fragment through setBottomSheetDialog.
                    // The reset button runs a LambdaDispatcher built around the fragment.
                    pinCodeProtectionFragment.setBottomSheetDialog(Dialogs.showAlert(pinCodeProtectionFragment.requireContext(), R.string.pin_alert_title, R.string.pin_alert_message, pinCodeProtectionFragment.theme, new BinaryActionDispatcher(20), R.string.reset, new LambdaDispatcher(6, pinCodeProtectionFragment), 120));
                    break;
                }
                break;
            case 13:
                AppealCreateFragment appealCreateFragment = (AppealCreateFragment) obj;
                appealCreateFragment.runWithInternet(new AppealActionRunnable(appealCreateFragment, 9));
                break;
            case 14:
                Fragment moreFragment = (MoreFragment) obj;
                // When the fragment has no activity, the click is ignored. Otherwise a formatted
                // developer message is shown in a confirm dialog, whose OK callback returns Unit
                // and does nothing else.
                FragmentActivity fragmentActivity = moreFragment.getActivity();
                if (fragmentActivity != null) {
                    String text = moreFragment.getString(R.string.developer_message_use_formatted, "https://api.mobile.example");
                    UiExtensionsKt.showConfirmDialog(fragmentActivity, text, fragmentActivity.getString(R.string.ok), () -> kotlin.Unit.INSTANCE);
                    break;
                }
                break;
            case 15:
                BaseMainFragment.setLeftButton((RealEstateFragment) obj, new TypedPayload(2));
                break;
            case 16:
                ((CategoriesFragment) obj).openChosenCategories("only_contacts");
                break;
            case 17:
                DetailsCategoryFragment detailsCategoryFragment = (DetailsCategoryFragment) obj;
                DetailsCategoryPresenter presenter = detailsCategoryFragment.getPresenter();
                // Kotlin's Lazy computes its value once, so the two getValue calls below read the
                // same CategoryState.
                kotlin.Lazy lazy = detailsCategoryFragment.getDetailsArgLazy();
                String mainCategory = ((CategoryState) lazy.getValue()).mainCategory;
                ServiceItemModel service = ((CategoryState) lazy.getValue()).service;
                // The selection is recorded through the presenter's interactor before
                // onBackPressed leaves the screen. requireActivity throws if the fragment has
                // already been detached.
                presenter.interactor.updateSelectedService(service.id, mainCategory, true);
                detailsCategoryFragment.requireActivity().onBackPressed();
                break;
            case 18:
                AppealFormAction appealFormAction = (AppealFormAction) obj;
                appealFormAction.a();
                break;
            case 19:
                PushValueSupplier pushValueSupplier = (PushValueSupplier) obj;
                int fileDefault = FileView.DEFAULT_STATE;
                pushValueSupplier.invoke();
                break;
            case 20:
                PushActionTask pushActionTask = (PushActionTask) obj;
                int infoDefault = InfoActionView.DEFAULT_STATE;
                pushActionTask.invoke();
                break;
            case 21:
                SwitchTask keyValueTask = (SwitchTask) obj;
                int keyValueDefault = KeyValueLineView.DEFAULT_VALUE;
                keyValueTask.invoke();
                break;
            case 22:
                SwitchTask errorTask = (SwitchTask) obj;
                errorTask.invoke();
                break;
            case 23:
                // Kinds 23 and 24 run the same code on a FingerprintToggleAction target.
                FingerprintToggleAction toggleAction = (FingerprintToggleAction) obj;
                toggleAction.invoke();
                break;
            case 24:
                FingerprintToggleAction otherToggleAction = (FingerprintToggleAction) obj;
                otherToggleAction.invoke();
                break;
            case 25:
                SearchInputView searchInputView = (SearchInputView) obj;
                // The text is cleared before onClear fires, so the callback sees an empty field.
                searchInputView.getInputField().setText("");
                searchInputView.getOnClear().invoke();
                break;
            case 26:
                ((receiptdetails.ReceiptsPresenter) ((ReceiptDetailsFragment) obj).getPresenter()).payByForm();
                break;
            case 27:
                ServiceOrderInfoFragment serviceOrderInfoFragment = (ServiceOrderInfoFragment) obj;
                serviceOrderInfoFragment.runWithInternet(new OrderFormActions(serviceOrderInfoFragment, 0));
                break;
            case 28:
                ReceiptsPresenter receiptsPresenter = (ReceiptsPresenter) ((ReceiptsFragment) obj).getPresenter();
                // withSelectedYear gets a LambdaDispatcher that wraps the same presenter instance.
                receiptsPresenter.withSelectedYear(new LambdaDispatcher(11, receiptsPresenter));
                break;
            default:
                // This branch covers every kind not listed above. A target of any other type
                // causes a ClassCastException here.
                PassListFragment passListFragment = (PassListFragment) obj;
                new ActionHandler(passListFragment, 3).invoke();
                break;
        }
    }
}
