/*
 * Groups many unrelated one-argument callbacks in one Function1 class, where the kind fixed at
 * construction picks the body that invoke runs. Most kinds cast the argument, check it is non-null
 * and return Unit2.INSTANCE with no other effect. A few kinds transform the argument: 10 logs a
 * DataStore corruption and returns configuration defaults, and 11 picks a CoroutineDispatcher out
 * of a context element. Kinds 17 and 18 rewrap HTTP failures inside Completable and Single errors,
 * and 19, 20 and 24 return lists derived from the argument.
 */
package app.ui.list2;

import android.util.Log;

import androidx.datastore.core.CorruptionException;

import app.selratra.ru.selratra.domain.models.Flavor;
import app.selratra.ru.selratra.domain.models.FlavorKt;
import app.selratra.ru.selratra.domain.models.exception.SelratraException;
import app.selratra.ru.selratra.domain.models.paid_receipts.list.BunchPaidReceipt;
import app.selratra.ru.selratra.domain.models.paid_receipts.list.PaidReceipt;
import app.selratra.ru.selratra.domain.models.settings.SettingsApiModel;

import okhttp3.ResponseBody;

import kotlin.coroutines.CoroutineContext;

import lang.Unit2;

import downloads.DownloadAction;

import io.reactivex.Completable;
import io.reactivex.Single;

import events.EventData;

import kotlin.jvm.functions.Function1;

import retrofit2.Response;

import intrinsics.Checks;

import java.util.List;

import kotlin.collections.CollectionsKt;

import fb.f_2;

import app.model.File;
import model.FileEvent;

import r2.BaseInteractor;

import retrofit2.HttpException;

import ru.selratra.sdk.uikit.view.GroupFilesAttachmentsView;
import ru.selratra.sdk.uikit.view.KeyInputColumnView;
import ru.selratra.sdk.uikit.view.MeterInfoView;
import ru.selratra.sdk.uikit.view.OrganizationFilterView;
import ru.selratra.sdk.uikit.view.RateView;
import ru.selratra.sdk.uikit.view.SearchInputView;
import ru.selratra.sdk.uikit.view.SettingsSwitchableView;
import ru.selratra.sdk.uikit.view.SupportView;

import selection.SelectionData;

import sessions.ConfigDefaults;

import sheets.SheetData;

