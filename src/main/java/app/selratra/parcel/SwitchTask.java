/*
 * Bundles many unrelated deferred actions into one Function0: the int kind picks a branch in
 * invoke, which casts target and argument to the types that branch expects and runs it. The
 * branches cover UI follow-ups such as re-running a reload or back action after an error view is
 * dismissed, opening sheets, filling a calendar header and sizing a bottom sheet. Others cover
 * file, camera and email intents, logout and account deletion, a map of alternative JSON names,
 * and HTTP/2 stream and settings handling. Kind 26 schedules a kind 27 instance on a task queue
 * and shares an ObjectRef holding the merged settings with it. Every throwable, checked ones
 * included, leaves invoke through rethrow.
 */
package app.selratra.parcel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.datastore.preferences.protobuf.g1_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import account.model.PersonalAccountPresentationModel;
import app.accounts.AccountsBottomSheetDialogFragment;
import app.accounts.AccountsPresenter;
import app.accounts.AccountsView;
import app.accounts.MultiTypeAdapter;
import appcontext.AppContext;
import app.appeal.create.AppealActionRunnable;
import app.appeal.create.AppealCreateFragment;
import app.appeal.create.AppealFileAction;
import app.appeal.create.AppealFormPresenter;
import appeals.AppealItem;
import r2.AuthorizationInteractor;
import app.selratra.base.BaseMainFragment;
import app.selratra.base.BaseSupportFragment;
import bindings.AppealCreateBinding;
import calendar.AttachFileFragment;
import calendar.CalendarDialogFragment;
import calendar.DetailsWebViewFragment;
import com.kizitonwose.calendar.core.CalendarMonth;
import collections.EmptyMap;
import collections.IndexUtils;
import collections.MapUtils;
import app.account.delete.DeleteAccountFragment;
import app.account.delete.DeleteUserPresenter;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import app.documents.ui.ActionTask;
import app.documents.ui.DocsListFragment;
import app.documents.ui.DocsListPresenter;
import errorview.ErrorScreenState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import views.ViewUtils;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;
import presentation.webview.args.ImageDetailsBottomSheetFragment;
import presentation.webview.args.WebViewArgs;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNames;
import kotlinx.serialization.json.internal.JsonNamesMapKt;
import kotlin.Pair;
import lang.Unit2;
import presentation.menu.MenuAdapter;
import presentation.menu.MenuItemViewHolder;
import observers.ConsumerObserver;
import permissions.RxPermissions;
import pincode.PinCodeProtectionFragment;
import okhttp3.internal.platform.Platform;
import app.secure.SecurePrefs;
import profile.ProfileFragment;
import profile.ProfilePresenter;
import profile.ResultHandler;
import profile.TaskRunner;
import app.dispatch.RateAppPresenter;
import io.reactivex.Observable;
import readers.ConnectionHolder;
import recycler.BaseViewHolder;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import support.SupportEmailSender;
import supportinfo.AppInfo;
import support.SupportInformation;
import text.NumbersKt;
import text.StringUtils;
import themes.DarkTheme;
import themes.Theme;
import app.ui.list2.CalendarTopBarClickListener;
import app.ui.list2.ConfigurableValue;
import pass.ui.ImageGalleryItem;
import pass.ui.PassVisitCallback;
import pass.ui.ReceiptSummary2;
import views.ViewUtils;
import vote.result.IdentifiedObserver;
import vote.result.TypedPayload;
import vote.result.VoteResultsFragment;
import app.jalvanix.VoteArg;
import app.votes.VoteListFragment;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.document.Document;
import app.selratra.ru.selratra.domain.models.votes.VoteItem;
import app.selratra.ru.selratra.fcm.AppFirebaseMessagingService;
import app.selratra.ru.selratra.fcm.PushActionTask;
import app.selratra.ru.selratra.fcm.PushPresenter;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment;
import app.selratra.ru.selratra.presentation.ui.view.ImageGroupColumnView;
import app.selratra.ru.selratra.presentation.ui.view.ReceiptCardView;

import com.bumptech.glide.c_2;
import com.google.android.gms.internal.measurement.d5_2;
import com.google.android.gms.internal.measurement.z3;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.json.internal.JsonException;

import ru.selratra.sdk.uikit.view.AppNotificationView;
import ru.selratra.sdk.uikit.view.CalendarTopBarView;
import ru.selratra.sdk.uikit.view.CalendarValueListView;
import ru.selratra.sdk.uikit.view.GlobalErrorV2View;
import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.LocalErrorView;

/**
 * Instances carry a kind and two untyped operands; a mismatch between kind and the operand types
 * shows up only as a ClassCastException when invoke runs, not at construction.
 */
public final class SwitchTask implements Function0 {
    /**
     * Selects the branch in invoke; 0 to 28 have their own cases, and every other value, negatives
     * included, runs the default branch.
     */
    public final int kind;
    /**
     * First operand, usually the view, fragment or presenter the action works on; its required
     * type depends on kind.
     */
    public final Object target;
    /**
     * Second operand, usually the data the action needs; kinds 20 and 21 accept null here, and
     * kinds 26 and 27 carry settings in it.
     */
    public final Object argument;

