/*
 * Routes one callback argument to one of fifteen branches chosen by an integer kind, each working
 * on two objects captured when the instance was built. The branches cover settings item clicks,
 * request attachments, notification categories, pass details, camera selection, camera errors,
 * payment period selection, app rating, request detail actions, vote form progress, and three file
 * downloads. Each branch casts first, second and the argument to the types it expects. A mismatch
 * fails at invoke time with a ClassCastException, not at construction. Every branch returns the
 * same Unit instance, and any Throwable, checked ones included, is rethrown unchanged through
 * sneakyThrow.
 */
package settings.requestable;

import android.content.Context;
import android.os.Build;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.domain.models.form_v2.Option;
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;
import app.selratra.ru.selratra.domain.models.pass.PassVisitorTypeConverterKt;
import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel;
import app.selratra.ru.selratra.domain.models.rateapp.DeviceParameters;
import app.selratra.ru.selratra.domain.models.rateapp.RateAppApiModel;
import app.selratra.ru.selratra.domain.models.request.create_edit.RequestForm;
import app.selratra.ru.selratra.domain.models.settings.NotificationSettingsCategory;
import app.selratra.ru.selratra.domain.models.settings.SettingsItem;
import app.selratra.ru.selratra.domain.models.settings.SettingsNotificationCategory;
import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraInfo;
import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraKeyValue;
import app.selratra.ru.selratra.fcm.PushActionTask;

import app.selratra.base.BaseMainFragment;
import app.selratra.base.BasePresenter;
import app.selratra.base.BaseSupportFragment;

import videocamera2.CameraSelection;

import collections.CollectionUtils;

import bindings.ComponentContainer;

import kotlin.Pair;
import lang.Unit2;

import app.pass.person.FragmentPassPersonDetailsBinding;
import databinding.RequestCreateEditBinding;

import okhttp3.ResponseBody;

import errors.ErrorViewsHost;

import form.model.FormViewModel;

import kotlin.jvm.functions.Function1;

import r2.LocationInteractor;

import pass.ui.ImageGalleryItem;
import pass.ui.StatusRow;
import pass.ui.ValueItem2;

import app.ui.list2.ConfigurableValue;
import app.ui.list2.FileAddingDescription;
import app.ui.list2.KeyValueItem;
import app.ui.list2.RatingState;

import calendar.ActionItem;

import app.model.ThemeColor;

import app.settings.notifications.SettingsItemScreen;
import app.settings.notifications.SettingsNotificationsFragment;

import app.pass.person.PassPersonDetailsFragment;
import app.pass.person.PassPersonDetailsPresenter;
import app.pass.person.AppealFormFragment;

import pass.screen.PassStatusColors;

import paymentinfo.PaymentDetails;
import paymentinfo.PaymentInfo;
import paymentinfo.PaymentPeriod;
import paymentinfo.PaymentSection;

import app.payments.presenter.PaymentFragment;
import app.payments.presenter.PaymentsPresenter;

import auth.biometric.StepKey;
import auth.biometric.StepScreenKey;

import app.ui.helpers.UiExtensionsKt;

import presentation.model.ControlPresentationModel;
import presentation.model.PaidAccrualsButtonPresentationModel;

import app.dispatch.RateAppHandler;
import app.dispatch.RateAppPresenter;
import rateapp.RateDelay;

import app.request.feedback.DetailsRequestFragment;
import app.request.feedback.RequestDetailsPresenter;

import requestedit.ActionSupplier;
import requestedit.FormFieldUpdater;
import requestedit.RequestCreateEditFragment;

import ru.selratra.sdk.uikit.view.GroupFilesAttachmentsWithAddingView;
import ru.selratra.sdk.uikit.view.KeyValueColumnListView;
import ru.selratra.sdk.uikit.view.ProgressDetailsView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import vote.result.TypedPayload;

import settings.SettingsItemArgs;
import settings.SettingsItemFragmentFactory;

import callbacks.ActionCallback;

import themes.Theme;

import app.ui.helpers.UiExtensionsKt;

import app.selratra.util.AppUtils;

import videocamera.CameraPresenter;
import videocamera.VideoCameraListFragment;

import app.jalvanix.VoteContract;
import app.jalvanix.JalvaNixFragment;
import app.jalvanix.VotePresenter;

import form.VoteFormFragment;
import form.VoteFormPresenter;
import form.VoteFormView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

/**
 * Shared callback for several screens; {@code kind} selects which action runs
 * with the captured {@code first} and {@code second} objects.
 */