import states.StateData;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ItemCallback implements Function1 {
    public final int kind;

    public ItemCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        String errorRaw = "";
        // str is shared by kinds 17 and 18. It stays null unless an HTTP error body is read, in
        // which case errorRaw keeps its initial value.
        String str = null;
        // Each kind selects a separate callback body.
        switch (this.kind) {
            case 0: {
                File file = (File) obj;
                int defaultState = GroupFilesAttachmentsView.DEFAULT_STATE;
                Checks.checkNotNullParameter(file, "it");
                return Unit2.INSTANCE;
            }
            case 1: {
                File file = (File) obj;
                int defaultState = GroupFilesAttachmentsView.DEFAULT_STATE;
                Checks.checkNotNullParameter(file, "it");
                return Unit2.INSTANCE;
            }
            case 2: {
                String text = (String) obj;
                int defaultValue = KeyInputColumnView.DEFAULT_VALUE;
                Checks.checkNotNullParameter(text, "it");
                return Unit2.INSTANCE;
            }
            case 3: {
                ItemValue itemValue = (ItemValue) obj;
                int defaultState = 0;
                Checks.checkNotNullParameter(itemValue, "it");
                return Unit2.INSTANCE;
            }
            case 4:
                Checks.checkNotNullParameter((NewsItem2) obj, "it");
                return Unit2.INSTANCE;
            case 5: {
                FilterTitle filterTitle = (FilterTitle) obj;
                int defaultStyle = 0;
                Checks.checkNotNullParameter(filterTitle, "it");
                return Unit2.INSTANCE;
            }
            case 6: {
                RatingState ratingState = (RatingState) obj;
                int defaultStyle = 0;
                Checks.checkNotNullParameter(ratingState, "it");
                return Unit2.INSTANCE;
            }
            case 7: {
                String text = (String) obj;
                int defaultStyle = 0;
                Checks.checkNotNullParameter(text, "it");
                return Unit2.INSTANCE;
            }
            case 8: {
                StateValue stateValue = (StateValue) obj;
                int initialFlag = 0;
                Checks.checkNotNullParameter(stateValue, "it");
                return Unit2.INSTANCE;
            }
            case 9: {
                int defaultValue = 0;
                Checks.checkNotNullParameter(obj, "it");
                return Unit2.INSTANCE;
            }
            case 10: {
                CorruptionException corruptionException = (CorruptionException) obj;
                Checks.checkNotNullParameter(corruptionException, "ex");
                // The exception is logged as a warning under the FirebaseSessions tag.
                // ConfigDefaults.DEFAULT is returned in its place instead of the exception being
                // rethrown.
                Log.w("FirebaseSessions", "CorruptionException in session configs DataStore", corruptionException);
                return ConfigDefaults.DEFAULT;
            }
            case 11: {
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                // Returns the element itself when it is a dispatcher and null for any other
                // element.
                if (element instanceof CoroutineDispatcher) {
                    return (CoroutineDispatcher) element;
                }
                return null;
            }
            case 12:
                Checks.checkNotNullParameter((EventData) obj, "it");
                return Unit2.INSTANCE;
            case 13:
                Checks.checkNotNullParameter((StateData) obj, "it");
                return Unit2.INSTANCE;
            case 14:
                Checks.checkNotNullParameter((Throwable) obj, "it");
                return Unit2.INSTANCE;
            case 15:
                Checks.checkNotNullParameter((Throwable) obj, "it");
                return Unit2.INSTANCE;
            case 16:
                Checks.checkNotNullParameter((FileEvent) obj, "it");
                return Unit2.INSTANCE;
            case 17: {
                // An HTTP failure is rewrapped as a SelratraException carrying the extracted message,
                // HTTP code, title and raw error body. Any other Throwable is wrapped unchanged.
                Throwable th = (Throwable) obj;
                Checks.checkNotNullParameter(th, "it");
                if (th instanceof HttpException) {
                    HttpException httpException = (HttpException) th;
                    String extractMessage;
                    String extractTitle;
                    // Function1.invoke cannot declare checked exceptions. An IOException raised
                    // while extracting the message or title is therefore rethrown as
                    // UncheckedIOException instead of becoming an error signal.
                    try {
                        extractMessage = BaseInteractor.extractMessage(httpException);
                        extractTitle = BaseInteractor.extractTitle(httpException);
                    } catch (java.io.IOException e) {
                        throw new java.io.UncheckedIOException(e);
                    }
                    SelratraException selratraException = new SelratraException(extractMessage, httpException.code());
                    Response response = httpException.response();
                    // A response or error body can be absent. In that case str stays null and
                    // errorRaw keeps its initial value.
                    ResponseBody body = response != null ? response.errorBody() : null;
                    if (body != null) {
                        try {
                            str = body.string();
                        } catch (java.io.IOException e) {
                            throw new java.io.UncheckedIOException(e);
                        }
                    }
                    if (str != null) {
                        errorRaw = str;
                    }
                    selratraException.setErrorRaw(errorRaw);
                    selratraException.setErrorTitle(extractTitle);
                    // The failure is returned as an error Completable rather than thrown, so it
                    // reaches the subscriber's onError.
                    return Completable.error(selratraException);
                }
                return Completable.error(th);
            }
            case 18: {
                // Does the same as kind 17 but wraps the result in Single.error. The two branches
                // must be changed together.
                Throwable th2 = (Throwable) obj;
                Checks.checkNotNullParameter(th2, "it");
                if (th2 instanceof HttpException) {
                    HttpException httpException2 = (HttpException) th2;
                    String extractMessage2;
                    String extractTitle2;
                    try {
                        extractMessage2 = BaseInteractor.extractMessage(httpException2);
                        extractTitle2 = BaseInteractor.extractTitle(httpException2);
                    } catch (java.io.IOException e) {
                        throw new java.io.UncheckedIOException(e);
                    }
                    SelratraException selratraException2 = new SelratraException(extractMessage2, httpException2.code());
                    Response response2 = httpException2.response();
                    ResponseBody body2 = response2 != null ? response2.errorBody() : null;
                    if (body2 != null) {
                        try {
                            str = body2.string();
                        } catch (java.io.IOException e) {
                            throw new java.io.UncheckedIOException(e);
                        }
                    }
                    if (str != null) {
                        errorRaw = str;
                    }
                    selratraException2.setErrorRaw(errorRaw);
                    selratraException2.setErrorTitle(extractTitle2);
                    return Single.error(selratraException2);
                }
                return Single.error(th2);
            }
            case 19: {
                BunchPaidReceipt bunchPaidReceipt = (BunchPaidReceipt) obj;
                Checks.checkNotNullParameter(bunchPaidReceipt, "it");
                List<PaidReceipt> items = bunchPaidReceipt.getItems();
                // A null item list becomes an empty list, so callers of kind 19 never receive
                // null.
                return items == null ? CollectionsKt.emptyList() : items;
            }
            case 20: {
                SettingsApiModel.NotificationSettingsCategoryResponse notificationSettingsCategoryResponse = (SettingsApiModel.NotificationSettingsCategoryResponse) obj;
                Checks.checkNotNullParameter(notificationSettingsCategoryResponse, "it");
                // The items are returned without a null substitution, unlike kind 19.
                return notificationSettingsCategoryResponse.getItems();
            }
            case 21:
                Checks.checkNotNullParameter((DownloadAction) obj, "it");
                return Unit2.INSTANCE;
            case 22:
                Checks.checkNotNullParameter((Throwable) obj, "error");
                return Unit2.INSTANCE;
            case 23:
                Flavor flavor = (Flavor) obj;
                // This is the only kind with no null check, so a null argument also returns
                // Unit2.INSTANCE.
                return Unit2.INSTANCE;
            case 24: {
                List list = (List) obj;
                Checks.checkNotNullParameter(list, "it");
                // The list is checked for null and the result of f_2.k on it is returned as is.
                return f_2.k(list);
            }
            case 25:
                Checks.checkNotNullParameter((SelectionData) obj, "it");
                return Unit2.INSTANCE;
            case 26:
                Checks.checkNotNullParameter((List) obj, "it");
                return Unit2.INSTANCE;
            case 27:
                Checks.checkNotNullParameter((List) obj, "it");
                return Unit2.INSTANCE;
            case 28:
                Checks.checkNotNullParameter((SheetData) obj, "it");
                return Unit2.INSTANCE;
            default:
                Checks.checkNotNullParameter((Throwable) obj, "it");
                return Unit2.INSTANCE;
        }
    }

    /**
     * Stores only kind; the BaseInteractor argument is not kept, so this behaves exactly like the
     * one-argument constructor.
     */
    public ItemCallback(BaseInteractor httpErrors, int kind) {
        this.kind = kind;
    }
}
