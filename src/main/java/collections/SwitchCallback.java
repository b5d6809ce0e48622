/*
 * A single Function1 whose invoke runs one of many unrelated callback bodies. The kind fixed at
 * construction picks the body, which is applied to target and the single argument. Most branches
 * cast the argument, null-check it, hand it to a presenter, view or nested callback held in
 * target, and return the Unit instance. A few branches return a computed value instead. The two
 * typed constructors fix the kind at 25 or 13 and store only one of their arguments.
 */
package collections;

import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.datastore.core.CorruptionException;
import androidx.fragment.app.FragmentManager;

import app.ui.helpers.UiExtensionsKt;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.Flavor;
import app.selratra.ru.selratra.domain.models.meters.Answer;
import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;
import app.selratra.ru.selratra.domain.models.pass.Person;
import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel;
import app.selratra.ru.selratra.fcm.PushActivityFunction;
import app.selratra.ru.selratra.presentation.ui.activities.splash.SplashScreenActivity;

import app.selratra.base.BasePresenter;

import j5.DetailsCategoryFragment;

import com.google.android.gms.internal.measurement.d5_2;

import kotlin.Pair;
import lang.Unit2;

import app.screens2.VoteListBinding;

import app.ui.helpers.UiExtensionsKt;

import deleting.DeletingPresenter;

import app.documents.ui.DocsListFragment;
import app.documents.ui.DocsListPresenter;

import kotlin.jvm.functions.Function1;

import presentation.webview.args.WebViewArgs;
import presentation.webview.args.ImageDetailsBottomSheetFragment;

import java.io.IOException;
import java.util.List;
import java.util.TimeZone;

import calendar.KeyValueArgs;
import calendar.KeyValueDialogFragment;
import calendar.ListDialogArgs;

import kotlin.NoWhenBranchMatchedException;

import mapping.IndexMapper;

import marketplace.MainCategoriesFragment;

import pass.ui.MenuItemValue;

import messaging.MessageStream;
import messaging.SendMessageCall;

import app.model.File;

import network.RequestState;

import quadator.QuadaTorFragment;

import pass.callbacks.CompletionCallback;
import pass.callbacks.PassCreatePresenter;

import pass.PassCreatingHandler;

import app.pass.person.PassPersonDetailsFragment;
import app.pass.person.PassPersonDetailsPresenter;
import app.pass.person.AppealFormFragment;

import javax.inject.Provider;

import realestate.details.RealEstateDetailsFragment;
import realestate.RealEstateDetailsPresenter;

import receiptdetails.ReceiptDetailsFragment;
import receiptdetails.ReceiptsPresenter;

import ru.selratra.sdk.uikit.view.GlobalErrorV2View;
import ru.selratra.sdk.uikit.view.LoginCredentialsView;
import ru.selratra.sdk.uikit.view.RemovableItemsView;
import ru.selratra.sdk.uikit.view.SearchInputView;
import ru.selratra.sdk.uikit.view.SettingsSwitchableListView;

import kotlin.jvm.internal.Intrinsics;

import sessions.SessionRecord;
import sessions.SessionStore;

import app.settings.notifications.SettingsNotificationsFragment;

import splash.StartupTask;

import r2.SubscriptionInteractor;

import support.SupportPresenter;

import theme.AlertColors;

import theme.AlertState;
import app.ui.list2.InputValue2;
import app.ui.list2.ItemModel;
import app.ui.list2.MessageDialogData;
import app.ui.list2.MultiplexedCallback;
import app.ui.list2.StateValue;

import okhttp3.internal.Util;

import views.ViewUtils;

import vote.result.VoteContentAdapter;