    /**
     * The parameter order is target, kind, argument, which differs from the field order, so
     * callers must pass kind second.
     */
    public SwitchTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Side-effect kinds return Unit2.instance, and kind 10 returns the name map.
     */
    @Override // functions.Action2
    public final Object invoke() {
        // Wraps the whole switch so checked exceptions thrown inside, such as IOException from
        // stream reading or temp-file creation, can leave invoke even though it declares none.
        try {
            switch (this.kind) {
                case 0:
                    // Kind 0 passes the error view to setVisibilityGoneAnimatedDefault first and
                    // only then runs the tabs fragment's toolbar-state action; kinds 4, 14 and 18
                    // follow the same order with other actions.
                    GlobalErrorView errorContainer = (GlobalErrorView) this.target;
                    ContainerTabsFragment tabsFragment = (ContainerTabsFragment) this.argument;
                    ViewUtils.setVisibilityGoneAnimatedDefault(errorContainer, false, false, 4);
                    tabsFragment.getToolbarState().invoke();
                    return Unit2.instance;
                case 1:
                    VoteListFragment voteListFragment = (VoteListFragment) this.target;
                    VoteItem voteItem = (VoteItem) this.argument;
                    // The vote is handed to the left button wrapped in a VoteArg inside a
                    // TypedPayload tagged 10.
                    BaseMainFragment.setLeftButton(voteListFragment, new TypedPayload(10, new VoteArg(voteItem)));
                    return Unit2.instance;
                // Kinds 2 and 3 both forward an FCM token but swap roles: kind 2 takes the service
                // as target and the token as argument, kind 3 the token as target and the
                // presenter as argument.
                case 2:
                    ((AppFirebaseMessagingService) this.target).getPushPresenter().updateFcmToken((String) this.argument);
                    return Unit2.instance;
                case 3:
                    ((PushPresenter) this.argument).updateFcmToken((String) this.target);
                    return Unit2.instance;
                case 4:
                    GlobalErrorView userError = (GlobalErrorView) this.target;
                    AccountsBottomSheetDialogFragment accountsSheet = (AccountsBottomSheetDialogFragment) this.argument;
                    // The dismiss call runs before the sheet's reload action, so the error view is
                    // already on its way out when reloading starts.
                    ViewUtils.setVisibilityGoneAnimatedDefault(userError, false, false, 4);

                    accountsSheet.getReloadAction().invoke();
                    return Unit2.instance;
                case 5:
                    AccountsPresenter accountsPresenter = (AccountsPresenter) this.target;
                    PersonalAccountPresentationModel account = (PersonalAccountPresentationModel) this.argument;

                    // showState(4) comes first; then the list is rebuilt with the given account
                    // selected by withSelection with false and true, and it is stored on the
                    // presenter before the view reads it back.
                    accountsPresenter.showState(4);
                    List accs = accountsPresenter.withSelection(account, false, true);

                    accountsPresenter.accounts = accs;

                    // getView can return null when no view is attached; both view calls are then
                    // skipped, but the presenter's accounts field is still replaced.
                    AccountsView accountsView = (AccountsView) accountsPresenter.getView();
                    if (accountsView != null) {
                        List accountList = accountsPresenter.accounts;
                        Intrinsics.checkNotNull(accountList);
                        accountsView.showAccounts(accountList);
                    }

                    // Progress is shown after the list is handed to the view, not before.
                    AccountsView progressView = (AccountsView) accountsPresenter.getView();
                    if (progressView != null) {
                        progressView.showProgress();
                    }

                    return Unit2.instance;
                case 6:
                    VoteResultsFragment voteResultsFragment = (VoteResultsFragment) this.target;
                    String imageUrl = (String) this.argument;
                    // The sheet is shown on the child fragment manager, so it is owned by the vote
                    // results fragment, under the tag ImageDetailsSheetFragment.
                    FragmentManager childFragmentManager = voteResultsFragment.getChildFragmentManager();

                    Theme fixedTheme = voteResultsFragment.getTheme();

                    // The host fragment's theme goes into the WebViewArgs together with the image
                    // URL, with 2 as the first argument.
                    WebViewArgs arg = new WebViewArgs(2, imageUrl, fixedTheme);

                    ImageDetailsBottomSheetFragment fragment = new ImageDetailsBottomSheetFragment();
                    // The args are stored under arg_value and set before show, so they are in
                    // place when the sheet is created.
                    Bundle sheetArguments = ViewUtils.bundleOf(new Pair("arg_value", arg));
                    fragment.setArguments(sheetArguments);
                    fragment.show(childFragmentManager, "ImageDetailsSheetFragment");
                    return Unit2.instance;
                case 7:
                    TaskRunner retryTask = (TaskRunner) this.target;
                    View localErrorView = (LocalErrorView) this.argument;
                    try {
                        // The retry task runs here; an Exception thrown by it does not leave this
                        // branch, which still returns normally.
                        retryTask.invoke();
                    } catch (Exception e) {
                        localErrorView.getContext();
                    }

                    return Unit2.instance;
                case 8:
                    ImageGroupColumnView imageGroupView = (ImageGroupColumnView) this.target;
                    ImageGalleryItem galleryItem = (ImageGalleryItem) this.argument;
                    // The click callback receives only the gallery item's id, not the item itself.
                    imageGroupView.getOnClick().invoke(galleryItem.id);
                    return Unit2.instance;
                case 9:
                    Function1 action = (Function1) this.target;
                    ReceiptSummary2 receipt = (ReceiptSummary2) this.argument;
                    // The receipt is passed to the target function, and its return value is
                    // discarded.
                    action.invoke(receipt);
                    return Unit2.instance;
                case 10:
                    SerialDescriptor descriptor = (SerialDescriptor) this.target;
                    Json json = (Json) this.argument;

                    // LinkedHashMap keeps insertion order; it maps each alternative JSON name to
                    // the index of the element that declares it.
                    Map<String, Integer> builder = new LinkedHashMap<>();

                    json.getConfiguration().getClass();
                    JsonNamesMapKt.namingStrategy(descriptor, json);
                    int size = descriptor.getElementsCount();
                    // Visits each element of the descriptor by index, from 0 up to
                    // getElementsCount minus 1; a descriptor with no elements yields the empty
                    // result.
                    for (int i = 0; i < size; i++) {
                        Iterable annotations = descriptor.getElementAnnotations(i);
                        ArrayList jsonNamesList = new ArrayList<>();
                        for (Object annotation : annotations) {
                            if (annotation instanceof JsonNames) {
                                jsonNamesList.add(annotation);
                            }
                        }
                        // Only the first JsonNames annotation of each element counts, and elements
                        // without one add no names.
                        JsonNames jsonNames = (JsonNames) IndexUtils.firstOrNull(jsonNamesList);
                        if (jsonNames != null) {
                            String[] names = jsonNames.names();
                            if (names != null) {
                                for (String name : names) {
                                    String entity;
                                    // The enum-or-property wording only shapes the error message:
                                    // enum descriptors say enum value, all others say property.
                                    if (Intrinsics.areEqual(descriptor.getKind(), SerialKind.ENUM.INSTANCE)) {
                                        entity = "enum value";
                                    } else {
                                        entity = "property";
                                    }
                                    // A name already claimed, by an earlier element or earlier in
                                    // the same annotation, throws; e.g. element 0 with
                                    // alternatives a and b and element 1 with b throws for b,
                                    // naming element 1 and then element 0.
                                    if (builder.containsKey(name)) {
                                        String message = "The suggested name '" + name + "' for " + entity + " "
                                                + descriptor.getElementName(i)
                                                + " is already one of the names for " + entity + " "
                                                + descriptor.getElementName(
                                                        ((Number) MapUtils.getValue(builder, name)).intValue())
                                                + " in " + descriptor;
                                        throw new JsonException(message);
                                    }
                                    // The name maps to the current element's index, which the
                                    // error message uses later to name the first owner of a
                                    // repeated name.
                                    builder.put(name, Integer.valueOf(i));
                                }
                            }
                        }
                    }

                    // An empty result becomes EmptyMap.INSTANCE, so a descriptor without any
                    // JsonNames yields that shared empty map rather than a new LinkedHashMap.
                    return builder.isEmpty() ? EmptyMap.INSTANCE : builder;
                case 11:
                    CalendarDialogFragment calendarFragment = (CalendarDialogFragment) this.target;
                    CalendarMonth model = (CalendarMonth) this.argument;

                    // viewState gets the month as 1 to 12 from the YearMonth; Calendar.MONTH
                    // counts from 0, so the next step subtracts 1, e.g. March gives viewState 3
                    // and MONTH 2.
                    calendarFragment.viewState = model.getYearMonth().getMonthValue();

                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.set(Calendar.MONTH, calendarFragment.viewState - 1);
                    // Day 1 keeps the computed date inside the chosen month; without it, a current
                    // day of 31 with MONTH set to February would roll over into March.
                    calendar2.set(Calendar.DAY_OF_MONTH, 1);
                    calendar2.set(Calendar.YEAR, model.getYearMonth().getYear());

                    // Both calendarTopBarView and calendarValueListView must be assigned before
                    // this runs; a null one ends in an uninitialized-property exception naming the
                    // field, while the new viewState remains set.
                    CalendarTopBarView topBarView = calendarFragment.calendarTopBarView;
                    if (topBarView != null) {
                        Date time2 = calendar2.getTime();
                        Intrinsics.checkNotNullExpressionValue(time2, "getTime(...)");

                        // The formatted title is split on spaces and the first token becomes the
                        // month label, e.g. a title of March 2024 gives March; an empty split
                        // gives an empty label.
                        List split2 =
                                StringUtils.split(calendarFragment.formatMonthTitle(time2), new String[]{" "});

                        String m = !split2.isEmpty() ? (String) split2.get(0) : "";
                        TextView monthView = topBarView.findViewById(R.id.monthTV);
                        ViewUtils.setText(monthView, m);
                        // The month and year labels get click listeners built with kinds 3 and 2
                        // respectively, both bound to the top bar view.
                        monthView.setOnClickListener(new CalendarTopBarClickListener(topBarView, 3));

                        Date time3 = calendar2.getTime();
                        Intrinsics.checkNotNullExpressionValue(time3, "getTime(...)");

                        List split3 =
                                StringUtils.split(calendarFragment.formatMonthTitle(time3), new String[]{" "});

                        // The year label is filled only when the title splits into exactly two
                        // tokens, e.g. March 2024 gives 2024; any other token count leaves it
                        // empty.
                        String y = split3.size() == 2 ? (String) split3.get(1) : "";
                        TextView yearView = topBarView.findViewById(R.id.yearTV);
                        ViewUtils.setText(yearView, y);
                        yearView.setOnClickListener(new CalendarTopBarClickListener(topBarView, 2));

                        CalendarValueListView calendarValueListView = calendarFragment.calendarValueListView;
                        if (calendarValueListView != null) {
                            ArrayList items2;
                            // The list content follows the current view mode: ordinal 0 builds
                            // month items, ordinal 1 builds year items, and any other ordinal
                            // throws NoWhenBranchMatchedException.
                            switch (calendarFragment.viewMode.ordinal()) {
                                case 0:
                                    items2 = calendarFragment.buildMonthItems();
                                    break;
                                case 1:
                                    items2 = calendarFragment.buildYearItems();
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }

                            calendarValueListView.setItems(items2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("calendarValueListView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("calendarTopBarView");
                        throw null;
                    }

                    return Unit2.instance;
                case 12:
                    DetailsWebViewFragment detailsFragment = (DetailsWebViewFragment) this.target;
                    BottomSheetDialog dialog = (BottomSheetDialog) this.argument;
                    // The screen height and the dp constants below are in pixels after dpToPx, so
                    // the title and padding depend on screen density, e.g. 120 and 32 pixels at
                    // density 2.
                    int screenHeight = detailsFragment.getResources().getDisplayMetrics().heightPixels;

                    final int titleHeight = ViewUtils.dpToPx(detailsFragment.requireContext(), 60);

                    final int bottomPadding = ViewUtils.dpToPx(detailsFragment.requireContext(), 16);

                    // ссылка на сайт → кнопка ниже контента
                    final int buttonHeight;
                    // A button below the content counts only when the args carry an action: it
                    // adds 32 dp of spacing plus the button's layout height, and without an action
                    // it adds 0.
                    if (detailsFragment.getArgs().action != null) {
                        View actionButton = detailsFragment.requireView().findViewById(R.id.actionButton);
                        if (actionButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("actionButton");
                            throw null;
                        }
                        int actionButtonHeight = actionButton.getLayoutParams().height;
                        buttonHeight = ViewUtils.dpToPx(detailsFragment.requireContext(), 32) + actionButtonHeight;
                    } else {
                        buttonHeight = 0;
                    }

                    int serverContentHeight;

                    WebView webView = detailsFragment.requireView().findViewById(R.id.contentWebView);
                    if (webView != null) {
                        // getContentHeight is read when this runs, so the sheet is sized from
                        // whatever the WebView reports at that moment.
                        final int contentHeight = webView.getContentHeight();

                        // The content, title, padding and button heights are combined first, e.g.
                        // 1200 plus 120 plus 32 plus 0 gives 1352, and the numbers produced from
                        // that value are then summed from 0.
                        Iterator heights = d5_2.C(
                                contentHeight +
                                        titleHeight +
                                        bottomPadding +
                                        buttonHeight)
                                .iterator();
                        serverContentHeight = 0;
                        while (heights.hasNext()) {
                            serverContentHeight += ((Number) heights.next()).intValue();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("contentWebView");
                        throw null;
                    }

                    // hasSpace holds when the total fits the screen, e.g. 1352 against a
                    // 2000-pixel screen; noUrl holds for a null or empty action.
                    final boolean hasSpace = serverContentHeight <= screenHeight;
                    String pageUrl = detailsFragment.getArgs().action;
                    final boolean noUrl = pageUrl == null || pageUrl.length() == 0;

                    // The collapsed state is skipped, so a sheet dismissed after being expanded
                    // does not stop at its peek height.
                    dialog.getBehavior().setSkipCollapsed(true);

                    // The peek height is the computed total when it fits or when an action is
                    // present; only an oversized sheet without an action gets the full screen
                    // height.
                    if (hasSpace || !noUrl) {
                        // показываем полностью
                        sheet.SheetMaxHeight.set(dialog, serverContentHeight);
                        dialog.getBehavior().setPeekHeight(serverContentHeight);
                    } else {
                        // показываем весь экран
                        dialog.getBehavior().setPeekHeight(screenHeight);
                    }
                    // Fit-to-contents is set last, after the peek height in both cases.
                    dialog.getBehavior().setFitToContents(true);

                    return Unit2.instance;
                case 13:
                    View errorV2View = (GlobalErrorV2View) this.target;

                    ErrorScreenState errorState = (ErrorScreenState) this.argument;

                    Context context = errorV2View.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

                    // The support email uses the error view's context and the support information
                    // held by the error screen state.
                    SupportEmailSender.sendSupportEmail(context, (SupportInformation) errorState.supportInfo);

                    return Unit2.instance;
                case 14:
                    GlobalErrorView errorContainer3 = (GlobalErrorView) this.target;
                    DeleteAccountFragment deleteAccountFragment = (DeleteAccountFragment) this.argument;
                    // The view goes to the hide call first, then the fragment's error listener
                    // runs.
                    ViewUtils.setVisibilityGoneAnimatedDefault(errorContainer3, false, false, 4);

                    deleteAccountFragment.errorListener.invoke();
                    return Unit2.instance;
                case 15:
                    AppNotificationView deleteAccountNotification = (AppNotificationView) this.target;
                    DeleteAccountFragment deleteFragment = (DeleteAccountFragment) this.argument;
                    // Unlike the error-view kinds, this call passes true as its third argument.
                    ViewUtils.setVisibilityGoneAnimatedDefault(deleteAccountNotification, false, true, 4);

                    DeleteUserPresenter deletePresenter = deleteFragment.getPresenter();

                    // Stored authorization is cleared first; an attached view then goes to the
                    // login screen, and with no view attached only the clearing happens.
                    deletePresenter.authorizationUseCase.authorizationRepository.clear();

                    DeleteAccountFragment deleteView = (DeleteAccountFragment) deletePresenter.getView();
                    if (deleteView != null) {
                        ((BaseSupportFragment) deleteView).goToLoginScreen();
                    }

                    return Unit2.instance;
                case 16:
                    BooleanRef fingerPrintStatus = (BooleanRef) this.target;
                    PinCodeProtectionFragment pinFragment = (PinCodeProtectionFragment) this.argument;

                    // FINGER_STATE is read with a default of false into the caller's BooleanRef;
                    // that shared ref is how the value reaches the caller, since this branch
                    // returns Unit2.instance.
                    SecurePrefs securePrefs = pinFragment.sharedPreferencesManager;
                    if (securePrefs != null) {
                        fingerPrintStatus.element = securePrefs.getPrefs().getBoolean("FINGER_STATE", false);
                        return Unit2.instance;
                    }
                    // A null preferences manager throws here and leaves the ref unchanged.
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferencesManager");
                    throw null;
                case 17:
                    DocsListFragment docsListFragment = (DocsListFragment) this.target;
                    Document document = (Document) this.argument;

                    DocsListPresenter docsPresenter = docsListFragment.getDocsListPresenter();

                    FragmentActivity activity = docsListFragment.requireActivity();

                    // The result of z3.O on the document link is the url that is downloaded.
                    String correctFormat = z3.O(document.getLink());
                    String title = document.getTitle();
                    String mime = document.getMimeType();

                    // act runs just before the download on API 32 and up; on older releases it is
                    // handed to the permission callback instead.
                    ActionTask act = new ActionTask(docsListFragment, 2);

                    // Url, title and MIME type must be non-null; a null one throws before any
                    // download or permission request starts.
                    Intrinsics.checkNotNullParameter(correctFormat, "url");
                    Intrinsics.checkNotNullParameter(title, "title");
                    Intrinsics.checkNotNullParameter(mime, "mimeType");

                    // From API 32 the download starts at once with no runtime permission request;
                    // below it, WRITE_EXTERNAL_STORAGE is requested first and the download
                    // arguments travel inside the PassVisitCallback.
                    if (Build.VERSION.SDK_INT >= 32) {
                        act.invoke();

                        docsPresenter.downloadDocument(activity, correctFormat, title, mime);

                    } else {
                        RxPermissions rxPermissions = docsPresenter.rxPermissions;
                        if (rxPermissions != null) {
                            Observable<Boolean> permission =
                                    rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE");

                            ConsumerObserver permissionObserver =
                                    new ConsumerObserver(
                                            new IdentifiedObserver(24,
                                                    new PassVisitCallback(act, docsPresenter, activity, correctFormat, title, mime, 2)));

                            permission.subscribe(permissionObserver);
                            // After subscribing, the observer is also passed to the presenter's
                            // add, together with its other subscriptions.
                            docsPresenter.add(permissionObserver);
                        } else {
                            // Below API 32 rxPermissions must already be set on the presenter, or
                            // this branch throws before requesting anything.
                            Intrinsics.throwUninitializedPropertyAccessException("rxPermissions");
                            throw null;
                        }
                    }

                    return Unit2.instance;
                case 18:
                    GlobalErrorView exitContainer = (GlobalErrorView) this.target;
                    ProfileFragment profileFragment = (ProfileFragment) this.argument;
                    ViewUtils.setVisibilityGoneAnimatedDefault(exitContainer, false, false, 4);
                    // The back listener runs after the exit container has been passed to the hide
                    // call.
                    profileFragment.getBackListener().invoke();
                    return Unit2.instance;
                case 19:
                    ProfileFragment logoutFragment = (ProfileFragment) this.target;
                    String logoutValue = (String) this.argument;
                    ProfilePresenter profilePresenter = logoutFragment.getPresenter();
                    AuthorizationInteractor interactor = profilePresenter.authorizationUseCase;
                    // The logout request for the given value goes through wrapSingle and then
                    // mapError before safeSubscribe, with a TaskRunner of kind 0 and a
                    // ResultHandler of kind 2 as its two handlers on the presenter.
                    profilePresenter.safeSubscribe(
                            interactor.mapError(interactor.wrapSingle(interactor.authorizationRepository.logout(logoutValue))),
                            new TaskRunner(0, profilePresenter), new ResultHandler(profilePresenter, 2));
                    return Unit2.instance;
                case 20:
                    AppealCreateFragment appealFragment = (AppealCreateFragment) this.target;
                    Uri fileUri = (Uri) this.argument;
                    // A null uri ends the branch with no effect.
                    if (fileUri == null) {
                        return Unit2.instance;
                    }
                    // Only a uri that passes c_2.c is read; any other uri shows the file_max_size
                    // message instead.
                    if (c_2.c(appealFragment.requireContext(), fileUri)) {
                        String fileName = c_2.w(appealFragment.requireContext(), fileUri);
                        String mime2 = appealFragment.requireContext().getContentResolver()
                            .getType(fileUri);
                        // A missing MIME type or a null input stream ends the branch silently,
                        // without showing any message.
                        if (mime2 == null) {
                            return Unit2.instance;
                        }
                        InputStream inputStream = appealFragment.requireContext().getContentResolver()
                            .openInputStream(fileUri);
                        if (inputStream == null) {
                            return Unit2.instance;
                        }
                        byte[] bytes;
                        try {
                            bytes = c_2.v(inputStream);
                        } finally {
                            inputStream.close();
                        }
                        // The bytes, file name and MIME type go to runWhenReady inside an
                        // AppealFileAction of kind 0.
                        appealFragment.runWhenReady(
                            new AppealFileAction(appealFragment, fileName, mime2, bytes, 0));
                    } else {
                        Toast.makeText(appealFragment.requireContext(), R.string.file_max_size,
                            Toast.LENGTH_SHORT).show();
                    }
                    return Unit2.instance;
                case 21:
                    AppealFormPresenter appealPresenter = (AppealFormPresenter) this.target;
                    Long editedId = (Long) this.argument;

                    // setViewState(4) comes before the view checks, so it applies even when no
                    // view is attached.
                    appealPresenter.setViewState(4);

                    BaseApp baseApp = BaseApp.instance;
                    // The text depends only on editedId: a non-null id picks appeals_edited, null
                    // picks appeals_created.
                    String resultText = AppContext.getContext()
                            .getString(editedId != null ? R.string.appeals_edited : R.string.appeals_created);
                    Intrinsics.checkNotNullExpressionValue(resultText, "getString(...)");

                    AppealCreateFragment appealView = (AppealCreateFragment) appealPresenter.getView();
                    if (appealView != null) {
                        Bundle appealArgs = appealView.getArguments();
                        AppealItem appeal;
                        Long appealId;
                        if (appealArgs != null && (appeal = (AppealItem) appealArgs.getParcelable("APPEAL")) != null) {
                            appealId = appeal.id;
                        } else {
                            appealId = null;
                        }
                        // The notification appears only when the APPEAL argument carries no id and
                        // the network is connected; any other case presses back on the activity,
                        // e.g. editing an existing appeal always goes back.
                        if (appealId == null && ViewUtils.isNetworkConnected(appealView)) {
                            AppealCreateBinding binding = appealView.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            AppNotificationView note = (AppNotificationView) binding.notificationView;
                            Integer drawable = R.drawable.ic_notification_appeals;
                            // The icon color follows the start theme: DarkTheme picks the dark
                            // variant, any other theme the default one.
                            Integer color = appealView.resolveStartTheme() instanceof DarkTheme
                                    ? R.color.appNotificationColorIconDark
                                    : R.color.appNotificationColorIcon;
                            RateAppPresenter rateAppPresenter = appealView.rateAppPresenter;
                            if (rateAppPresenter != null) {
                                // Besides the note, icon, text and color, the call gets the
                                // rate-app presenter and two runnables of kinds 4 and 5;
                                // rateAppPresenter must be set, or this throws.
                                g1_2.k(
                                        note, drawable, resultText, "appeals_created", color, rateAppPresenter,
                                        new AppealActionRunnable(appealView, 4),
                                        new AppealActionRunnable(appealView, 5));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("rateAppPresenter");
                                throw null;
                            }
                        } else {
                            appealView.requireActivity().onBackPressed();
                        }
                    }

                    return Unit2.instance;
                case 22:
                    MenuAdapter menuAdapter = (MenuAdapter) this.target;
                    BaseViewHolder holder = (MenuItemViewHolder) this.argument;

                    // The clicked item is taken from the adapter's items at the holder's position
                    // when the click runs and is handed to the click handler.
                    menuAdapter.clickHandler.invoke(menuAdapter.items.get(holder.getPosition()));

                    return Unit2.instance;
                case 23:
                    ObjectRef photoUri = (ObjectRef) this.target;
                    Fragment attachFragment = (AttachFileFragment) this.argument;

                    Context context2 = attachFragment.requireContext();
                    // FileProvider.getUriForFile needs a provider declared with this authority,
                    // the package name plus .provider.
                    String authority = attachFragment.requireContext().getPackageName() + ".provider";

                    Locale locale = Locale.getDefault();
                    // Names start with JPEG_, the yyyyMMdd_HHmmss timestamp in the default locale
                    // and an underscore; createTempFile then adds a unique suffix before .jpg.
                    String timeStamp =
                            new SimpleDateFormat("yyyyMMdd_HHmmss", locale)
                                    .format(new Date());
                    // Files go to the app's external documents directory; createTempFile throws
                    // IOException if the file can't be created, and that leaves invoke through
                    // rethrow.
                    File imagesDir =
                            attachFragment.requireContext()
                                    .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                    File imageFile =
                            File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", imagesDir);
                    Intrinsics.checkNotNullExpressionValue(imageFile, "createTempFile(...)");
                    Uri imageUri = FileProvider.getUriForFile(context2, authority, imageFile);
                    Intrinsics.checkNotNullExpressionValue(imageUri, "getUriForFile(...)");
                    // The uri is stored in the shared ObjectRef before the camera starts, so the
                    // caller can reach the file when the result for request code 2 arrives.
                    photoUri.element = imageUri;
                    Intent intent2 = new Intent("android.media.action.IMAGE_CAPTURE");

                    // output is the extra under which the capture activity receives the uri where
                    // it should write the image.
                    intent2.putExtra("output", (Parcelable) photoUri.element);
                    attachFragment.startActivityForResult(intent2, 2, null);
                    return Unit2.instance;
                case 24:
                    Context supportContext = (Context) this.target;
                    SupportInformation supportInfo = (SupportInformation) this.argument;

                    // SENDTO with a bare mailto: uri leaves only apps that handle email in the
                    // chooser.
                    Intent intent =
                            new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));

                    intent.putExtra(
                            "android.intent.extra.EMAIL",
                            (String[]) d5_2.C(supportContext.getString(R.string.tech_support_recipient_email))
                                    .toArray(new String[0]));

                    // Only the first entry of the subject array is used; an empty array would
                    // throw here.
                    String subject = supportContext.getResources().getStringArray(R.array.tech_support_array_subject)[0];
                    Intrinsics.checkNotNullExpressionValue(subject, "get(...)");

                    intent.putExtra("android.intent.extra.SUBJECT", subject);

                    // Every field missing from appInfo becomes '-' in the body, and all of them do
                    // when appInfo is null.
                    String userId = "-";
                    AppInfo info = supportInfo.appInfo;
                    String deviceName = info != null ? info.deviceName : null;
                    if (deviceName == null) {
                        deviceName = "-";
                    }

                    // The app version slot holds a fixed string when appInfo exists and '-'
                    // otherwise.
                    String appVersion = info != null ? "2.7.3" : "-";
                    String osName = info != null ? info.osName : null;
                    if (osName == null) {
                        osName = "-";
                    }
                    String osVersion = info != null ? info.osVersion : null;
                    if (osVersion == null) {
                        osVersion = "-";
                    }
                    if (info != null) {
                        String infoUserId = info.userId;
                        if (infoUserId != null) {
                            userId = infoUserId;
                        }
                    }
                    // tech_support_body gets six positional args in this order: first profile
                    // email, device name, app version, OS name, OS version, user id; e.g. with
                    // appInfo null and no email, every slot is '-'.
                    Object[] bodyArgs = new Object[6];

                    Object email = NumbersKt.firstOrNull(supportInfo.profile.emails);
                    bodyArgs[0] = email != null ? email : "-";
                    bodyArgs[1] = deviceName;
                    bodyArgs[2] = appVersion;
                    bodyArgs[3] = osName;
                    bodyArgs[4] = osVersion;
                    bodyArgs[5] = userId;
                    String body =
                            supportContext.getString(R.string.tech_support_body, bodyArgs);
                    Intrinsics.checkNotNullExpressionValue(body, "getString(...)");

                    intent.putExtra("android.intent.extra.TEXT", body);
                    supportContext.startActivity(Intent.createChooser(intent, "Email:"));
                    return Unit2.instance;
                case 25:
                    Http2Connection streamConnection = (Http2Connection) this.target;
                    Http2Stream newStream = (Http2Stream) this.argument;

                    try {
                        // The listener is told about the new stream; an IOException from it is
                        // logged and the stream is closed with PROTOCOL_ERROR instead of
                        // propagating.
                        streamConnection.getListener$okhttp().onStream(newStream);
                    } catch (IOException e) {
                        Platform currentPlatform = Platform.Companion.get();
                        currentPlatform.log(
                                "Http2Connection.Listener failure for " + streamConnection.getConnectionName$okhttp(),
                                4, e);

                        try {
                            // A failure while closing is ignored because the stream is being
                            // abandoned anyway.
                            newStream.close(ErrorCode.PROTOCOL_ERROR, e);
                        } catch (IOException ignored) {
                            // ignored
                        }
                    }
                    return Unit2.instance;
                case 26:
                    ConnectionHolder connectionHolder = (ConnectionHolder) this.target;
                    Settings peerSettings = (Settings) this.argument;

                    // mergedRef holds the merged settings and is shared with the kind 27 task
                    // scheduled below, which reads it later.
                    ObjectRef mergedRef = new ObjectRef();

                    Http2Connection connection = connectionHolder.connection;
                    long bytesLeftInWriteWindow;
                    Http2Stream[] streamsToUpdate = null;

                    // The writer lock is held through both the settings update and the ACK write,
                    // while the connection lock covers only the update and the scheduling.
                    synchronized (connection.getWriter()) {
                        synchronized (connection) {
                            Settings previousSettings = connection.getPeerSettings();
                            Settings mergedSettings = new Settings();
                            // Previous settings are merged first and the peer's new ones on top,
                            // so only values the peer sent change and the rest keep their old
                            // values.
                            mergedSettings.merge(previousSettings);
                            mergedSettings.merge(peerSettings);

                            mergedRef.element = mergedSettings;
                            // bytesLeftInWriteWindow can be negative.
                            bytesLeftInWriteWindow = mergedSettings.getInitialWindowSize() - (long) previousSettings.getInitialWindowSize();

                            // The stream array is snapshotted under the connection lock only when
                            // the change is nonzero and streams exist; the streams are then
                            // updated after both locks are released.
                            if (bytesLeftInWriteWindow != 0L &&
                                    !connection.getStreams$okhttp().isEmpty()) {
                                streamsToUpdate = (Http2Stream[]) connection.getStreams$okhttp().values().toArray(new Http2Stream[0]);
                            }

                            Settings newPeerSettings = (Settings) mergedRef.element;

                            Intrinsics.checkNotNullParameter(newPeerSettings, "<set-?>");
                            connection.setPeerSettings(newPeerSettings);

                            // The listener's onSettings runs later as a kind 27 task on a new
                            // queue, not under these locks.
                            okhttp3.internal.concurrent.TaskRunner.INSTANCE.newQueue().execute(connection.getConnectionName$okhttp() + " onSettings", 0L, true,
                                    new SwitchTask(connection, 27, mergedRef));
                        }

                        try {
                            // If writing the ACK fails, the whole connection is closed with
                            // PROTOCOL_ERROR.
                            connection.getWriter().applyAndAckSettings((Settings) mergedRef.element);
                        } catch (IOException e) {
                            ErrorCode errorCode2 = ErrorCode.PROTOCOL_ERROR;
                            connection.close$okhttp(errorCode2, errorCode2, e);
                        }
                    }
                    if (streamsToUpdate != null) {
                        for (Http2Stream stream : streamsToUpdate) {
                            // Each stream is adjusted under its own lock; only a positive change
                            // wakes threads waiting on it for more write window.
                            synchronized (stream) {
                                stream.setWriteBytesMaximum$okhttp(stream.getWriteBytesMaximum() + bytesLeftInWriteWindow);
                                if (bytesLeftInWriteWindow > 0L) {
                                    stream.notifyAll();
                                }
                            }
                        }
                    }

                    return Unit2.instance;
                case 27:
                    Http2Connection settingsConnection = (Http2Connection) this.target;
                    ObjectRef settings = (ObjectRef) this.argument;

                    // Reads the merged settings from the ref that kind 26 filled before scheduling
                    // this task.
                    settingsConnection.getListener$okhttp().onSettings(settingsConnection, (Settings) settings.element);
                    return Unit2.instance;
                case 28:
                    MultiTypeAdapter adapter = (MultiTypeAdapter) this.target;
                    ConfigurableValue configurableValue = (ConfigurableValue) this.argument;

                    // The configured value is handed to the adapter's listener as is.
                    adapter.listener.invoke(configurableValue);
                    return Unit2.instance;
                default:
                    // Every kind not matched above, 29 and up or negative, closes the local error
                    // view and then runs the push action.
                    LocalErrorView errorContainer4 = (LocalErrorView) this.target;
                    PushActionTask pushAction = (PushActionTask) this.argument;
                    errorContainer4.close();
                    pushAction.invoke();

                    return Unit2.instance;
            }
        } catch (Throwable thrown) {
            // The caught throwable is rethrown unchanged, not wrapped, so callers see the original
            // type.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so nothing is converted; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
