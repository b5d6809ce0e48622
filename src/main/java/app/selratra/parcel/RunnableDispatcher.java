/*
 * Packs many small UI and background tasks into one Runnable, with the integer kind picking the
 * work and target and arg carrying the two objects it needs. Tasks range from theme tinting of
 * views and provider wiring to completing futures and task sources, running executor jobs and
 * delivering prompt results. Each task runs on whichever thread calls run, and locking happens
 * only where a branch synchronizes on its target. The two extra constructors fix the kind for the
 * list-removal and prompt-message tasks.
 */
package app.selratra.parcel;

import android.app.job.JobParameters;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.z0_2;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;
import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment;

import values.ValueHolder;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.firebase.messaging.FirebaseMessaging;

import components.DeferredProvider;
import components.LazyProviderSet;

import concurrent.PriorityThreadFactory;
import concurrent.ResolvableFuture;

import executors.SerialExecutor;

import androidx.core.content.res.ResourcesCompat.FontCallback;

import futures.AbstractFuture;

import app.ui.helpers.UiExtensionsKt;

import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import presentation.quadator.details.PaidReceiptDetailsFragment;

import com.google.android.datatransport.Priority;

import prompt.PromptEvents;
import prompt.PromptFragment;
import androidx.biometric.BiometricPrompt.AuthenticationResult;
import prompt.PromptViewModel;

import ru.selratra.sdk.uikit.view.AppThemeSettingView;
import ru.selratra.sdk.uikit.view.AppTopBarView;
import ru.selratra.sdk.uikit.view.OrganizationFilterView;

import app.screens2.InvoiceViews;

import apptheme.AppThemeSettingsFragment;

import store.KeyValueStore;

import com.google.android.gms.tasks.TaskCompletionSource;

import themes.DarkTheme;
import themes.Theme;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;

import upload.UploadTrigger;

import utils.StringBuilderUtils;

public final class RunnableDispatcher implements Runnable {
    public final Object arg;
    public final int kind;
    public final Object target;