// Shared callback class: kind selects which callback body runs against target.
public final class SwitchCallback implements Function1 {
    /**
     * Selects the branch and is fixed at construction. It must match the runtime type of target,
     * or the cast in invoke throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * The caller supplies both the branch number and a target of the type that branch casts to.
     */
    public SwitchCallback(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Fixes kind 25 and keeps only the completion callback; the presenter argument is not stored.
     */
    public SwitchCallback(CompletionCallback completionCallback, PassCreatePresenter passCreatePresenter) {
        this.kind = 25;
        this.target = completionCallback;
    }

    /**
     * Fixes kind 13 and keeps the search view as target; the input value argument is not stored.
     */
    public SwitchCallback(InputValue2 inputValue2, SearchInputView searchInputView) {
        this.kind = 13;
        this.target = searchInputView;
    }

    /**
     * Each branch casts obj to the type it expects, so an argument of another type throws
     * ClassCastException, and most branches reject null through the Kotlin null check. Every kind
     * above 28, and every negative kind, takes the default branch.
     */
    @Override
    public final Object invoke(Object obj) {
        boolean z;
        Object result;
        switch (this.kind) {
            case 0:
                // Used when rendering elements as text. An element that is the collection itself
                // prints as a placeholder, which avoids endless recursion when a collection
                // contains itself.
                return obj == ((kotlin.collections.AbstractCollection) this.target) ? "(this Collection)" : String.valueOf(obj);
            case 1:
                DocsListPresenter docsListPresenter = (DocsListPresenter) this.target;
                Throwable docsError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(docsError, "it");
                // A detached view is null and is skipped. Pagination is turned back on before the
                // presenter's common error handling runs.
                DocsListFragment docsListFragment = (DocsListFragment) docsListPresenter.getView();
                if (docsListFragment != null) {
                    docsListFragment.showState(2);
                }
                docsListPresenter.firstPage.setPaginationAvailable(true);
                docsListPresenter.onBaseError(docsError);
                return Unit2.INSTANCE;
            case 2:
                RequestState requestState = (RequestState) this.target;
                // Only marks the request state as failed; the exception itself is not inspected
                // beyond the null check.
                Intrinsics.checkNotNullParameter((IOException) obj, "it");
                TimeZone timeZone = Util.UTC;
                requestState.failed = true;
                return Unit2.INSTANCE;
            case 3:
                DetailsCategoryFragment detailsCategoryFragment = (DetailsCategoryFragment) this.target;
                String url = (String) obj;
                Intrinsics.checkNotNullParameter(url, "url");
                // Opens a bottom sheet for the given image URL. The URL and the fragment's theme
                // travel in the arguments bundle under the key arg_value.
                FragmentManager fragmentManager = detailsCategoryFragment.getParentFragmentManager();
                WebViewArgs imageDetailsArgs = new WebViewArgs(2, url, detailsCategoryFragment.getTheme());
                ImageDetailsBottomSheetFragment imageDetailsFragment = new ImageDetailsBottomSheetFragment();
                imageDetailsFragment.setArguments(ViewUtils.bundleOf(new Pair("arg_value", imageDetailsArgs)));
                imageDetailsFragment.show(fragmentManager, "ImageDetailsSheetFragment");
                return Unit2.INSTANCE;
            case 4:
                SupportPresenter supportPresenter = (SupportPresenter) this.target;
                Throwable supportError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(supportError, "it");
                // Cases 4, 7 and 19 pass the error straight to the presenter's shared error
                // handler and do nothing else.
                supportPresenter.onBaseError(supportError);
                return Unit2.INSTANCE;
            case 5:
                Provider valueProvider = (Provider) this.target;
                // The argument is only null-checked; the result is whatever the provider returns
                // for this call.
                Intrinsics.checkNotNullParameter(obj, "it");
                return valueProvider.get();
            case 6:
                RealEstateDetailsFragment realEstateDetailsFragment = (RealEstateDetailsFragment) this.target;
                Intrinsics.checkNotNullParameter((MenuItemValue) obj, "value");
                // Shows a dialog with the object parameters title and a fixed list of key/value
                // pairs. The selected menu value is only null-checked and does not affect the
                // content.
                String title = realEstateDetailsFragment.getString(R.string.title_object_params);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                // Fixed sample parameters of the real estate object.
                List objectParams = d5_2.D(new KeyValueArgs[]{new KeyValueArgs("\u041b\u0438\u0446\u0435\u0432\u043e\u0439 \u0441\u0447\u0435\u0442",
                        "001234567890"),
                        new KeyValueArgs("\u0410\u0434\u0440\u0435\u0441",
                        "\u041f\u0440\u0438\u043c\u0435\u0440\u043d\u0430\u044f \u0443\u043b., \u0434. 1, \u043a\u0432. 1"),
                        new KeyValueArgs("\u0422\u0438\u043f \u043d\u0435\u0434\u0432\u0438\u0436\u0438\u043c\u043e\u0441\u0442\u0438",
                        "\u041a\u0432\u0430\u0440\u0442\u0438\u0440\u0430"),
                        new KeyValueArgs("\u041e\u0431\u0449\u0430\u044f \u043f\u043b\u043e\u0449\u0430\u0434\u044c",
                        "95,5 \u043c2"),
                        new KeyValueArgs("\u0416\u0438\u043b\u0430\u044f \u043f\u043b\u043e\u0449\u0430\u0434\u044c",
                        "72,5 \u043c2")});
                // Dialog arguments hold the title, the pairs and the theme under arg_value, the
                // same key the image sheet in case 3 uses.
                FragmentManager parentFragmentManager = realEstateDetailsFragment.getParentFragmentManager();
                ListDialogArgs keyValueArgs = new ListDialogArgs(title, objectParams, realEstateDetailsFragment.getTheme());
                KeyValueDialogFragment keyValueFragment = new KeyValueDialogFragment();
                keyValueFragment.setArguments(ViewUtils.bundleOf(new Pair("arg_value", keyValueArgs)));
                keyValueFragment.show(parentFragmentManager, "KeyValueColumnFragment");
                return Unit2.INSTANCE;
            case 7:
                BasePresenter realEstatePresenter = (RealEstateDetailsPresenter) this.target;
                Throwable realEstateError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(realEstateError, "error");
                realEstatePresenter.onBaseError(realEstateError);
                return Unit2.INSTANCE;
            case 8:
                // Maps an Integer through the mapper and returns its result directly instead of
                // Unit.
                return ((IndexMapper) this.target).map((Integer) obj);
            case 9:
                VoteContentAdapter voteContentAdapter = (VoteContentAdapter) this.target;
                File file2 = (File) obj;
                // Forwards the file to the function stored in the adapter's items field.
                Intrinsics.checkNotNullParameter(file2, "it");
                ((Function1) voteContentAdapter.items).invoke(file2);
                return Unit2.INSTANCE;
            case 10:
                GlobalErrorV2View globalErrorView = (GlobalErrorV2View) this.target;
                AlertState alertValue = (AlertState) obj;
                int globalErrorStyle = GlobalErrorV2View.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(alertValue, "$this$withValue");
                // Picks the icon tint by alert type. Ordinal 0 uses the error color, 1 the warning
                // color and 2 the info color, each resolved against the view's context. Any other
                // ordinal throws NoWhenBranchMatchedException.
                int ordinal = alertValue.type.ordinal();
                int color;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        AlertColors colors = alertValue.colors;
                        Context context = globalErrorView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        color = colors.getInfoColor(context);
                    } else {
                        AlertColors colors = alertValue.colors;
                        Context context = globalErrorView.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                        color = colors.getWarningColor(context);
                    }
                } else {
                    AlertColors colors = alertValue.colors;
                    Context context = globalErrorView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    color = colors.getErrorColor(context);
                }
                // The chosen color is applied only as a color filter on the icon view.
                globalErrorView.getIconView().setColorFilter(color);
                return Unit2.INSTANCE;
            case 11:
                LoginCredentialsView loginCredentialsView = (LoginCredentialsView) this.target;
                String credentialsInput = (String) obj;
                Intrinsics.checkNotNullParameter(credentialsInput, "it");
                // Any text change clears the input error; the text itself is not used.
                loginCredentialsView.forgetErrorForInput();
                return Unit2.INSTANCE;
            case 12:
                MultiplexedCallback removableCallback = (MultiplexedCallback) this.target;
                ItemModel itemModel = (ItemModel) obj;
                int removableStyle = RemovableItemsView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(itemModel, "it");
                // Cases 12 and 14 relay the item or switch state unchanged to the wrapped
                // multiplexed callback.
                removableCallback.invoke(itemModel);
                return Unit2.INSTANCE;
            case 13:
                String str = (String) obj;
                int i = SearchInputView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(str, "input");
                SearchInputView searchInputView = (SearchInputView) this.target;
                // The close view is shown only while the query is non-empty. The animated
                // visibility change is passed 100 as its last argument. The text is then handed to
                // the view's own input listener, so the listener sees every change, including an
                // empty query.
                if (str.length() > 0) {
                    z = true;
                } else {
                    z = false;
                }
                UiExtensionsKt.setVisibilityGoneAnimated(searchInputView.getCloseView(), z, true, 100L);
                searchInputView.getOnInput().invoke(str);
                return Unit2.INSTANCE;
            case 14:
                MultiplexedCallback switchableCallback = (MultiplexedCallback) this.target;
                StateValue stateValue = (StateValue) obj;
                int switchableStyle = SettingsSwitchableListView.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(stateValue, "it");
                switchableCallback.invoke(stateValue);
                return Unit2.INSTANCE;
            case 15:
                PushActivityFunction pushActivityFunction = (PushActivityFunction) this.target;
                Throwable pushError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(pushError, "it");
                // Relays the error unchanged to the stored push activity function.
                pushActivityFunction.invoke(pushError);
                return Unit2.INSTANCE;
            case 16:
                BasePresenter receiptDetailsPresenter = (ReceiptsPresenter) this.target;
                Throwable receiptError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(receiptError, "error");
                // Hides the loading indicator if the view is still attached, then reports the
                // error through the presenter.
                ReceiptDetailsFragment receiptDetailsFragment = (ReceiptDetailsFragment) receiptDetailsPresenter.getView();
                if (receiptDetailsFragment != null) {
                    receiptDetailsFragment.setLoadingVisible(false);
                }
                receiptDetailsPresenter.onBaseError(receiptError);
                return Unit2.INSTANCE;
            case 17:
                SessionStore sessionStore = (SessionStore) this.target;
                CorruptionException corruptionException = (CorruptionException) obj;
                Intrinsics.checkNotNullParameter(corruptionException, "ex");
                // A corrupted stored record is logged as a warning. A new SessionRecord, built
                // from the factory with null input and two null fields, is returned in its place.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", corruptionException);
                return new SessionRecord(sessionStore.factory.create(null), null, null);
            case 18:
                MainCategoriesFragment mainCategoriesFragment = (MainCategoriesFragment) this.target;
                // Padding is half the incoming value, truncated by the int cast. Example: 50 gives
                // 25, and 51 also gives 25. The same value is applied to the empty-state text and
                // to the progress bar.
                int padding = (int) (((Integer) obj).intValue() * 0.5f);
                app.selratra.ru.selratra.databinding.FragmentMainCategoriesBinding binding = mainCategoriesFragment.binding;
                if (binding == null) {
                    // This call throws to report an uninitialized binding, so the throw null after
                    // it is never reached; the same pattern repeats for the second read below.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewUtils.updatePadding((TextView) binding.emptyTextView, null, null, padding, 7);
                app.selratra.ru.selratra.databinding.FragmentMainCategoriesBinding binding2 = mainCategoriesFragment.binding;
                if (binding2 != null) {
                    ViewUtils.updatePadding((ProgressBar) binding2.progressBar, null, null, padding, 7);
                    return Unit2.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 19:
                BasePresenter deletingPresenter = (DeletingPresenter) this.target;
                Throwable deletingError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(deletingError, "it");
                deletingPresenter.onBaseError(deletingError);
                return Unit2.INSTANCE;
            case 20:
                QuadaTorFragment quadaTorFragment = (QuadaTorFragment) this.target;
                // Same halving as case 18, applied to the vote list's empty view and progress bar,
                // with the same uninitialized-binding checks.
                int receiptsPadding = (int) (((Integer) obj).intValue() * 0.5f);
                VoteListBinding voteListBinding = quadaTorFragment.binding;
                if (voteListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ViewUtils.updatePadding(voteListBinding.emptyData, null, null, receiptsPadding, 7);
                VoteListBinding voteListBinding2 = quadaTorFragment.binding;
                if (voteListBinding2 != null) {
                    ViewUtils.updatePadding(voteListBinding2.progressBar, null, null, receiptsPadding, 7);
                    return Unit2.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 21:
                // Cases 21 and 22 return the stored target itself. Below the switch they first
                // check that the argument is a non-null String.
                result = (MessageStream) this.target;
                break;
            case 22:
                result = (SendMessageCall) this.target;
                break;
            case 23:
                SubscriptionInteractor subscriptionInteractor = (SubscriptionInteractor) this.target;
                Answer answer = (Answer) obj;
                // Sets both flags regardless of the answer's content.
                subscriptionInteractor.pending = true;
                subscriptionInteractor.active = true;
                return Unit2.INSTANCE;
            case 24:
                Person person = (Person) this.target;
                PassKeyValue passKeyValue = (PassKeyValue) obj;
                Intrinsics.checkNotNullParameter(passKeyValue, "it");
                // Writes the person's getFio value into the given key/value entry.
                passKeyValue.setValue(person.getFio());
                return Unit2.INSTANCE;
            case 25:
                CompletionCallback completionCallback = (CompletionCallback) this.target;
                Throwable completionError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(completionError, "error");
                // Forwards the error unchanged to the stored completion callback.
                completionCallback.invoke(completionError);
                return Unit2.INSTANCE;
            case 26:
                PassCreatingHandler passCreatingHandler = (PassCreatingHandler) this.target;
                PassApiModel.PassCreateFormResponse response = (PassApiModel.PassCreateFormResponse) obj;
                Intrinsics.checkNotNullParameter(response, "response");
                // Hands the form response to the pass-creating handler.
                passCreatingHandler.invoke(response);
                return Unit2.INSTANCE;
            case 27:
                MessageDialogData messageDialogData = (MessageDialogData) obj;
                Intrinsics.checkNotNullParameter(messageDialogData, "it");
                SettingsNotificationsFragment settingsNotificationsFragment = (SettingsNotificationsFragment) this.target;
                Context settingsContext = settingsNotificationsFragment.getContext();
                // Opens the system settings screen for the app only when the fragment still has a
                // context. The dialog data is only null-checked.
                if (settingsContext != null) {
                    UiExtensionsKt.openAppSettings(settingsContext);
                }
                return Unit2.INSTANCE;
            case 28:
                BasePresenter passPersonPresenter = (PassPersonDetailsPresenter) this.target;
                Throwable passPersonError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(passPersonError, "error");
                // Error handling runs first. Then, if a view is attached, setContentVisibility is
                // called with false for all five flags.
                passPersonPresenter.onBaseError(passPersonError);
                AppealFormFragment passPersonView = (AppealFormFragment) passPersonPresenter.getView();
                if (passPersonView != null) {
                    ((PassPersonDetailsFragment) passPersonView).setContentVisibility(false, false, false, false, false);
                }
                return Unit2.INSTANCE;
            default:
                // Any kind not listed above falls here and expects a StartupTask target. The
                // flavor is only null-checked before the task's a() runs.
                StartupTask startupTask = (StartupTask) this.target;
                Flavor flavor = (Flavor) obj;
                int splashFlags = SplashScreenActivity.DEFAULT_FLAG2;
                Intrinsics.checkNotNullParameter(flavor, "it");
                startupTask.a();
                return Unit2.INSTANCE;
        }
        // Reached only from cases 21 and 22. A non-String argument throws ClassCastException here
        // before the target is returned.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        return result;
    }
}
