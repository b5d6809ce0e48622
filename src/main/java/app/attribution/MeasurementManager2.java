/*
 * Exposes measurement calls as futures. Each implemented call checks its arguments, builds a job,
 * runs it with CoroutineHelpers.asyncIn in a context made from the shared DispatcherHolder
 * dispatcher, and turns the result into a FutureResult through ScopeHelpers.asFuture. Every job
 * gets this manager as its first constructor argument. Status queries and registrations therefore
 * share one dispatcher and one path from job to future.
 */
package app.attribution;

import android.net.Uri;
import android.view.InputEvent;

import app.selratra.measurement.NotificationStatusAction;
import app.selratra.measurement.WebSourceRegistration;
import app.selratra.measurement.WebSourceRequest;
import app.selratra.measurement.WebTriggerRegistration;
import app.ui.util.ViewUtils;

import jobs.SourceRegistrationJob;
import jobs.TriggerRegistrationJob;

import common.FutureResult;

import coroutines.CoroutineHelpers;
import coroutines.DispatcherHolder;

import storage.SuspendAction;

import kotlin.jvm.internal.Intrinsics;

import futures.ScopeHelpers;

/**
 * Future-returning wrapper around the measurement calls.
 */
public final class MeasurementManager2 {

    /**
     * Public and set once in the constructor; the jobs are handed the manager itself rather than
     * this field.
     */
    public final ViewUtils impl;

    public MeasurementManager2(final ViewUtils impl) {
        this.impl = impl;
    }

    public FutureResult deleteRegistrations(final NotificationStatusAction deletionRequest) {
        Intrinsics.checkNotNullParameter(deletionRequest, "deletionRequest");
        throw null;
    }

    /** Returns the measurementApi status */

    public FutureResult getMeasurementStatus() {
        // A fresh context is built from the same dispatcher on every call, so nothing is cached
        // between status queries.
        return ScopeHelpers.asFuture(CoroutineHelpers.asyncIn(CoroutineHelpers.contextOf(DispatcherHolder.dispatcher),
                new SuspendAction(this, null, 1)
        ));
    }
    public FutureResult registerSource(final Uri attributionSource, final InputEvent inputEvent) {
        Intrinsics.checkNotNullParameter(attributionSource, "attributionSource");

        // Only attributionSource is null-checked; inputEvent may be null and is passed to the job
        // as given.
        return ScopeHelpers.asFuture(CoroutineHelpers.asyncIn(CoroutineHelpers.contextOf(DispatcherHolder.dispatcher),
                new SourceRegistrationJob(
                        this,
                        attributionSource,
                        inputEvent,
                        null,
                        5
                )
        ));
    }

    public FutureResult registerWebSource(final WebSourceRegistration request) {
        Intrinsics.checkNotNullParameter(request, "request");
        throw null;
    }

    /**
     * Register trigger
     */

    public FutureResult registerTrigger(final Uri trigger) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");

        // Follows the same path as registerSource, but the job takes only the trigger Uri and no
        // input event.
        return ScopeHelpers.asFuture(CoroutineHelpers.asyncIn(CoroutineHelpers.contextOf(DispatcherHolder.dispatcher),
                new TriggerRegistrationJob(
                        this,
                        trigger,
                        null,
                        13
                )
        ));
    }

    public FutureResult registerWebTrigger(final WebTriggerRegistration request) {
        Intrinsics.checkNotNullParameter(request, "request");
        throw null;
    }

    public FutureResult registerWebSourceRequest(final WebSourceRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        throw null;
    }
}