public final class SwitchCallback implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 13 have their own cases, and any other value, 14
     * or negative alike, falls to the default branch, which copies a vote form download.
     */
    public final int kind;
    /**
     * Captured object whose type and role depend on kind, for example a settings list for kind 0
     * or a presenter for kinds 3, 5, 7, 11 and 12.
     */
    public final Object first;
    /**
     * Second captured object; for some kinds it is a fragment, for others a result callback, a
     * rating string or a holder of the target file.
     */
    public final Object second;

    /**
     * The parameter order is first, kind, second, unlike the field order. Nothing checks that the
     * objects fit the kind; a wrong pairing only shows up as a ClassCastException once invoke
     * runs.
     */
    public SwitchCallback(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Gets its result by switching on kind and running that branch's side effects; the return
     * value is the shared Unit whatever branch runs.
     */
    @Override
    public final Object invoke(Object argument) {
        // The outer try exists so that checked exceptions from the stream copies can leave a
        // method that declares none; the catch hands them to sneakyThrow.
        try {
            kotlin.Unit unit = Unit2.INSTANCE;
            switch (this.kind) {
                case 0: {
                    // Kind 0: first is the list of settings items, second the fragment that owns
                    // them, and the argument is the clicked row.
                    ArrayList items = (ArrayList) first;
                    RequestableSettingsFragment fragment = (RequestableSettingsFragment) second;
                    ValueItem2 clicked = (ValueItem2) argument;
                    // Intrinsics.checkNotNullParameter throws a NullPointerException when the
                    // argument is null, so a null click never reaches the search.
                    Intrinsics.checkNotNullParameter(clicked, "it");
                    SettingsItem item = null;
                    // Linear search by id; when two items share an id the first one in list order
                    // wins.
                    for (Object candidate : items) {
                        if (Intrinsics.areEqual(((SettingsItem) candidate).getId(), clicked.id)) {
                            item = (SettingsItem) candidate;
                            break;
                        }
                    }
                    // A click whose id matches no item does nothing and just returns.
                    if (item != null) {
                        switch (item.getId()) {
                            // This id builds the same SettingsItemArgs with flag 2 as the fallback
                            // after the switch, so it behaves exactly like an unknown id.
                            case "refusal_of_paper_receipts": {
                                SettingsItemArgs args = new SettingsItemArgs(item, null, 2);
                                BaseMainFragment.setRightButton(fragment, new SettingsItemFragmentFactory(args));
                                return unit;
                            }
                            // The PIN protection item ignores the item itself and passes a
                            // StepScreenKey built from step 0.
                            case "pin_code_protection_id": {
                                StepKey stepKey = new StepKey(0);
                                BaseMainFragment.setRightButton(fragment, new StepScreenKey(stepKey));
                                return unit;
                            }
                            // Notification settings use the args type from the notifications
                            // package, which takes only the item.
                            case "notification_settings": {
                                app.settings.notifications.SettingsItemArgs args = new app.settings.notifications.SettingsItemArgs(item);
                                BaseMainFragment.setRightButton(fragment, new SettingsItemScreen(args));
                                return unit;
                            }
                            // The theme item is the only one that goes through setLeftButton, with
                            // a TypedPayload of 8 and no item data.
                            case "app_theme_changing_id":
                                BaseMainFragment.setLeftButton(fragment, new TypedPayload(8));
                                return unit;
                            default:
                                break;
                        }
                        // Fallback for every id not listed above: the item is wrapped with a null
                        // second argument and flag 2.
                        SettingsItemArgs args = new SettingsItemArgs(item, null, 2);
                        BaseMainFragment.setRightButton(fragment, new SettingsItemFragmentFactory(args));
                    }
                    return unit;
                }
                case 1: {
                    // Kind 1: first is the request edit fragment, second the list of files to
                    // show, and the argument is the current request form.
                    RequestCreateEditFragment fragment = (RequestCreateEditFragment) first;
                    List files = (List) second;
                    RequestForm form = (RequestForm) argument;
                    Intrinsics.checkNotNullParameter(form, "$this$withForm");
                    RequestCreateEditBinding binding = fragment.binding;
                    // The binding is read twice; either read throws
                    // UninitializedPropertyAccessException when it has not been set yet, and the
                    // throw null line after it is never reached.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((GroupFilesAttachmentsWithAddingView) binding.groupFilesAttachmentsView).setVisibility(0);
                    RequestCreateEditBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    GroupFilesAttachmentsWithAddingView attachmentsView = (GroupFilesAttachmentsWithAddingView) binding2.groupFilesAttachmentsView;
                    // Placeholder and file name parameters come from the form's file section,
                    // which must be non-null or this line throws.
                    String placeholder = form.getFile().getPlaceholder();
                    String names = form.getFile().getFileParams().getNames();
                    // The FileAddingDescription gets the placeholder, the names and null, plus 12.
                    // The two helpers are both built on the fragment with kind 4, so their later
                    // actions run against this fragment.
                    attachmentsView.bindFiles(files, new FileAddingDescription(placeholder, names, null, 12), fragment.getTheme(),
                            new FormFieldUpdater(fragment, 4), new ActionSupplier(fragment, 4));
                    return unit;
                }
                case 2: {
                    // Kind 2: first is the notifications fragment, second the list of categories,
                    // and the argument is the tapped configurable value.
                    SettingsNotificationsFragment fragment = (SettingsNotificationsFragment) first;
                    Iterable categories = (List) second;
                    ConfigurableValue value = (ConfigurableValue) argument;
                    Intrinsics.checkNotNullParameter(value, "it");
                    Context context = fragment.getContext();
                    // Nothing happens when the fragment has no context or
                    // UiExtensionsKt.areNotificationsEnabled reports false; the tap is dropped
                    // without a message.
                    if (context != null ? UiExtensionsKt.areNotificationsEnabled(context) : false) {
                        // Flattens the notifications of every category into one list, so the id
                        // search below spans all categories in their order.
                        ArrayList<NotificationSettingsCategory.Notification> allNotifications = new ArrayList<>();
                        for (NotificationSettingsCategory category : (Iterable<NotificationSettingsCategory>) categories) {
                            kotlin.collections.CollectionsKt.addAll(allNotifications, category.getNotifications());
                        }
                        NotificationSettingsCategory.Notification notification = null;
                        // First notification whose id equals the tapped value id; no match means
                        // the tap is ignored.
                        for (NotificationSettingsCategory.Notification candidate : allNotifications) {
                            if (Intrinsics.areEqual(candidate.getId(), value.id)) {
                                notification = candidate;
                                break;
                            }
                        }
                        if (notification != null) {
                            String id = notification.getId();
                            String title = notification.getTitle();
                            // Category that contains the selected notification.
                            NotificationSettingsCategory category = null;
                            // A second pass finds the first category whose notifications contain
                            // that id; with duplicate ids across categories this is the earliest
                            // one.
                            for (NotificationSettingsCategory candidate : (Iterable<NotificationSettingsCategory>) categories) {
                                List<NotificationSettingsCategory.Notification> notifications = candidate.getNotifications();
                                boolean contains = false;
                                // An empty notification list cannot contain the id, so such a
                                // category is skipped.
                                if (!notifications.isEmpty()) {
                                    for (NotificationSettingsCategory.Notification entry : notifications) {
                                        if (Intrinsics.areEqual(entry.getId(), notification.getId())) {
                                            contains = true;
                                            break;
                                        }
                                    }
                                }
                                if (contains) {
                                    category = candidate;
                                    break;
                                }
                            }
                            NotificationSettingsCategory.Category categoryInfo;
                            String categoryId;
                            // The category id stays null when no category matched or the match has
                            // no category info.
                            if (category != null && (categoryInfo = category.getCategory()) != null) {
                                categoryId = categoryInfo.getId();
                            } else {
                                categoryId = null;
                            }
                            // A null category id becomes an empty string, because
                            // SettingsNotificationCategory is given a String here.
                            String resolvedCategoryId = categoryId != null ? categoryId : "";
                            SettingsNotificationCategory notificationCategory = new SettingsNotificationCategory(id, title, resolvedCategoryId);
                            // Compared with kind 0, the item slot is null and the notification
                            // category is filled, with flag 1 instead of 2.
                            SettingsItemArgs args = new SettingsItemArgs(null, notificationCategory, 1);
                            BaseMainFragment.setRightButton(fragment, new SettingsItemFragmentFactory(args));
                            return unit;
                        }
                        return unit;
                    }
                    return unit;
                }
                case 3: {
                    // Kind 3: first is the pass details presenter, second a callback for the
                    // loaded values, and the argument is the details response.
                    PassPersonDetailsPresenter presenter = (PassPersonDetailsPresenter) first;
                    Function1 onLoaded = (Function1) second;
                    PassApiModel.PassDetailsResponse response = (PassApiModel.PassDetailsResponse) argument;
                    Intrinsics.checkNotNullParameter(response, "response");
                    Iterable pass = response.getPass();
                    // Each PassListKeyValue is converted in order, so the new list keeps the
                    // response order and has the same size.
                    ArrayList<PassKeyValue> keyValues = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(pass, 10));
                    for (PassApiModel.PassListKeyValue value : (Iterable<PassApiModel.PassListKeyValue>) pass) {
                        keyValues.add(PassVisitorTypeConverterKt.convertToPassKeyValue(value));
                    }
                    // The list returned by getKeyValues is cleared and refilled, not replaced with
                    // a new list object.
                    ArrayList stored = presenter.getKeyValues();
                    stored.clear();
                    stored.addAll(keyValues);
                    // State 3 is passed when the response held no values and state 4 otherwise,
                    // e.g. a response with 5 entries gives 4.
                    int state = keyValues.isEmpty() ? 3 : 4;
                    AppealFormFragment view = (AppealFormFragment) presenter.getView();
                    if (view != null) {
                        ((PassPersonDetailsFragment) view).onStateChanged(state);
                    }
                    // The view is read again here, and the rows below are built only when a view
                    // is attached.
                    AppealFormFragment view1 = (AppealFormFragment) presenter.getView();
                    if (view1 != null) {
                        PassPersonDetailsFragment fragment = (PassPersonDetailsFragment) view1;
                        fragment.updateTitle();
                        PassPersonDetailsPresenter fragmentPresenter = fragment.getPresenter();
                        ArrayList<PassKeyValue> visible = new ArrayList<>();
                        // Rows are taken from the fragment presenter's key values, skipping any
                        // whose key is in its hiddenKeys.
                        for (Object candidate : fragmentPresenter.getKeyValues()) {
                            PassKeyValue keyValue = (PassKeyValue) candidate;
                            if (!fragmentPresenter.hiddenKeys.contains(keyValue.getKey())) {
                                visible.add(keyValue);
                            }
                        }
                        // One theme from resolveStartTheme is shared by every row.
                        Theme theme = fragment.resolveStartTheme();
                        ArrayList<KeyValueItem> rows = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(visible, 10));
                        for (PassKeyValue keyValue : visible) {
                            String label = keyValue.getLabel();
                            String value = keyValue.getValue();
                            PassKeyValue.Option option;
                            String status;
                            ThemeColor statusColor;
                            // A status color is chosen only for the row keyed "status" that has an
                            // option with a non-null status; every other row gets a null color.
                            if (Intrinsics.areEqual(keyValue.getKey(), "status") && (option = keyValue.getOption()) != null
                                    && (status = option.getStatus()) != null) {
                                // String matching is exact and case sensitive, so "Active" falls
                                // to the neutral color.
                                switch (status) {
                                    case "active":
                                        statusColor = PassStatusColors.active;
                                        break;
                                    case "agreed":
                                        statusColor = PassStatusColors.agreed;
                                        break;
                                    case "inwork":
                                        statusColor = PassStatusColors.inWork;
                                        break;
                                    case "blocked":
                                        statusColor = PassStatusColors.blocked;
                                        break;
                                    case "refused":
                                        statusColor = PassStatusColors.refused;
                                        break;
                                    default:
                                        // "closed" and unknown statuses
                                        statusColor = PassStatusColors.neutral;
                                        break;
                                }
                            } else {
                                statusColor = null;
                            }
                            // Each row carries label, value, null, the shared theme and the status
                            // color, plus 12.
                            rows.add(new KeyValueItem(label, value, null, theme, statusColor, 12));
                        }
                        // Same lateinit check as the other branches: a missing binding throws
                        // instead of skipping the update.
                        FragmentPassPersonDetailsBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((KeyValueColumnListView) binding.keyValuesColumnListView).setItems(rows);
                    }
                    // The callback receives the converted list even when no view is attached, so
                    // callers get the data whatever the screen state.
                    onLoaded.invoke(keyValues);
                    return unit;
                }
                case 4: {
                    // Kind 4: first is the list of cameras, second the camera list fragment, and
                    // the argument is the tapped gallery item.
                    Iterable cameras = (List) first;
                    VideoCameraListFragment fragment = (VideoCameraListFragment) second;
                    ImageGalleryItem galleryItem = (ImageGalleryItem) argument;
                    Intrinsics.checkNotNullParameter(galleryItem, "value");
                    VideoCameraInfo info = null;
                    // First camera whose id equals the gallery item id; unmatched taps do nothing.
                    for (Object candidate : cameras) {
                        if (Intrinsics.areEqual(((VideoCameraInfo) candidate).getId(), galleryItem.id)) {
                            info = (VideoCameraInfo) candidate;
                            break;
                        }
                    }
                    if (info != null) {
                        // Only the first image is passed on; a camera with no images gives a null
                        // image.
                        VideoCameraInfo.Image image = !info.getImages().isEmpty()
                                ? (VideoCameraInfo.Image) info.getImages().get(0) : null;
                        VideoCameraKeyValue infoId = info.getInfoId();
                        String value;
                        // The value comes from infoId, and info.getValue() is used when infoId or
                        // its value is null.
                        if (infoId == null || (value = infoId.getValue()) == null) {
                            value = info.getValue();
                        }
                        // The selection, with a trailing null, is sent through setLeftButton in a
                        // TypedPayload of 9.
                        CameraSelection args = new CameraSelection(value, info, image, null);
                        BaseMainFragment.setLeftButton(fragment, new TypedPayload(9, args));
                    }
                    return unit;
                }
                case 5: {
                    // Kind 5: first is the camera presenter, second an error callback, and the
                    // argument is the error.
                    BasePresenter presenter = (CameraPresenter) first;
                    Function1 onError = (Function1) second;
                    Throwable error = (Throwable) argument;
                    Intrinsics.checkNotNullParameter(error, "error");
                    // The presenter's base error handling runs before the caller's callback, so
                    // the callback sees the error after onBaseError has handled it.
                    presenter.onBaseError(error);
                    onError.invoke(error);
                    return unit;
                }
                case 6: {
                    // Kind 6: first is the list of payment sections, second the payment fragment,
                    // and the argument is the chosen action item.
                    PaymentFragment fragment = (PaymentFragment) second;
                    ActionItem actionItem = (ActionItem) argument;
                    Intrinsics.checkNotNullParameter(actionItem, "value");
                    // A section matches when the string that c_2.f returns for the fragment
                    // context and the section id equals the action item text; the first match
                    // wins.
                    Iterator iterator = ((Iterable) first).iterator();
                    PaymentSection section = null;
                    while (iterator.hasNext()) {
                        PaymentSection candidate = (PaymentSection) iterator.next();
                        // requireContext is called for each candidate, so this throws
                        // IllegalStateException if the fragment is not attached.
                        if (Intrinsics.areEqual(com.bumptech.glide.c_2.f(fragment.requireContext(), candidate.id), actionItem.text)) {
                            section = candidate;
                            break;
                        }
                    }
                    // With no matching section, or no current payment or details, nothing is
                    // updated.
                    if (section != null) {
                        PaymentsPresenter presenter = (PaymentsPresenter) fragment.getPresenter();
                        List sectionItems = section.items;
                        PaymentInfo payment = presenter.currentPayment;
                        if (payment != null) {
                            PaymentDetails details = payment.details;
                            if (details != null) {
                                double commissionPercent = details.commissionPercent;
                                // The existing sum id is kept; only the amount is replaced from
                                // the section items.
                                Object sumId = details.sum.getFirst();
                                Pair sumItem = null;
                                for (Object candidate : sectionItems) {
                                    if (Intrinsics.areEqual(((Pair) candidate).getFirst(), details.sum.getFirst())) {
                                        sumItem = (Pair) candidate;
                                        break;
                                    }
                                }
                                // The amount comes from the section item whose first component
                                // equals the sum id, e.g. items (rent, 1000.0) and (fee, 50.0)
                                // with sum id rent give 1000.0. A missing item gives 0.0.
                                Double sum = sumItem != null ? ((Number) sumItem.getSecond()).doubleValue() : 0.0;
                                // details.sum is replaced with a new pair rather than changed in
                                // place, and the same holds for surcharge below.
                                details.sum = new Pair(sumId, sum);
                                Object totalId = details.surcharge.getFirst();
                                Pair totalItem = null;
                                for (Object candidate : sectionItems) {
                                    if (Intrinsics.areEqual(((Pair) candidate).getFirst(), details.surcharge.getFirst())) {
                                        totalItem = (Pair) candidate;
                                        break;
                                    }
                                }
                                // Surcharge follows the same lookup by its own id, again with 0.0
                                // when the section has no matching item.
                                Double total = totalItem != null ? ((Number) totalItem.getSecond()).doubleValue() : 0.0;
                                details.surcharge = new Pair(totalId, total);
                                PaymentPeriod period = details.period;
                                String periodId = section.id;
                                // A null section id makes this check throw a NullPointerException
                                // before the period is changed.
                                Intrinsics.checkNotNullParameter(periodId, "<set-?>");
                                // The period value becomes the section id, which the view reads
                                // back just after.
                                period.value = periodId;
                                // getView is read again before each setter, so a view detached
                                // midway only skips the remaining updates.
                                PaymentFragment view = (PaymentFragment) presenter.getView();
                                if (view != null) {
                                    view.setPeriod(details.period.value);
                                }
                                PaymentFragment view1 = (PaymentFragment) presenter.getView();
                                if (view1 != null) {
                                    view1.setSum(((Number) details.sum.getSecond()).doubleValue());
                                }
                                PaymentFragment view2 = (PaymentFragment) presenter.getView();
                                if (view2 != null) {
                                    view2.setSurcharge(((Number) details.surcharge.getSecond()).doubleValue());
                                }
                                PaymentFragment view3 = (PaymentFragment) presenter.getView();
                                if (view3 != null) {
                                    // Commission is the sum times the percent over 100, e.g. sum
                                    // 1000.0 at 2.5 percent gives 25.0.
                                    view3.setCommission(((Number) details.sum.getSecond()).doubleValue() * commissionPercent / 100);
                                }
                                PaymentFragment view4 = (PaymentFragment) presenter.getView();
                                if (view4 != null) {
                                    // Total is the sum times (1 + percent / 100). For example, sum
                                    // 1000.0 with 2.5 percent gives 1025.0. Total here is not the
                                    // details.surcharge field, which is shown as the surcharge.
                                    view4.setTotal((commissionPercent / 100 + 1) * ((Number) details.sum.getSecond()).doubleValue());
                                }
                                PaymentFragment view5 = (PaymentFragment) presenter.getView();
                                if (view5 != null) {
                                    // Paying is enabled only when that computed total is non-zero
                                    // and details.canPay is true. An unmatched sum (0.0)
                                    // therefore always disables the button.
                                    view5.setPayButtonEnabled((commissionPercent / 100 + 1) * ((Number) details.sum.getSecond()).doubleValue() == 0.0
                                            || !details.canPay ? false : true);
                                }
                                return unit;
                            }
                        }
                    }
                    return unit;
                }
                case 7: {
                    // Kind 7: first is the rating presenter, second the rating string, and the
                    // argument is a Boolean flag sent with the request.
                    RateAppPresenter presenter = (RateAppPresenter) first;
                    String rating = (String) second;
                    // Unboxing a null argument here throws a NullPointerException.
                    boolean booleanValue = (Boolean) argument;
                    // The rating view is closed before the device data is collected and the
                    // request is sent.
                    ErrorViewsHost view = (ErrorViewsHost) presenter.getView();
                    if (view != null) {
                        view.closeRating();
                    }
                    // First non-loopback IPv4 address of the device, or an empty string.
                    String hostAddress = "";
                    // A null enumeration leaves the address empty.
                    Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                    if (networkInterfaces != null) {
                        ArrayList<NetworkInterface> interfaces = Collections.list(networkInterfaces);
                        Intrinsics.checkNotNullExpressionValue(interfaces, "list(...)");
                        ArrayList<String> addresses = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(interfaces, 10));
                        // Interfaces are checked in the order the system lists them, and the
                        // search stops at the first interface with a match.
                        for (NetworkInterface networkInterface : interfaces) {
                            Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                            InetAddress found = null;
                            if (inetAddresses != null) {
                                ArrayList<InetAddress> candidates = Collections.list(inetAddresses);
                                Intrinsics.checkNotNullExpressionValue(candidates, "list(...)");
                                for (InetAddress address : candidates) {
                                    // Only IPv4 addresses count; IPv6 and loopback addresses are
                                    // skipped.
                                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                                        found = address;
                                        break;
                                    }
                                }
                            }
                            if (found != null) {
                                hostAddress = found.getHostAddress();
                                break;
                            }
                            addresses.add(null);
                        }
                    }
                    // Manufacturer, model and OS release come from android.os.Build, with
                    // "Android" as a fixed platform name.
                    String manufacturer = Build.MANUFACTURER;
                    Intrinsics.checkNotNullExpressionValue(manufacturer, "MANUFACTURER");
                    String model = Build.MODEL;
                    Intrinsics.checkNotNullExpressionValue(model, "MODEL");
                    String release = Build.VERSION.RELEASE;
                    Intrinsics.checkNotNullExpressionValue(release, "RELEASE");
                    DeviceParameters parameters = new DeviceParameters(hostAddress, manufacturer, model, "Android", release);
                    String appName = AppUtils.getFlavorAppName();
                    String timeZoneId;
                    // If the default time zone id cannot be read, an empty string is sent in its
                    // place.
                    try {
                        timeZoneId = TimeZone.getDefault().getID();
                        Intrinsics.checkNotNull(timeZoneId);
                    } catch (Exception e) {
                        timeZoneId = "";
                    }
                    // The request bundles device data, the rating, the app name, a fixed version
                    // string, the flag, the time zone id and null.
                    RateAppApiModel.RateAppRequest request = new RateAppApiModel.RateAppRequest(parameters, rating, appName,
                            "2.7.3", booleanValue, timeZoneId, null);
                    LocationInteractor interactor = presenter.rateAppUseCase;
                    // The repository call is wrapped twice by the interactor and subscribed
                    // through the presenter, with two RateAppHandler instances of kinds 0 and 1
                    // built on the same presenter.
                    presenter.safeSubscribe(interactor.wrapObservable(interactor.wrapCompletable(interactor.locationRepository.rateApp(request))),
                            new RateAppHandler(presenter, 0), new RateAppHandler(presenter, 1));
                    // The next prompt is scheduled right away, before the request completes: SHORT
                    // when the flag is true and LONG otherwise.
                    presenter.scheduleNextRate(booleanValue ? RateDelay.SHORT : RateDelay.LONG);
                    return unit;
                }
                case 8: {
                    // Kind 8: first is the file list and second the request details fragment; the
                    // two-argument constructor below fills them in this order.
                    BaseSupportFragment fragment = (DetailsRequestFragment) second;
                    ArrayList files = (ArrayList) first;
                    app.model.File file = (app.model.File) argument;
                    Intrinsics.checkNotNullParameter(file, "it");
                    // The chosen file, the list and the fragment go into a PushActionTask with 12,
                    // which runs through runWithInternet.
                    fragment.runWithInternet(new PushActionTask(files, file, fragment, 12));
                    return unit;
                }
                case 9: {
                    // Kind 9: first is the details fragment and second the control model; the
                    // rating state argument is only checked for null.
                    BaseSupportFragment fragment = (DetailsRequestFragment) first;
                    ControlPresentationModel control = (ControlPresentationModel) second;
                    Intrinsics.checkNotNullParameter((RatingState) argument, "it");
                    // ActionCallback kind 23 carries the control model into runWithInternet.
                    fragment.runWithInternet(new ActionCallback(fragment, 23, control));
                    return unit;
                }
                case 10: {
                    // Kind 10: like kind 9, but with the paid accruals button model and
                    // ActionCallback kind 22.
                    BaseSupportFragment fragment = (DetailsRequestFragment) first;
                    PaidAccrualsButtonPresentationModel button = (PaidAccrualsButtonPresentationModel) second;
                    // The status row argument is only checked for null; its contents are not used.
                    Intrinsics.checkNotNullParameter((StatusRow) argument, "<unused var>");
                    fragment.runWithInternet(new ActionCallback(fragment, 22, button));
                    return unit;
                }
                case 11: {
                    // Kind 11: first is the request details presenter, second the holder whose q
                    // field names the target file, and the argument is the downloaded response
                    // body.
                    RequestDetailsPresenter presenter = (RequestDetailsPresenter) first;
                    rh.u_2 fileRef = (rh.u_2) second;
                    ResponseBody source = (ResponseBody) argument;
                    Intrinsics.checkNotNullParameter(source, "it");
                    // State 4 is set before the copy starts, so a failing copy still leaves the
                    // presenter in that state.
                    presenter.setState(4);
                    InputStream input = source.byteStream();
                    // Copy the downloaded data into the target file, closing both streams.
                    try {
                        // fileRef.q must already hold the target File when this callback
                        // runs, because it is read here and again when opening.
                        FileOutputStream output = new FileOutputStream((File) fileRef.q);
                        // If the copy throws, c_2.d gets the output stream and the error, then the
                        // error is rethrown to the outer catch.
                        try {
                            android.support.v4.media.session.a_2.f(input, output);
                        } catch (Throwable error) {
                            com.bumptech.glide.c_2.d(output, error);
                            throw error;
                        }
                        // The output is closed only after a copy that succeeded; the input is
                        // closed after the outer block.
                        output.close();
                    } catch (Throwable error) {
                        // The rethrow sits in a try-finally so that c_2.d receives the input
                        // stream and the error before the error leaves this branch and the view is
                        // never asked to open the file.
                        try {
                            throw error;
                        } finally {
                            com.bumptech.glide.c_2.d(input, error);
                        }
                    }
                    input.close();
                    // The file is opened only when a view is attached; the copy still happens
                    // without one.
                    DetailsRequestFragment view = (DetailsRequestFragment) presenter.getView();
                    if (view != null) {
                        view.openFile((File) fileRef.q);
                    }
                    return unit;
                }
                case 12: {
                    // Kind 12: first is the vote presenter, second an ObjectRef whose element is
                    // the target file, and the argument is the response body.
                    VotePresenter presenter = (VotePresenter) first;
                    ObjectRef fileRef = (ObjectRef) second;
                    ResponseBody source = (ResponseBody) argument;
                    Intrinsics.checkNotNullParameter(source, "it");
                    // Notice 4 is shown before the copy, in the same spot where kind 11 sets its
                    // state.
                    presenter.showNotice(4);
                    InputStream input = source.byteStream();
                    // Copy the downloaded data into the target file, closing both streams.
                    try {
                        // The ObjectRef must hold a File by now; a null element makes
                        // FileOutputStream throw a NullPointerException before anything is
                        // written.
                        FileOutputStream output = new FileOutputStream((File) fileRef.element);
                        try {
                            android.support.v4.media.session.a_2.f(input, output);
                        } catch (Throwable error) {
                            com.bumptech.glide.c_2.d(output, error);
                            throw error;
                        }
                        output.close();
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            com.bumptech.glide.c_2.d(input, error);
                        }
                    }
                    input.close();
                    // Unlike kind 11, the view also receives the file name, taken from the same
                    // File.
                    VoteContract view = (VoteContract) presenter.getView();
                    if (view != null) {
                        File file = (File) fileRef.element;
                        ((JalvaNixFragment) view).openFile(file, file.getName());
                    }
                    return unit;
                }
                case 13: {
                    // Kind 13: first is the vote form fragment, second the view container, and the
                    // argument is the form model whose answered fields are counted.
                    VoteFormFragment fragment = (VoteFormFragment) first;
                    ComponentContainer container = (ComponentContainer) second;
                    FormViewModel form = (FormViewModel) argument;
                    Intrinsics.checkNotNullParameter(form, "formUI");
                    ArrayList<Field> fields = form.fields;
                    int answered;
                    // An empty field list gives 0 answered out of 0.
                    if (fields.isEmpty()) {
                        answered = 0;
                    } else {
                        answered = 0;
                        for (Field field : fields) {
                            // By default a field counts as answered when its answers text is not
                            // empty.
                            boolean isAnswered = field.getAnswers().length() > 0;
                            boolean isTextArea = false;
                            boolean hasText = false;
                            // The last selected option decides whether a free-text answer is required.
                            for (String selected : field.getValues()) {
                                Iterable<Option> options = field.getOptions();
                                if (options != null) {
                                    Option option = null;
                                    for (Option candidate : options) {
                                        if (Intrinsics.areEqual(candidate.getValue(), selected)) {
                                            option = candidate;
                                            break;
                                        }
                                    }
                                    if (option != null) {
                                        // The text area check reads the option label's own field,
                                        // not the outer field.
                                        Field optionField = option.getLabel().getField();
                                        Field.Type optionType = optionField.getTypeValue();
                                        // A selected value with no matching option leaves the
                                        // flags from the previous match unchanged.
                                        isTextArea = optionType != null ? optionType.isTextArea() : false;
                                        hasText = optionField.getValue().length() > 0;
                                    }
                                }
                            }
                            // The date check uses the outer field's type and value, whatever
                            // options were selected.
                            Field.Type type = field.getTypeValue();
                            boolean isDate = type != null ? type.isDate() : false;
                            boolean hasDate = fragment.isValidDate(field.getValue());
                            // A text area option takes priority over a date type: such a field is
                            // answered only if the option's field has text.
                            if (isTextArea) {
                                isAnswered = hasText;
                            } else if (isDate) {
                                isAnswered = hasDate;
                            }
                            // The increment is checked for int overflow and throws
                            // ArithmeticException if the count wraps negative.
                            if (isAnswered && ++answered < 0) {
                                throw new ArithmeticException("Count overflow has happened.");
                            }
                        }
                    }
                    int size = fields.size();
                    // The answered count and the plural question count are built from the same
                    // size, e.g. 3 answered of 4 fields gives the two strings for 3 and 4.
                    String answersText = fragment.requireContext().getString(R.string.vote_answers_count_formatted, Integer.valueOf(answered));
                    Intrinsics.checkNotNullExpressionValue(answersText, "getString(...)");
                    String quantityString = fragment.requireContext().getResources()
                            .getQuantityString(R.plurals.plurals_vote_question_count, size, Integer.valueOf(size));
                    Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
                    // Both parts are joined with a single space into one description line.
                    String description = answersText + " " + quantityString;
                    ProgressDetailsView progressView = (ProgressDetailsView) container.progressDetailsView;
                    // The title view receives null and the description view the combined text.
                    UiExtensionsKt.setTextOrHide(progressView.getTitleView(), null);
                    UiExtensionsKt.setTextOrHide(progressView.getDescriptionView(), description);
                    // Float division turns 3 of 4 into 75. With 0 fields, 0f divided by 0 is NaN,
                    // and casting NaN to int gives 0.
                    progressView.getIndicatorView().setProgress((int) ((float) answered / size * 100));
                    ((ProgressDetailsView) container.progressDetailsView).setProgressVisibility(fragment.hasFootGroup());
                    return unit;
                }
                default: {
                    // Default kind: first is the vote form presenter, second an ObjectRef with the
                    // target file, and the argument is the response body.
                    VoteFormPresenter presenter = (VoteFormPresenter) first;
                    ObjectRef fileRef = (ObjectRef) second;
                    ResponseBody source = (ResponseBody) argument;
                    Intrinsics.checkNotNullParameter(source, "it");
                    // Error message 4 is shown before copying, in the same spot as the other
                    // download branches.
                    presenter.showErrorMessage(4);
                    InputStream input = source.byteStream();
                    // Copy the downloaded data into the target file, closing both streams.
                    try {
                        // The copy and its failure handling match kind 12, including the rethrow
                        // that keeps the view from opening the file.
                        FileOutputStream output = new FileOutputStream((File) fileRef.element);
                        try {
                            android.support.v4.media.session.a_2.f(input, output);
                        } catch (Throwable error) {
                            com.bumptech.glide.c_2.d(output, error);
                            throw error;
                        }
                        output.close();
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            com.bumptech.glide.c_2.d(input, error);
                        }
                    }
                    input.close();
                    // Here the view receives only the File, without its name.
                    VoteFormView view = (VoteFormView) presenter.getView();
                    if (view != null) {
                        File file = (File) fileRef.element;
                        ((VoteFormFragment) view).openFile(file);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws itself, so this throw statement is never reached; it only tells
            // the compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a kind 8 instance with the files as first and the fragment as second, the same roles
     * the kind 8 branch casts them to.
     */
    public SwitchCallback(DetailsRequestFragment fragment, ArrayList files) {
        this.kind = 8;
        this.second = fragment;
        this.first = files;
    }

    /**
     * T is inferred as RuntimeException at the call site, and because of erasure the cast does not
     * check anything at run time. The original Throwable, checked or not, therefore leaves invoke
     * unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
