/*
 * Base for presenters that hold a nullable reference to a screen and a shared CompositeDisposable.
 * attach sets the view. The two safeSubscribe overloads run a Single or Completable on the io
 * scheduler, deliver its result on the Android main thread and register the observer in that
 * container. onBaseError turns a failure into a login redirect, a lost-connection notice or an
 * error dialog on the view. Results reach the view only between attach and detach: detach clears
 * the view and disposes the container, and every view call in this class is guarded by a null
 * check.
 */
package app.selratra.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.exception.SelratraException;
import app.selratra.ru.selratra.fcm.PushResultConsumer;
import app.selratra.ru.selratra.presentation.app.BaseApp;
import app.selratra.ru.selratra.presentation.ui.activities.BaseActivity;

import com.google.android.gms.internal.measurement.d5_2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import intrinsics.DialogHelper;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.exceptions.CompositeException;

import java.util.Iterator;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.internal.observers.CallbackCompletableObserver;

import io.reactivex.Single;
import io.reactivex.Scheduler;
import io.reactivex.Completable;

import retrofit2.Response;

import retrofit2.HttpException;

import io.reactivex.schedulers.Schedulers;

import strings.StringBuilderUtils;

import app.requests.ui.TaskDispatcher;

import text.NumbersKt;
import text.StringUtils;

import io.reactivex.internal.functions.ObjectHelper;

public abstract class BasePresenter {
    public static final String NETWORK_ERROR = "Unable to resolve host \"api.service.example\": No address associated with hostname";
    public static final String NETWORK_ERROR_TIMEOUT = "timeout";
    private BaseView view;
    /**
     * Owns every subscription made through add and the safeSubscribe overloads; clearing or
     * disposing it decides whether those can still deliver.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public static final PresenterCompanion Companion = new PresenterCompanion();
    /**
     * Matched case-insensitively against the messages of errors that are not Selratra, HTTP or
     * composite, to detect lost connectivity.
     */
    public static final List<String> networkErrorComponentsOfMessage = d5_2.D(new String[]{"Unable to resolve host", "No address associated with hostname", "timeout"});

    /**
     * Registers a subscription made elsewhere so that clearCompositeDisposable or detach also
     * cancels it; once detach has disposed the container, RxJava disposes anything added to it at
     * once.
     */
    public final void add(Disposable disposable) {
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        this.compositeDisposable.add(disposable);
    }

    public void attach(BaseView baseView) {
        Intrinsics.checkNotNullParameter(baseView, "view");
        this.view = baseView;
    }

    /**
     * Cancels all current subscriptions but leaves the container usable, unlike detach, so the
     * presenter can keep subscribing for the same view.
     */
    public final void clearCompositeDisposable() {
        this.compositeDisposable.clear();
    }

    /**
     * Drops the view first so later results and errors find no view, then disposes the container;
     * the isDisposed check makes a second detach a no-op. A disposed CompositeDisposable stays
     * disposed, so calling attach again does not restore subscribing: new subscriptions are
     * cancelled as soon as they are added.
     */
    public void detach() {
        this.view = null;
        if (this.compositeDisposable.isDisposed()) {
            return;
        }
        this.compositeDisposable.dispose();
    }

    public final BaseView getView() {
        return this.view;
    }

