/*
 * Serves as one shared click listener for many views, choosing its behaviour from the kind given
 * at construction and casting the untyped target and payload to what that kind expects. Most kinds
 * just pass the payload to a callback held by or reached through the target. A few carry their own
 * logic: showing or hiding a password, four-digit PIN checking, pin-pad erase and digit entry,
 * toggling or opening a service row, expanding an appeal, and opening an image sheet for a news
 * link. Any kind outside 0 to 28 is handled as a theme choice on a settings view.
 */
package app.accounts;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.document.Document;
import app.selratra.ru.selratra.presentation.ui.view.ImageGroupGridView;
import app.selratra.ru.selratra.presentation.ui.view.ImageGroupView;
import app.selratra.ru.selratra.presentation.ui.view.ImageSliderView;
import app.selratra.ru.selratra.presentation.ui.view.InsuranceCardView;
import app.selratra.ru.selratra.presentation.ui.view.PassItemView;
import app.selratra.ru.selratra.presentation.ui.view.PaymentInvoiceCardView;
import app.selratra.ru.selratra.presentation.ui.view.PaymentInvoiceView;
import app.selratra.ru.selratra.presentation.ui.view.RealEstateItemView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptCardView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptKeyValueView;
import app.selratra.ru.selratra.presentation.ui.view.SuggestView;
import app.selratra.ru.selratra.presentation.ui.view.ValueView;
import app.selratra.ru.selratra.presentation.ui.view.votes.VoteItemView;
import app.selratra.ru.selratra.presentation.ui.view.votes.VoteResultQuestionItemView;

import app.ui.list.AccountListAdapter;
import app.ui.list.ListItemHolder;
import app.ui.selection.SelectionAdapter;
import pin.PinMode;
import pincode2.PinCodeFragment;
import app.ui.pinmask.PinHost;
import pinpad.MaskCell;
import app.ui.pinpad.KeyType;
import views.ViewUtils;
import protection.PinCodeProtectionPresenter;
import kotlin.Pair;
import app.ui.list2.AppTheme;
import kotlin.jvm.functions.Function1;
import app.dispatch.ActionDispatcher;
import app.dispatch.ActionFunction;
import app.counter.adapters.HistoryViewHolder;
import app.counter.listeners.PinCodeDialogFragment;
import app.counter.listeners.PinCodeListener;
import app.secure.SecurePrefs;
import app.services.ServiceAdapter;
import app.services.ServiceViewHolder;
import servicemodels.ServiceItemModel;
import account.model.PersonalAccountPresentationModel;
import appeals.list.AppealsListAdapter;
import appeals.AppealItem;
import auth.biometric.AuthModeArgs;
import auth.biometric.AuthScreenKey;
import auth.biometric.PinCodeSettingFragment;
import calendar.ActionItem;
import calendar.ActionResult;
import calendar.DetailsWebViewFragment;
import navigation.NavigationUtils;
import news.details.NewsDetailsFragment;
import pass.ui.CardItem;
import pass.ui.DetailedCardItem;
import pass.ui.ImageItem;
import pass.ui.KeyValueItem;
import pass.ui.MenuItemValue;
import pass.ui.MultiTypeAdapter;
import pass.ui.MultiTypeAdapter2;
import pass.ui.PreviewOriginalText;
import pass.ui.ReceiptSummary2;
import pass.ui.ServiceRow;
import pass.ui.StatusRow;
import pass.ui.SuggestValue;
import pass.ui.ValueItem2;
import presentation.webview.args.ImageDetailsBottomSheetFragment;
import presentation.webview.args.WebViewArgs;
import settings.requestable.SwitchCallback;
import vote.display.VoteHeader;
import vote.result.LambdaDispatcher;
import vote.result.VoteContentAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import ru.selratra.sdk.uikit.pinpad.model.Key;
import ru.selratra.sdk.uikit.pinpad.view.InputPinMaskView;
import ru.selratra.sdk.uikit.view.AppThemeSettingView;

/**
 * Both target and payload are plain Objects. A kind paired with the wrong types compiles but
 * throws ClassCastException on the first click.
 */
