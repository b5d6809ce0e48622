/*
 * Runs one of twenty-one behaviours through a single two-argument callback, chosen by a selector
 * number fixed at construction together with one captured object. When A is called, the switch
 * casts the captured object and both arguments to the types that selector expects and runs that
 * branch. Most branches react to UI events such as dialog buttons, list picks and image taps.
 * Others search a character sequence for delimiters, check a coroutine flow's emission context, or
 * choose an update type from version strings. The two final fields are the only state, and pairing
 * a selector with the wrong captured type fails at the first cast with ClassCastException.
 */
package app.selratra.ru.selratra.fcm;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.domain.models.form_v2.Option;
import app.selratra.ru.selratra.domain.models.reciepts.v2.ReceiptKeyValue;
import app.selratra.ru.selratra.domain.models.version.UpdateType;
import app.selratra.ru.selratra.domain.models.version.Version;
import app.selratra.ru.selratra.domain.models.videocamera.VideoCameraInfo;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity;
import app.selratra.ru.selratra.presentation.ui.view.ImageGroupGridView;
import app.selratra.ru.selratra.presentation.ui.view.PassTransportVisitInfoV2View;
import app.selratra.ru.selratra.presentation.ui.view.VideoCameraPreviewView;
import app.selratra.ru.selratra.presentation.ui.view.VideoPlayerView;

import app.account.delete.PasswordAction;

import appeal.form.AppealDetailsFragment;
import appeal.form.AppealFormAction;

import app.selratra.base.BaseMainFragment;
import app.selratra.base.BaseSupportFragment;

import app.ui.list2.MultiplexedCallback;

import j5.CategoriesFragment;
import categories.CategoriesPresenter;

import com.google.android.gms.internal.measurement.d5_2;

import dialogs.DialogHelper;

import app.formview.FieldViewHolder;

import pass.ui.ImageGalleryItem;
import pass.ui.ImageItem;
import pass.ui.MultiTypeAdapter;

import adapters.PaidReceiptViewHolder;

import r2.ApplicationInteractor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kk.n_2;
import kk.u_2;

import kotlinx.coroutines.Job;

import app.field.range.OptionsListHolder;

import receipt.PaidReceipt;

import quadator.QuadaTorFragment;

import auth.biometric.PinCodeSettingFragment;

import pincode.PinCodeProtectionFragment;

import app.secure.SecurePrefs;

import receiptdetails.ReceiptDetailsButton;

import callbacks.ReceiptsFragment;
import callbacks.ReceiptsPresenter;
import callbacks.ReceiptsView;

import resources.ResourceStrings;

import app.screens2.MultiTypeHandler;

import calendar.ActionItem;
import calendar.SelectionArgs;

import servicemodels.ServiceItemModel;

import app.ui.helpers.UiExtensionsKt;

import themes.Theme;

import videocamera2.VideoCameraDetailsFragment;
import videocamera2.VideoCameraPresenter;

import vote.result.VoteContentAdapter;
import vote.result.VoteResultsFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Two-argument callback shared by several unrelated call sites; {@code selector} picks the behaviour.
 */
public final class LambdaDispatcher implements qh.c_2 {
    /**
     * Picks the branch in A. Values 0 to 20 have their own cases, and any other value goes to the
     * branch shared with 20.
     */
    public final int selector;
    /**
     * The object the chosen branch works on, such as a fragment, presenter, view holder or
     * delimiter list. It is cast to that branch's type only when A runs.
     */
    public final Object captured;

    /**
     * Stores the pairing without checking it, so a selector and captured object that do not match
     * only fail later, inside A.
     */
    public LambdaDispatcher(int selector, Object captured) {
        this.selector = selector;
        this.captured = captured;
    }