    /**
     * The general constructor takes its arguments in the order target, kind, arg. target is the
     * object acted on and arg is the value handed to it.
     */
    public RunnableDispatcher(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    // Adds the provider to the pending set, or its value once the set is resolved.
    private final void addToLazySet() {
        LazyProviderSet lazyProviderSet = (LazyProviderSet) this.target;
        Provider heartBeatProvider = (Provider) this.arg;
        // The null check and the add happen under one lock on the set. For any thread that also
        // locks the set, the choice between pending and resolved therefore cannot change between
        // the check and the add.
        synchronized (lazyProviderSet) {
            if (lazyProviderSet.values == null) {
                lazyProviderSet.providers.add(heartBeatProvider);
            } else {
                lazyProviderSet.values.add(heartBeatProvider.get());
            }
        }
    }

    @Override
    public final void run() {
        DeferredHandler deferredHandler;
        int i = this.kind;
        Object obj = this.arg;
        Object obj2 = this.target;
        switch (i) {
            // Tints the image with the dark or light toolbar back-icon colour, depending on the
            // fragment's theme. The isAdded check and the catch let the task run late, after the
            // fragment is detached, without failing.
            case 0:
                ContainerTabsFragment containerTabsFragment = (ContainerTabsFragment) obj2;
                ImageView imageView = (ImageView) obj;
                try {
                    if (containerTabsFragment.isAdded()) {
                        int colorRes = containerTabsFragment.getTheme() instanceof DarkTheme ? R.color.colorToolbarIconBackDark
                                : R.color.colorToolbarIconBack;
                        imageView.setColorFilter(imageView.getContext().getColor(colorRes));
                    }
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                DeferredProvider deferredProvider = (DeferredProvider) obj2;
                Provider heartBeatProvider = (Provider) obj;
                // A provider can be supplied only once; a delegate that is already set makes this
                // throw. The handler is swapped out and the delegate set under the lock, and the
                // handler is called after the lock is released.
                if (deferredProvider.delegate != DeferredProvider.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                synchronized (deferredProvider) {
                    deferredHandler = deferredProvider.handler;
                    deferredProvider.handler = null;
                    deferredProvider.delegate = heartBeatProvider;
                }
                deferredHandler.handle(heartBeatProvider);
                return;
            case 2:
                addToLazySet();
                return;
            case 3:
                ArrayList arrayList = (ArrayList) obj2;
                z0_2 operation = (z0_2) obj;
                // The contains check means the work happens at most once per list entry; a repeat
                // run, or a run after the operation was removed, does nothing. Otherwise the entry
                // is removed and operation.a is applied to the view of operation.c.
                if (arrayList.contains(operation)) {
                    arrayList.remove(operation);
                    View view = operation.c.getView();
                    int state = operation.a;
                    Intrinsics.checkNotNullExpressionValue(view, "view");
                    StringBuilderUtils.applyState(view, state);
                    return;
                }
                return;
            case 4:
                // Configures the thread that executes this task, not the one that created it. The
                // priority and, when present, the StrictMode policy are set before the wrapped
                // runnable runs, so the runnable sees them.
                PriorityThreadFactory threadFactory = (PriorityThreadFactory) obj2;
                Runnable runnable = (Runnable) obj;
                android.os.Process.setThreadPriority(threadFactory.priority);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            case 5:
                // Completes the held future with the callable's result, or with any Exception the
                // callable throws. An Error is not caught and leaves the future unset.
                Callable callable = (Callable) obj2;
                AbstractFuture future = (ResolvableFuture) ((ValueHolder) obj).value;
                try {
                    future.set(callable.call());
                    return;
                } catch (Exception e) {
                    future.setException(e);
                    return;
                }
            case 6:
                ((com.google.firebase.messaging.k_2) obj2).a((Intent) obj);
                return;
            case 7:
                // Tasks.await blocks until the token task finishes and throws when called on the
                // main thread. That exception, like any other failure, goes to the completion
                // source.
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj2;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj;
                try {
                    taskCompletionSource.setResult(com.google.android.gms.tasks.Tasks.await(firebaseMessaging.getToken()));
                    return;
                } catch (Exception e2) {
                    taskCompletionSource.setException(e2);
                    return;
                }
            case 8:
                // Same pattern as the token branch: the result of source.a(), or its exception,
                // completes the task source.
                com.google.firebase.messaging.o_2 source = (com.google.firebase.messaging.o_2) obj2;
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) obj;
                try {
                    taskCompletionSource2.setResult(source.a());
                    return;
                } catch (Exception e3) {
                    taskCompletionSource2.setException(e3);
                    return;
                }
            case 9:
                SerialExecutor serialExecutor = (SerialExecutor) obj2;
                Runnable runnable2 = (Runnable) obj;
                // getClass serves as a null check on the executor before the task runs. The
                // finally block reaches scheduleNext whether the task returns or throws.
                serialExecutor.getClass();
                try {
                    runnable2.run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            case 10:
                ((KeyValueStore) obj2).put((String) obj, Boolean.FALSE);
                return;
            case 11:
                ((FontCallback) obj2).onFontRetrieved((Typeface) obj);
                return;
            case 12:
                ((OrganizationFilterView) obj2).getIndicatorButton().setColorFilter(((Theme) obj).getIconColor(((OrganizationFilterView) obj2).getContext()));
                return;
            case 13:
                ((JobInfoSchedulerService) obj2).jobFinished((JobParameters) obj, false);
                return;
            case 14:
                UploadTrigger uploadTrigger = (UploadTrigger) obj2;
                CountDownLatch countDownLatch = (CountDownLatch) obj;
                try {
                    // The stored transport context is raised to the highest priority before
                    // upload, and the latch's countDown is passed as the completion callback.
                    ValueHolder componentContainer = uploadTrigger.container;
                    TransportContext transportContext = ((TransportContext) componentContainer.value).withPriority(Priority.HIGHEST);
                    TransportRuntime.getInstance().getUploader().upload(transportContext, 1, countDownLatch::countDown);
                } catch (Exception unused2) {
                    countDownLatch.countDown();
                }
                // Counted down once the upload finishes, or at once if it could not be queued, so
                // a thread waiting on the latch is never left blocked by a failed upload.
                return;
            case 15:
                PaidReceiptDetailsFragment paidReceiptDetailsFragment = (PaidReceiptDetailsFragment) obj2;
                Theme theme = (Theme) obj;
                try {
                    // Skipped when the fragment is not added. An unset binding throws, but the
                    // catch turns that, and any theming failure, into a silent return.
                    if (paidReceiptDetailsFragment.isAdded()) {
                        InvoiceViews invoiceViews = paidReceiptDetailsFragment.binding;
                        if (invoiceViews == null) {
                            Intrinsics.throwUninitializedProperty("binding");
                            throw null;
                        }
                        invoiceViews.topBar.applyTheme(theme);
                        return;
                    }
                    return;
                } catch (Exception unused3) {
                    return;
                }
            case 16:
                PromptFragment promptFragment = (PromptFragment) obj2;
                AuthenticationResult promptResult = (AuthenticationResult) obj;
                PromptViewModel promptViewModel = promptFragment.viewModel;
                // The events object is created here if missing, so onResult never sees null; the
                // message branch below does the same.
                if (promptViewModel.events == null) {
                    promptViewModel.events = new PromptEvents();
                }
                promptViewModel.events.onResult(promptResult);
                return;
            case 17:
                PromptFragment promptFragment2 = (PromptFragment) obj2;
                CharSequence message = (CharSequence) obj;
                PromptViewModel promptViewModel2 = promptFragment2.viewModel;
                if (promptViewModel2.events == null) {
                    promptViewModel2.events = new PromptEvents();
                }
                promptViewModel2.events.onMessage(message);
                return;
            case 18:
                Bundle bundle = (Bundle) obj2;
                MainActivity mainActivity = (MainActivity) obj;
                try {
                    // getInt returns 0 when current_item is absent, so a bundle without it shows
                    // item 0. Any failure in showFragment is swallowed.
                    mainActivity.showFragment(bundle.getInt("current_item"));
                    return;
                } catch (Exception unused4) {
                    return;
                }
            case 19:
                AppThemeSettingsFragment appThemeSettingsFragment = (AppThemeSettingsFragment) obj2;
                Theme theme2 = (Theme) obj;
                com.google.crypto.tink.internal.r_2 settingsBinding = appThemeSettingsFragment.binding;
                // Unlike the theming branches above, an unset binding is not caught here and
                // propagates out of run.
                if (settingsBinding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                ((AppThemeSettingView) settingsBinding.s).applyTheme(theme2);
                return;
            default:
                // Any other kind themes the top bar and then passes it to the animated visibility
                // helper.
                AppTopBarView appTopBarView = (AppTopBarView) obj2;
                appTopBarView.applyTheme((Theme) obj);
                UiExtensionsKt.setVisibilityGoneAnimatedDefault(appTopBarView, true, false, 6);
                return;
        }
    }

    /**
     * Builds the kind-3 task that removes the operation from the list and applies its state to its
     * view.
     */
    public RunnableDispatcher(ArrayList arrayList, z0_2 operation, Object effectsController) {
        this.kind = 3;
        this.target = arrayList;
        this.arg = operation;
    }

    /**
     * Builds a task with kind fixed at 17, which delivers the message to the prompt's events.
     */
    public RunnableDispatcher(PromptFragment promptFragment, int i, CharSequence charSequence) {
        this.kind = 17;
        this.target = promptFragment;
        this.arg = charSequence;
    }
}