public final class ClickDispatchListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Arguments come in the order target, kind, payload, which differs from the field order, so
     * callers must keep that order.
     */
    public ClickDispatchListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // This is the accounts package's own MultiTypeAdapter, written out in full because
                // the pass.ui class of the same name is imported.
                app.accounts.MultiTypeAdapter fragment = (app.accounts.MultiTypeAdapter) target;
                PersonalAccountPresentationModel account = (PersonalAccountPresentationModel) payload;
                fragment.listener.invoke(account);
                break;
            }
            case 1: {
                EditText editText = (EditText) target;
                ImageView ivShow = (ImageView) payload;
                TransformationMethod method;
                int iconResId;
                // A masked field becomes visible and shows the "on" icon. Any other
                // transformation, null included, counts as visible and becomes masked with the
                // "off" icon.
                if (Intrinsics.areEqual(editText.getTransformationMethod(), PasswordTransformationMethod.getInstance())) {
                    method = HideReturnsTransformationMethod.getInstance();
                    Intrinsics.checkNotNullExpressionValue(method, "getInstance(...)");
                    iconResId = app.selratra.ru.selratra.R.drawable.ic_toggle_pass_on;
                } else {
                    method = PasswordTransformationMethod.getInstance();
                    Intrinsics.checkNotNullExpressionValue(method, "getInstance(...)");
                    iconResId = app.selratra.ru.selratra.R.drawable.ic_toggle_pass_off;
                }
                ivShow.setImageResource(iconResId);
                // The cursor offset is saved before the transformation is swapped and restored
                // after, so the cursor stays where the user left it.
                int selectionStart = editText.getSelectionStart();
                editText.setTransformationMethod(method);
                editText.setSelection(selectionStart);
                break;
            }
            case 2: {
                AccountListAdapter adapter = (AccountListAdapter) target;
                ListItemHolder holder = (ListItemHolder) payload;
                ArrayList items = adapter.items;
                // The row position indexes the adapter's list. The source callback runs only for
                // an account that is not already selected, so tapping the current account does
                // nothing.
                if (!((PersonalAccountPresentationModel) items.get(holder.getPosition())).selected) {
                    adapter.source.invoke(items.get(holder.getPosition()));
                }
                break;
            }
            case 3: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) target;
                CardItem item = (CardItem) payload;
                // The click is passed to the adapter's owner, cast to LambdaDispatcher, instead of
                // to the adapter itself.
                LambdaDispatcher action = (LambdaDispatcher) adapter.owner;
                action.invoke(item);
                break;
            }
            case 4: {
                ImageGroupGridView view2 = (ImageGroupGridView) target;
                ImageItem item = (ImageItem) payload;
                ((kotlin.jvm.functions.Function2) (Object) view2.getOnClickImage()).invoke(null, item);
                break;
            }
            case 5: {
                ImageGroupView view2 = (ImageGroupView) target;
                ImageItem item = (ImageItem) payload;
                view2.getOnClickImage().invoke(item);
                break;
            }
            case 6: {
                ImageSliderView view2 = (ImageSliderView) target;
                PreviewOriginalText item = (PreviewOriginalText) payload;
                // The callback gets the item's original value, not its preview.
                view2.getOnClick().invoke(item.original);
                break;
            }
            case 7: {
                InsuranceCardView view2 = (InsuranceCardView) target;
                LambdaDispatcher action = (LambdaDispatcher) payload;
                // Sends the state the click asks for without flipping the switch here. For
                // example, a checked switch sends false, and the receiver decides whether to
                // change it.
                action.invoke(!view2.getTurnOnSwitch().isChecked());
                break;
            }
            case 8: {
                // Kinds 8 to 15 hand the row's item to the callback held in target unchanged.
                Function1 callback = (Function1) target;
                DetailedCardItem item = (DetailedCardItem) payload;
                Object defaultValue = PassItemView.class;
                callback.invoke(item);
                break;
            }
            case 9: {
                SwitchCallback callback = (SwitchCallback) target;
                StatusRow item = (StatusRow) payload;
                Object initialValue = PaymentInvoiceCardView.class;
                callback.invoke(item);
                break;
            }
            case 10: {
                Function1 callback = (Function1) target;
                ServiceRow item = (ServiceRow) payload;
                Object defaultValue = PaymentInvoiceView.class;
                callback.invoke(item);
                break;
            }
            case 11: {
                ActionFunction callback = (ActionFunction) target;
                MenuItemValue item = (MenuItemValue) payload;
                Object defaultValue = RealEstateItemView.class;
                callback.invoke(item);
                break;
            }
            case 12: {
                Function1 callback = (Function1) target;
                ReceiptSummary2 item = (ReceiptSummary2) payload;
                Object defaultValue = ReceiptCardView.class;
                callback.invoke(item);
                break;
            }
            case 13: {
                Function1 callback = (Function1) target;
                KeyValueItem item = (KeyValueItem) payload;
                Object defaultValue = ReceiptKeyValueView.class;
                callback.invoke(item);
                break;
            }
            case 14: {
                ActionDispatcher callback = (ActionDispatcher) target;
                SuggestValue item = (SuggestValue) payload;
                Object defaultValue = SuggestView.class;
                callback.invoke(item);
                break;
            }
            case 15: {
                Function1 callback = (Function1) target;
                ValueItem2 item = (ValueItem2) payload;
                Object defaultValue = ValueView.class;
                callback.invoke(item);
                break;
            }
            case 16: {
                DetailsWebViewFragment fragment = (DetailsWebViewFragment) target;
                ActionResult item = (ActionResult) payload;
                // The selection is delivered before the sheet is dismissed.
                // dismissAllowingStateLoss does not throw if the fragment's state is already
                // saved.
                fragment.getOnSelectAction().invoke(item);
                fragment.dismissAllowingStateLoss();
                break;
            }
            case 17: {
                app.accounts.MultiTypeAdapter fragment = (app.accounts.MultiTypeAdapter) target;
                ActionItem item = (ActionItem) payload;
                fragment.listener.invoke(item);
                break;
            }
            case 18: {
                PinCodeSettingFragment fragment = (PinCodeSettingFragment) target;
                PinMode newValue = (PinMode) payload;
                // The chosen PinMode is wrapped in auth-screen args with a null second value and
                // navigated to from the settings fragment.
                NavigationUtils.navigateTo(fragment, new AuthScreenKey(new AuthModeArgs(newValue, null)));
                break;
            }
            case 19: {
                ActionDispatcher callback = (ActionDispatcher) target;
                VoteHeader item = (VoteHeader) payload;
                Object defaultStyle = VoteItemView.class;
                callback.invoke(item);
                break;
            }
            case 20: {
                VoteResultQuestionItemView view2 = (VoteResultQuestionItemView) target;
                String photoUrl = (String) payload;
                // The tapped photo's URL string is passed straight to the view's image callback.
                view2.getOnImageClick().invoke(photoUrl);
                break;
            }
            case 21: {
                MultiTypeAdapter2 adapter = (MultiTypeAdapter2) target;
                String value = (String) payload;
                // The adapter's handler gets the string bound to the clicked row.
                adapter.handler.invoke(value);
                break;
            }
            case 22: {
                PinCodeDialogFragment fragment = (PinCodeDialogFragment) target;
                TextView textView = (TextView) payload;
                // The tapped key's label is taken as the digit and appended to the presenter's pin
                // buffer. The buffer is compared with the stored value under "pin" only when its
                // length is exactly four.
                PinCodeProtectionPresenter presenter = fragment.getPresenter();
                String text = textView.getText().toString();
                Intrinsics.checkNotNullParameter(text, "number");
                SecurePrefs securePrefs = (SecurePrefs) presenter.prefs;
                // Input is taken only while the buffer is shorter than four. A rejected attempt
                // empties it again, so the next tap starts a new attempt.
                if (((String) presenter.pin).length() < 4) {
                    Object object = presenter.pin;
                    StringBuilder sb = new StringBuilder();
                    sb.append((String) object);
                    sb.append(text);
                    presenter.pin = sb.toString();
                    PinCodeDialogFragment view1 = (PinCodeDialogFragment) presenter.view;
                    if (view1 != null) {
                        // Tells the dialog how many characters are now entered so it can show that
                        // many dots.
                        view1.setPinLength(((String) presenter.pin).length());
                    }
                    // Once four digits are entered, compare them with the stored PIN
                    if (((String) presenter.pin).length() == 4 && Intrinsics.areEqual(securePrefs.getPrefs().getString("pin", ""), presenter.pin)) {
                        // On a match, for example stored "1234" after taps 1, 2, 3, 4, the
                        // listener is told first and the dialog is then dismissed.
                        PinCodeDialogFragment view2 = (PinCodeDialogFragment) presenter.view;
                        if (view2 != null) {
                            PinCodeListener pinCodeListener = (PinCodeListener) view2.getListener();
                            if (pinCodeListener != null) {
                                pinCodeListener.onPinCorrect();
                            }
                            view2.dismiss();
                        }
                    } else if (((String) presenter.pin).length() == 4 && !Intrinsics.areEqual(securePrefs.getPrefs().getString("pin", ""), presenter.pin)) {
                        PinCodeDialogFragment view3 = (PinCodeDialogFragment) presenter.view;
                        if (view3 != null) {
                            ViewUtils.setVisible((ImageView) view3.getBinding().sideIcon, false);
                            view3.updatePinDots(0);
                        }
                        Fragment dialogFragment = (PinCodeDialogFragment) presenter.view;
                        if (dialogFragment != null) {
                            Toast.makeText(dialogFragment.requireContext(), R.string.pin_code_message_current_error, Toast.LENGTH_SHORT).show();
                        }
                        // Clears the buffer so the next attempt starts from zero.
                        presenter.pin = "";
                    }
                }
                break;
            }
            case 23: {
                app.accounts.MultiTypeAdapter fragment = (app.accounts.MultiTypeAdapter) target;
                Document document = (Document) payload;
                // The adapter's listener is cast to Function1 and given the tapped document.
                Function1 callback = (Function1) fragment.listener;
                callback.invoke(document);
                break;
            }
            case 24: {
                SelectionAdapter adapter = (SelectionAdapter) target;
                ListItemHolder holder = (ListItemHolder) payload;
                ArrayList items = adapter.items;
                // areEqual uses equals and accepts nulls. The listener runs only when the tapped
                // item differs from the current selection.
                if (!Intrinsics.areEqual(items.get(holder.getPosition()), adapter.selected)) {
                    adapter.listener.invoke(items.get(holder.getPosition()));
                }
                break;
            }
            case 25: {
                VoteContentAdapter adapter = (VoteContentAdapter) target;
                Key key = (Key) payload;
                // The adapter's extra is the pin host. When it is null the tap is ignored.
                PinHost pinHost = (PinHost) adapter.extra;
                if (pinHost != null) {
                    PinCodeFragment pinCodeFragment = (PinCodeFragment) pinHost;
                    // Key id -2 erases the last entered digit
                    if (key.getId() == -2) {
                        InputPinMaskView inputPinMaskView = pinCodeFragment.pinMaskView;
                        if (inputPinMaskView == null) {
                            // Reading the mask view before it is set throws
                            // UninitializedPropertyAccessException with this property name.
                            Intrinsics.throwUninitializedPropertyAccessException("inputPinMaskIPMV");
                            throw null;
                        }
                        HashMap maskItems = inputPinMaskView.cells;
                        inputPinMaskView.setError(null, false);
                        // Scans cells from id 3 down to 0 and clears only the highest-numbered
                        // filled one, then returns. For example, with cells 0 and 1 filled, cell 1
                        // is cleared. If no cell is filled, nothing changes.
                        for (int id = 3; -1 < id; id--) {
                            MaskCell maskItem = (MaskCell) maskItems.get(Integer.valueOf(id));
                            if (maskItem != null && maskItem.isFilled()) {
                                inputPinMaskView.setError(null, false);
                                // Clears only when the id is below the number of cells in the map.
                                if (id < maskItems.size()) {
                                    MaskCell maskItem2 = (MaskCell) maskItems.get(Integer.valueOf(id));
                                    if (maskItem2 != null) {
                                        // Sets the digit to -1, drops the selection and error
                                        // flags, and redraws the cell. update then refreshes the
                                        // whole mask.
                                        maskItem2.digit = -1;
                                        maskItem2.selected = false;
                                        maskItem2.error = false;
                                        maskItem2.refresh();
                                    }
                                }
                                inputPinMaskView.update();
                                return;
                            }
                        }
                    } else if (key.getType() == KeyType.DIGIT) {
                        InputPinMaskView inputPinMaskView2 = pinCodeFragment.pinMaskView;
                        if (inputPinMaskView2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("inputPinMaskIPMV");
                            throw null;
                        }
                        Collection precondition = inputPinMaskView2.cells.values();
                        if (precondition == null || !precondition.isEmpty()) {
                            Iterator it = precondition.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    return;
                                } else if (!((MaskCell) it.next()).isFilled()) {
                                    InputPinMaskView inputPinMaskView3 = pinCodeFragment.pinMaskView;
                                    if (inputPinMaskView3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("inputPinMaskIPMV");
                                        throw null;
                                    }
                                    // Runs once, when the first unfilled cell is found. Which cell
                                    // set fills is left to the mask view.
                                    inputPinMaskView3.set(key.getId());
                                    return;
                                }
                            }
                        } else {
                            return;
                        }
                    }
                    return;
                }
                break;
            }
            case 26: {
                ServiceAdapter adapter = (ServiceAdapter) target;
                ServiceViewHolder holder = (ServiceViewHolder) payload;
                ServiceItemModel item = (ServiceItemModel) adapter.items.get(holder.getPosition());
                String value = item.icon;
                // A service with no icon (null or empty) is toggled in place, flipping both the
                // model's checked flag and the checkbox. For example, an unchecked item becomes
                // checked in both. A service with an icon is opened through onOpen instead.
                if (value == null || value.length() == 0) {
                    item.checked ^= true;
                    CompoundButton checkBox = holder.checkBox;
                    checkBox.setChecked(!checkBox.isChecked());
                } else {
                    adapter.onOpen.invoke(item);
                }
                break;
            }
            case 27: {
                HistoryViewHolder holder = (HistoryViewHolder) target;
                AppealsListAdapter adapter = (AppealsListAdapter) payload;
                ArrayList list = adapter.items;
                int position = holder.getPosition();
                // The bounds check stops a negative or stale position from reaching the list. Such
                // a click is dropped without calling the action.
                if (position >= 0 && position < list.size()) {
                    AppealItem item = (AppealItem) list.get(position);
                    // An appeal is only ever expanded here, never collapsed, and the row is
                    // redrawn only when the flag actually changes. The action still runs on every
                    // valid click.
                    if (!item.expanded) {
                        item.expanded = true;
                        adapter.notifyItemChanged(position);
                    }
                    adapter.action.invoke(item);
                    break;
                } else {
                    return;
                }
            }
            case 28: {
                Fragment fragment = (NewsDetailsFragment) target;
                String url = (String) payload;
                FragmentManager fragmentManager = fragment.getParentFragmentManager();
                // The URL goes into WebViewArgs and then into the sheet's arguments under
                // "arg_value". The sheet is shown on the parent fragment manager with a fixed tag.
                WebViewArgs viewArgs = new WebViewArgs(6, url, null);
                ImageDetailsBottomSheetFragment sheetFragment = new ImageDetailsBottomSheetFragment();
                sheetFragment.setArguments(ViewUtils.toBundle(new Pair("arg_value", viewArgs)));
                sheetFragment.show(fragmentManager, "ImageDetailsSheetFragment");
                break;
            }
            default: {
                AppThemeSettingView view2 = (AppThemeSettingView) target;
                AppTheme theme = (AppTheme) payload;
                // The chosen theme is passed on only while the view reports availability as
                // enabled. Otherwise the click is ignored.
                if (view2.getAvailabilityEnabled()) {
                    view2.getOnClickBlock().invoke(theme);
                }
                break;
            }
        }
    }
}