    /**
     * Any selector without its own case falls into the branch shared with 20 and casts captured to
     * OptionsListHolder. Branches that produce no result return Unit.INSTANCE.
     */
    @Override
    public final Object A(Object first, Object second) {
        // Copies the field into a local so the switch reads it once; unit is the shared result of
        // branches with nothing to return.
        int selector = this.selector;
        // n starts at 0 and serves as the lower clamp in case 9 and the starting counter in case
        // 11. Case 15 overwrites it with a comparison result.
        int n = 0;
        kotlin.Unit unit = Unit.INSTANCE;
        Object o = captured;
        switch (selector) {
            case 0: {
                // Delegates the click (dialog plus button index) to PushPresenter and returns
                // whatever it produces.
                return PushPresenter.onAlertActionClicked((qh.a_2) o, (DialogInterface) first, (Integer) second);
            }
            case 19: {
                final Fragment fragment = (BaseSupportFragment) o;
                final DialogInterface dialogInterface = (DialogInterface) first;
                ((Integer) second).intValue();
                // The dialog is only null-checked and not used; the button index is unboxed the
                // same way, so a null Integer throws before anything happens.
                Intrinsics.checkNotNullParameter(dialogInterface, "<unused var>");
                // Opens the app's settings screen using the fragment's context, which
                // requireContext demands is attached.
                UiExtensionsKt.openAppSettings(fragment.requireContext());
                return unit;
            }
            case 7: {
                final CategoriesFragment categoriesFragment = (CategoriesFragment) o;
                final ServiceItemModel services = (ServiceItemModel) first;
                // The boolean is the new selection state for the service, passed straight on to
                // the interactor.
                final boolean booleanValue = (boolean) second;
                Intrinsics.checkNotNullParameter(services, "services");
                final CategoriesPresenter presenter = categoriesFragment.getPresenter();
                final String mainCategoryKey = categoriesFragment.getMainCategory().subCategoryKey;
                Intrinsics.checkNotNullParameter(mainCategoryKey, "subCategoryKeyMainCategory");
                // Stores the selection under the main category key first; loadServices then
                // reloads that category so the list reflects the change.
                presenter.interactor.updateSelectedService(services.id, mainCategoryKey, booleanValue);
                presenter.loadServices(mainCategoryKey);
                return unit;
            }
            case 8: {
                final char[] chars = (char[]) o;
                final CharSequence sequence = (CharSequence) first;
                final int startIndex = (int) second;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                // A non-negative result from n_2.o0 is returned paired with length 1, as the
                // captured delimiters are single characters. A negative result yields null.
                final int index = n_2.o0(sequence, chars, startIndex, false);
                if (index >= 0) {
                    return new kotlin.Pair(index, 1);
                }
                return null;
            }
            case 9: {
                final List delimiters = (List) o;
                final CharSequence sequence = (CharSequence) first;
                final int startIndex = (int) second;
                Intrinsics.checkNotNullParameter(sequence, "$this$DelimitedRangesSequence");
                kotlin.Pair found = null;
                // With exactly one delimiter the search goes through n_2.n0 with that string.
                // Otherwise each position is scanned against every delimiter.
                if (delimiters.size() == 1) {
                    final String delimiter = (String) CollectionsKt.single(delimiters);
                    final int index = n_2.n0(sequence, delimiter, startIndex, false, 4);
                    if (index >= 0) {
                        found = new kotlin.Pair(index, delimiter);
                    }
                } else {
                    // A negative start clamps to 0 (n). For example, startIndex -3 begins scanning
                    // at 0.
                    int index = startIndex >= 0 ? startIndex : n;
                    // The IntRange runs from the start up to sequence.length() inclusive with step
                    // 1, so the loop moves forward one position at a time.
                    final kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(index, sequence.length());
                    final boolean isString = sequence instanceof String;
                    final int step = range.getStep();
                    final int last = range.getLast();
                    // An empty range, where the start is past the length, skips the scan and
                    // leaves found null.
                    if (step > 0 && index <= last || step < 0 && last <= index) {
                        while (true) {
                            String match = null;
                            // Delimiters are tried in list order at each position, and the first
                            // one that matches wins, even if a longer one would also match there.
                            // With delimiters [";", ";;"] at a position holding ";;", ";" is
                            // chosen.
                            for (final Object candidate : delimiters) {
                                final String delimiter = (String) candidate;
                                // A String sequence uses u_2.Y and any other CharSequence uses
                                // n_2.u0, both with ignoreCase false.
                                final boolean matches = isString
                                        ? u_2.Y(0, index, delimiter.length(), delimiter, (String) sequence, false)
                                        : n_2.u0(delimiter, 0, sequence, index, delimiter.length(), false);
                                if (matches) {
                                    match = delimiter;
                                    break;
                                }
                            }
                            if (match != null) {
                                found = new kotlin.Pair(index, match);
                                break;
                            }
                            // Stops after checking the last position, so no index beyond
                            // sequence.length() is tried.
                            if (index == last) {
                                break;
                            }
                            index += step;
                        }
                    }
                }
                if (found != null) {
                    // Returns the index of the earliest match paired with the matched delimiter's
                    // length, e.g. (4, 2) for ", " found at 4; no match gives null.
                    return new kotlin.Pair(found.getFirst(), ((String) found.getSecond()).length());
                }
                return null;
            }
            case 10: {
                final rh.u_2 objectRef = (rh.u_2) o;
                final int intValue = (int) first;
                final List list = (List) second;
                Intrinsics.checkNotNullParameter(list, "list");
                String label = null;
                // Builds a label only for an index that is non-negative and not above
                // d5_2.s(list); an empty list or an index outside that gives null.
                if (!list.isEmpty() && intValue >= 0 && intValue <= d5_2.s(list)) {
                    final BaseApp app = BaseApp.instance;
                    // The label is the chosen item's title, a space, then the R.string.year
                    // resource. A null title appends "null".
                    final String year = ResourceStrings.getString(R.string.year, "getString(...)");
                    StringBuilder sb = new StringBuilder();
                    sb.append(((ReceiptKeyValue) list.get(intValue)).getTitle());
                    sb.append(" ");
                    sb.append(year);
                    label = sb.toString();
                }
                // The label, or null when the index was rejected, is stored in the captured
                // object's field q. The branch returns unit.
                objectRef.q = label;
                return unit;
            }
            case 12: {
                final AppealDetailsFragment appealDetailsFragment = (AppealDetailsFragment) o;
                final DialogInterface dialogInterface2 = (DialogInterface) first;
                ((Integer) second).intValue();
                Intrinsics.checkNotNullParameter(dialogInterface2, "<unused var>");
                // Runs the appeal action only through runWithInternet; the trailing 7 is passed
                // through unchanged.
                appealDetailsFragment.runWithInternet(new AppealFormAction(appealDetailsFragment, 7));
                return unit;
            }
            case 20:
            default: {
                final Option option = (Option) first;
                final String label = (String) second;
                // Only the option is used; the string argument is null-checked but ignored.
                Intrinsics.checkNotNullParameter(option, "option");
                Intrinsics.checkNotNullParameter(label, "<unused var>");
                final OptionsListHolder optionsListHolder = (OptionsListHolder) o;
                final Field field = optionsListHolder.getField();
                final kotlin.Pair fieldPair = new kotlin.Pair("arg_field", field);
                final kotlin.Pair optionPair = new kotlin.Pair("arg_option", option);
                final Boolean requireUpdating = Boolean.FALSE;
                // Submits a bundle carrying the holder's current field, the chosen option and
                // arg_require_updating = false under fixed keys.
                optionsListHolder.submitWithBundle(androidx.core.os.BundleKt.bundleOf(fieldPair, optionPair, new kotlin.Pair("arg_require_updating", requireUpdating)));
                return unit;
            }
            case 5: {
                final PasswordAction passwordAction = (PasswordAction) o;
                final DialogInterface dialogInterface3 = (DialogInterface) first;
                ((Integer) second).intValue();
                Intrinsics.checkNotNullParameter(dialogInterface3, "<unused var>");
                // The dialog and button index are only checked; the captured action runs
                // unconditionally.
                passwordAction.invoke();
                return unit;
            }
            case 14: {
                final kotlinx.coroutines.flow.internal.SafeCollector collector = (kotlinx.coroutines.flow.internal.SafeCollector) o;
                // first is a running count and second is one element of the emitting context. The
                // result is the new count, or Integer.MIN_VALUE on a non-Job mismatch.
                int count = (int) first;
                final kotlin.coroutines.CoroutineContext.Element element = (kotlin.coroutines.CoroutineContext.Element) second;
                final kotlin.coroutines.CoroutineContext.Key key = element.getKey();
                // Looks up the element with the same key in the collector's own context to compare
                // against.
                final kotlin.coroutines.CoroutineContext.Element collectElement = collector.collectContext.get(key);
                // Job elements are compared by ancestry rather than identity, because an emission
                // inside a nested scope has a different Job object.
                if (key == kotlinx.coroutines.Job.Key) {
                    final Job collectJob = (Job) collectElement;
                    Job job = (Job) element;
                    Object emissionParent = null;
                    // Walk up through scope coroutines to the job that actually emits
                    while (job != null) {
                        // Stops at the collector's job or at the first job that is not a
                        // ScopeCoroutine; either becomes the emission parent.
                        if (job == collectJob || !(job instanceof kotlinx.coroutines.internal.ScopeCoroutine)) {
                            emissionParent = job;
                            break;
                        }
                        final kotlinx.coroutines.internal.ScopeCoroutine scope = (kotlinx.coroutines.internal.ScopeCoroutine) job;
                        final kotlinx.coroutines.ChildHandle parent = scope.getParentHandle$kotlinx_coroutines_core();
                        if (parent != null) {
                            job = parent.getParent();
                            continue;
                        }
                        // A scope with no parent handle ends the walk with emissionParent null.
                        job = null;
                    }
                    // Any other parent means the value was emitted from a different coroutine,
                    // which aborts with IllegalStateException. With a null collector job and null
                    // parent nothing is thrown.
                    if (emissionParent != collectJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString());
                    }
                    // The count grows only when the collector has a job. A match with a null job
                    // leaves it unchanged.
                    if (collectJob != null) {
                        count++;
                    }
                } else if (element != collectElement) {
                    // Any non-Job element that differs from the collector's element sets the count
                    // to Integer.MIN_VALUE instead of incrementing it.
                    count = Integer.MIN_VALUE;
                } else {
                    count++;
                }
                return count;
            }
            case 2: {
                final VoteResultsFragment voteResultsFragment = (VoteResultsFragment) o;
                final String url = (String) first;
                final String type = (String) second;
                Intrinsics.checkNotNullParameter(url, "url");
                // Runs the push action for the tapped URL and type only when the internet check
                // passes; type may be null since it is not checked.
                voteResultsFragment.runWithInternet(new PushActionTask(voteResultsFragment, url, type, 1));
                return unit;
            }
            case 6: {
                final PinCodeProtectionFragment pinCodeProtectionFragment = (PinCodeProtectionFragment) o;
                final DialogInterface dialogInterface4 = (DialogInterface) first;
                ((Integer) second).intValue();
                Intrinsics.checkNotNullParameter(dialogInterface4, "<unused var>");
                // The preferences field is uninitialized-checked first, so a missing injection
                // throws before any state is cleared.
                final SecurePrefs preferencesManager = pinCodeProtectionFragment.sharedPreferencesManager;
                if (preferencesManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferencesManager");
                    throw null;
                }
                // Clears the stored preferences, then opens LoginActivity and dismisses this
                // dialog fragment, in that order.
                preferencesManager.clear2();
                pinCodeProtectionFragment.startActivity(new Intent(pinCodeProtectionFragment.requireContext(), LoginActivity.class));
                pinCodeProtectionFragment.dismiss();
                return unit;
            }
            case 4: {
                final PinCodeSettingFragment pinCodeSettingFragment = (PinCodeSettingFragment) o;
                final DialogInterface dialogInterface5 = (DialogInterface) first;
                ((Integer) second).intValue();
                Intrinsics.checkNotNullParameter(dialogInterface5, "dialog");
                // Cancels the dialog before launching the system settings screen with the
                // android.settings.SETTINGS action.
                dialogInterface5.cancel();
                pinCodeSettingFragment.startActivity(new Intent("android.settings.SETTINGS"));
                return unit;
            }
            case 13: {
                final QuadaTorFragment quadaTorFragment = (QuadaTorFragment) o;
                final PaidReceipt paidReceipt = (PaidReceipt) first;
                final PaidReceiptViewHolder paidReceiptViewHolder = (PaidReceiptViewHolder) second;
                Intrinsics.checkNotNullParameter(paidReceipt, "it");
                Intrinsics.checkNotNullParameter(paidReceiptViewHolder, "<unused var>");
                // Shows a details button for the chosen receipt on the fragment's toolbar; the
                // view holder argument is ignored.
                final ReceiptDetailsButton rightButton = new ReceiptDetailsButton(paidReceipt, null, null);
                BaseMainFragment.setRightButton(quadaTorFragment, rightButton);
                return unit;
            }
            case 18: {
                final FieldViewHolder fieldViewHolder = (FieldViewHolder) o;
                final String url = (String) first;
                final String file = (String) second;
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(file, "file");
                fieldViewHolder.getClass();
                // Sends a HIDDEN-type field event whose bundle marks a file click and carries the
                // URL and file name, so the form use case handles the download.
                fieldViewHolder.getFormUseCase().emitFieldEvent(Field.Type.HIDDEN, "for action", androidx.core.os.BundleKt.bundleOf(new kotlin.Pair("type_action_click_value", "type_action_click_file"), new kotlin.Pair("arg_url", url), new kotlin.Pair("arg_filename", file)));
                return unit;
            }
            case 11: {
                final ReceiptsPresenter receiptsPresenter = (ReceiptsPresenter) o;
                final int intValue3 = (int) first;
                final List<ReceiptKeyValue> years = (List<ReceiptKeyValue>) second;
                Intrinsics.checkNotNullParameter(years, "list");
                // An empty list or an index outside 0..d5_2.s(years) does nothing, as does a
                // presenter with no attached view.
                if (years.isEmpty() || intValue3 < 0 || intValue3 > d5_2.s(years)) {
                    return unit;
                }
                final ReceiptKeyValue selected = years.get(intValue3);
                final ReceiptsView view = (ReceiptsView) receiptsPresenter.getView();
                if (view == null) {
                    return unit;
                }
                final String value = selected.getValue();
                final ReceiptsFragment receiptsFragment = (ReceiptsFragment) view;
                Intrinsics.checkNotNullParameter(value, "currentYear");
                // Finds the first item whose value equals the picked one. With duplicate values
                // [a, b, a] and index 2 picked, yearIndex becomes 0, so the first entry is marked
                // current.
                final Iterator iterator = years.iterator();
                int yearIndex = n;
                while (true) {
                    if (!iterator.hasNext()) {
                        yearIndex = -1;
                        break;
                    }
                    if (Intrinsics.areEqual(((ReceiptKeyValue) iterator.next()).getValue(), value)) {
                        break;
                    }
                    yearIndex++;
                }
                if (yearIndex >= 0 && yearIndex <= d5_2.s(years)) {
                    final ReceiptKeyValue currentYear = years.get(yearIndex);
                    final String dialogTitle = receiptsFragment.getString(R.string.title_selecting_year);
                    // Builds one ActionItem per year, in list order, with a null title shown as an
                    // empty string. Only the item equal to the current year is flagged.
                    final ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(years, 10));
                    for (final ReceiptKeyValue receiptKeyValue : years) {
                        String title = receiptKeyValue.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        items.add(new ActionItem(title, Intrinsics.areEqual(currentYear, receiptKeyValue), null, null, 60));
                    }
                    final Theme theme = receiptsFragment.getTheme();
                    final SelectionArgs selectionArgs = new SelectionArgs(dialogTitle, items, false, null, theme, 1020);
                    // Shows the selection dialog on the parent fragment manager; the callback gets
                    // the same list plus the fragment, under code 14.
                    DialogHelper.showSelectingItemDialog(receiptsFragment.getParentFragmentManager(), selectionArgs, new MultiplexedCallback(years, 14, receiptsFragment));
                }
                return unit;
            }
            case 3: {
                final PassTransportVisitInfoV2View passTransportVisitInfoV2View = (PassTransportVisitInfoV2View) o;
                final String input = (String) first;
                final boolean booleanValue2 = (boolean) second;
                Intrinsics.checkNotNullParameter(input, "input");
                // Forwards the entered brand text and flag to the view's onInputBrand handler
                // unchanged.
                passTransportVisitInfoV2View.getOnInputBrand().invoke(input, booleanValue2);
                return unit;
            }
            case 1: {
                final VoteContentAdapter voteContentAdapter = (VoteContentAdapter) o;
                final String url = (String) first;
                final String label = (String) second;
                Intrinsics.checkNotNullParameter(url, "url");
                ((qh.c_2) voteContentAdapter.items).A(url, label);
                return unit;
            }
            case 17: {
                final VideoCameraDetailsFragment videoCameraDetailsFragment = (VideoCameraDetailsFragment) o;
                final ImageGalleryItem galleryItem = (ImageGalleryItem) first;
                final ImageItem imageItem = (ImageItem) second;
                Intrinsics.checkNotNullParameter(imageItem, "image");
                final String id = imageItem.id;
                // Records the tapped image in the details state before touching the grid, so the
                // state holds the new image even when the binding is null.
                videoCameraDetailsFragment.getDetailsState().image = new VideoCameraInfo.Image(imageItem.title, imageItem.url, imageItem.iconResId, id, imageItem.description);
                final MultiTypeHandler binding = videoCameraDetailsFragment.contentBinding;
                if (binding != null) {
                    final MultiTypeAdapter adapter = ((ImageGroupGridView) binding.secondary).adapter;
                    final List items = adapter.items;
                    // Finds the first item currently flagged as selected, or -1 if none.
                    final Iterator iterator3 = items.iterator();
                    int selectedIndex = 0;
                    while (true) {
                        if (!iterator3.hasNext()) {
                            selectedIndex = -1;
                            break;
                        }
                        if (((ImageItem) iterator3.next()).isSelected) {
                            break;
                        }
                        selectedIndex++;
                    }
                    // Finds the first item whose id equals the tapped image's id, or -1 if none.
                    final Iterator iterator4 = items.iterator();
                    int imageIndex = 0;
                    while (true) {
                        if (!iterator4.hasNext()) {
                            imageIndex = -1;
                            break;
                        }
                        if (((ImageItem) iterator4.next()).id.equals(id)) {
                            break;
                        }
                        imageIndex++;
                    }
                    final boolean hasSelected = selectedIndex >= 0 && selectedIndex <= d5_2.s(items);
                    final boolean hasImage = imageIndex >= 0 && imageIndex <= d5_2.s(items);
                    // Move the selection mark from the old item to the tapped one
                    if (hasSelected && hasImage && selectedIndex != imageIndex) {
                        ((ImageItem) items.get(selectedIndex)).isSelected = false;
                        // Each flag change is followed by notifyItemChanged for that position, so
                        // only the two affected rows rebind.
                        adapter.notifyItemChanged(selectedIndex);
                        ((ImageItem) items.get(imageIndex)).isSelected = true;
                        adapter.notifyItemChanged(imageIndex);
                    }
                }
                // The image id doubles as the stream URL stored in the details state.
                videoCameraDetailsFragment.getDetailsState().streamUrl = id;
                // Stopping playback is wrapped in a try so any exception from the player is
                // discarded and the camera switch continues.
                try {
                    final MultiTypeHandler binding2 = videoCameraDetailsFragment.contentBinding;
                    if (binding2 != null) {
                        final VideoCameraPreviewView videoCameraPreview = ((ImageGroupGridView) binding2.secondary).getVideoCameraPreview();
                        if (videoCameraPreview != null) {
                            videoCameraPreview.videoPlayerView.stopPlayback();
                        }
                    }
                } catch (Exception ex) {
                    // ignored
                }
                try {
                    final MultiTypeHandler binding3 = videoCameraDetailsFragment.contentBinding;
                    if (binding3 != null) {
                        final VideoCameraPreviewView videoCameraPreview2 = ((ImageGroupGridView) binding3.secondary).getVideoCameraPreview();
                        // getClass acts as the null check: a null preview throws here and the
                        // catch absorbs it, skipping the handler cleanup.
                        videoCameraPreview2.getClass();
                        // Removes every pending callback and message from the preview's handler.
                        videoCameraPreview2.handler.removeCallbacksAndMessages(null);
                    }
                } catch (Exception ex2) {
                    // ignored
                }
                final MultiTypeHandler binding4 = videoCameraDetailsFragment.contentBinding;
                if (binding4 != null) {
                    final VideoCameraPreviewView videoCameraPreview3 = ((ImageGroupGridView) binding4.secondary).getVideoCameraPreview();
                    if (videoCameraPreview3 != null) {
                        final VideoPlayerView videoPlayerView = videoCameraPreview3.videoPlayerView;
                        if (videoPlayerView != null) {
                            // Playback is stopped again outside a try, this time guarded by null
                            // checks on the preview and its player.
                            videoPlayerView.stopPlayback();
                        }
                    }
                }
                // Finally asks the presenter to load the newly selected camera by id; the numeric
                // arguments are passed unchanged.
                VideoCameraPresenter.loadCameraDefaults(videoCameraDetailsFragment.getPresenter(), id, 5, 4);
                return unit;
            }
            case 15: {
                final ApplicationInteractor applicationInteractor = (ApplicationInteractor) o;
                final Version version = (Version) first;
                final String versionMobile = (String) second;
                Intrinsics.checkNotNullParameter(version, "versionServer");
                Intrinsics.checkNotNullParameter(versionMobile, "versionMobile");
                // Splits the app's own version and the server's current and critical versions on
                // ".", then compares them as part lists.
                final List<String> mobileParts = n_2.z0(versionMobile, new String[] { "." });
                final List<String> currentParts = n_2.z0(version.getCurrentVersion(), new String[] { "." });
                final List<String> criticalParts = n_2.z0(version.getCriticalVersion(), new String[] { "." });
                applicationInteractor.getClass();
                n = ApplicationInteractor.compareVersions(mobileParts, criticalParts);
                final int compareVersions = ApplicationInteractor.compareVersions(mobileParts, currentParts);
                // b is true once at least 604800000 ms (seven days) have passed since the user
                // last cancelled an update.
                final boolean b = System.currentTimeMillis() - applicationInteractor.applicationRepository.getLastDateUpdateWasCanceled() >= 604800000L;

                // A -1 against the critical version returns Critical regardless of how recently an
                // update was cancelled.
                if (n == -1) {
                    return UpdateType.Critical.INSTANCE;
                }
                // A -1 against the current version gives Recommendation only after the seven-day
                // wait; otherwise every remaining result is None.
                if (compareVersions == -1 && b) {
                    return UpdateType.Recommendation.INSTANCE;
                }
                if (compareVersions == 0) {
                    return UpdateType.None.INSTANCE;
                }
                return UpdateType.None.INSTANCE;
            }
            case 16: {
                final LoginActivity loginActivity = (LoginActivity) o;
                final String email = (String) first;
                final String password = (String) second;
                Intrinsics.checkNotNullParameter(email, "email");
                Intrinsics.checkNotNullParameter(password, "password");
                // Both credentials are null-checked, then login runs only through the activity's
                // internet check.
                loginActivity.withInternet(new PushActionTask(loginActivity, email, password, 9));
                return unit;
            }
        }
    }
}