    /**
     * Errors are checked in this order: SelratraException, then errors that are neither HTTP nor
     * composite, then CompositeException, then HttpException.
     */
    public final void onBaseError(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Four kinds of session failure send the user to the login screen: a message found in
        // SESSION_ID_ERROR, one of the two exact texts below, or code 401. String.valueOf turns a
        // null message into the text "null", so these checks never see null.
        if (error instanceof SelratraException) {
            if (SelratraException.Companion.getSESSION_ID_ERROR().contains(String.valueOf(error.getMessage()))) {
                BaseView baseView = this.view;
                if (baseView != null) {
                    baseView.goToLoginScreen();
                    return;
                }
                return;
            }
            if (String.valueOf(error.getMessage()).equals("Token not be empty")) {
                BaseView baseView2 = this.view;
                if (baseView2 != null) {
                    baseView2.goToLoginScreen();
                    return;
                }
                return;
            }
            if (String.valueOf(error.getMessage()).equals("rpc error: code = Unknown desc = Unexpected Organization-Id or Account-Id")) {
                BaseView baseView3 = this.view;
                if (baseView3 != null) {
                    baseView3.goToLoginScreen();
                    return;
                }
                return;
            }
            SelratraException selratraException = (SelratraException) error;
            if (selratraException.getCode() == 401) {
                BaseView baseView4 = this.view;
                if (baseView4 != null) {
                    baseView4.goToLoginScreen();
                    return;
                }
                return;
            }
            // The trimmed message drives the file-type test and is passed to the call below, while
            // the fallback dialog shows the untrimmed message.
            String string = StringUtils.trim(String.valueOf(error.getMessage())).toString();
            if (NumbersKt.contains(string, "file type is not allowed", true)) {
                BaseView baseView5 = this.view;
                if (baseView5 != null) {
                    BaseApp baseApp = BaseApp.instance;
                    DialogHelper.showDialog(baseView5, StringBuilderUtils.getString(R.string.error_file_type_is_not_allowed, "getString(...)"), null, null, null, 253);
                    return;
                }
                return;
            }
            // When this call returns false the message is shown in a plain dialog; when it returns
            // true nothing more happens here.
            if (!com.bumptech.glide.d_2.j(this.view, selratraException.getCode(), string, selratraException.getErrorTitle())) {
                BaseView baseView6 = this.view;
                if (baseView6 != null) {
                    DialogHelper.showDialog(baseView6, String.valueOf(error.getMessage()), null, null, null, 253);
                    return;
                }
                return;
            }
            return;
        }
        if (!(error instanceof HttpException)) {
            if (!(error instanceof CompositeException)) {
                // A null message falls back to the localized default error text before matching.
                String string2 = error.getMessage() != null ? error.getMessage() : StringBuilderUtils.getString(R.string.error_default, "getString(...)");
                List<String> list = networkErrorComponentsOfMessage;
                // Stops at the first component found in the message, so the connectivity handling
                // runs once; a message of "timeout" or "Unable to resolve host ..." matches, and
                // the method returns without showing a dialog.
                if (list == null || !list.isEmpty()) {
                    Iterator<String> components = list.iterator();
                    while (components.hasNext()) {
                        if (StringUtils.contains(string2, components.next(), true)) {
                            BaseView baseView = this.view;
                            if (baseView != null) {
                                baseView.showErrorInternetConnection();
                            }
                            BaseView hostView = this.view;
                            // Besides the view's own handler, a Fragment view also notifies its
                            // host activity; ErrorHandlingActivity is checked before BaseActivity,
                            // and a Fragment with no attached activity gets only the view call.
                            if (hostView != null && hostView instanceof Fragment) {
                                FragmentActivity activity = ((Fragment) hostView).getActivity();
                                if (activity != null) {
                                    if (activity instanceof ErrorHandlingActivity) {
                                        ((ErrorHandlingActivity) activity).displayLocalErrorInternetLost();
                                        return;
                                    }
                                    if (activity instanceof BaseActivity) {
                                        ((BaseActivity) activity).displayLocalErrorInternetLost();
                                        return;
                                    }
                                    return;
                                }
                            }
                            return;
                        }
                    }
                }
                // With no match, the message is shown as is; a null message shows the default
                // error.
                BaseView baseView7 = this.view;
                if (baseView7 != null) {
                    DialogHelper.showDialog(baseView7, string2, null, null, null, 253);
                    return;
                }
                return;
            }
            // Only the first HttpException among the wrapped errors is used; the other wrapped
            // errors are ignored when one exists.
            CompositeException compositeException = (CompositeException) error;
            Iterable iterable = compositeException.getExceptions();
            Intrinsics.checkNotNullExpressionValue(iterable, "getExceptions(...)");
            Iterator it = iterable.iterator();
            Object found = null;
            while (it.hasNext()) {
                Object next = it.next();
                if (((Throwable) next) instanceof HttpException) {
                    found = next;
                    break;
                }
            }
            Throwable httpError = (Throwable) found;
            if (httpError != null) {
                if (httpError instanceof HttpException) {
                    BaseApp baseApp2 = BaseApp.instance;
                    String string3 = StringBuilderUtils.getString(R.string.error_default, "getString(...)");
                    // The error body replaces the default text; a missing response or body gives
                    // an empty string, and any exception while reading keeps the default text.
                    try {
                        Response<?> response = ((HttpException) httpError).response();
                        ResponseBody errorBody;
                        String body;
                        if (response != null && (errorBody = response.errorBody()) != null) {
                            body = errorBody.string();
                        } else {
                            body = null;
                        }
                        string3 = body == null ? "" : body;
                    } catch (Exception ignored) {
                    }
                    if (!com.bumptech.glide.d_2.j(this.view, ((HttpException) httpError).code(), string3, null)) {
                        BaseView baseView8 = this.view;
                        if (baseView8 != null) {
                            DialogHelper.showDialog(baseView8, string3, null, null, null, 253);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            // With no HttpException inside, the dialog shows the summary message built by
            // CompositeException from its wrapped errors.
            BaseView baseView9 = this.view;
            if (baseView9 != null) {
                String message = compositeException.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "<get-message>(...)");
                DialogHelper.showDialog(baseView9, message, null, null, null, 253);
                return;
            }
            return;
        }
        // A direct HttpException passes its status code and error body text to the same
        // handler-then-dialog step as the other branches.
        HttpException httpException = (HttpException) error;
        int code = httpException.code();
        Response<?> response = httpException.response();
        ResponseBody errorBody;
        String str;
        // Here a missing body falls back to the default error text, unlike the composite branch.
        // readText is errorBody.string() without Java's checked IOException, which propagates as before.
        if (response == null || (errorBody = response.errorBody()) == null || (str = TextStreamsKt.readText(errorBody.charStream())) == null) {
            BaseApp baseApp3 = BaseApp.instance;
            str = StringBuilderUtils.getString(R.string.error_default, "getString(...)");
        }
        if (!com.bumptech.glide.d_2.j(this.view, code, str, null)) {
            BaseView baseView10 = this.view;
            if (baseView10 != null) {
                DialogHelper.showDialog(baseView10, str, null, null, null, 253);
            }
        }
    }

    /**
     * Subscribes on the io scheduler and observes on the main thread, so onSuccess and onError run
     * on the main thread. Each callback is wrapped in a PushResultConsumer, and the observer is
     * added to the container so that detach or clearCompositeDisposable can cancel the request
     * before it delivers.
     */
    public final <T> void safeSubscribe(Single<T> observable, Function1 onSuccess, Function1 onError) {
        Intrinsics.checkNotNullParameter(observable, "<this>");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Intrinsics.checkNotNullParameter(onError, "onError");
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Single<T> subscribedOn = observable.subscribeOn(ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        Single<T> observedOn = subscribedOn.observeOn(mainScheduler);
        PushResultConsumer successConsumer = new PushResultConsumer(onSuccess, 2);
        PushResultConsumer errorConsumer = new PushResultConsumer(onError, 3);
        ConsumerSingleObserver<T> consumerPair = new ConsumerSingleObserver<T>(successConsumer, errorConsumer);
        observedOn.subscribe(consumerPair);
        compositeDisposable.add(consumerPair);
    }

    /**
     * Unlike attach, this accepts null and leaves subscriptions running, so results may still
     * arrive while no view is set.
     */
    public final void setView(BaseView baseView) {
        this.view = baseView;
    }

    /**
     * Same threading and cancellation as the Single overload. onCompletable runs through a
     * TaskDispatcher on the main thread when the Completable finishes, onError runs through a
     * PushResultConsumer, and the observer joins the container so detach cancels it.
     */
    public final void safeSubscribe(Completable sendMessageCall, Function0 onCompletable, Function1 onError) {
        Intrinsics.checkNotNullParameter(sendMessageCall, "<this>");
        Intrinsics.checkNotNullParameter(onCompletable, "onCompletable");
        Intrinsics.checkNotNullParameter(onError, "onError");
        CompositeDisposable compositeDisposable = this.compositeDisposable;
        Scheduler ioScheduler = Schedulers.io();
        ObjectHelper.requireNonNull(ioScheduler, "scheduler is null");
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        if (mainScheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        TaskDispatcher completeAction = new TaskDispatcher(11, onCompletable);
        PushResultConsumer errorConsumer = new PushResultConsumer(onError, 1);
        CallbackCompletableObserver consumerPair = new CallbackCompletableObserver(errorConsumer, completeAction);
        sendMessageCall.subscribeOn(ioScheduler).observeOn(mainScheduler).subscribe(consumerPair);
        compositeDisposable.add(consumerPair);
    }
}
