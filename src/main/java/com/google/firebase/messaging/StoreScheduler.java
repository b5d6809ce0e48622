package com.google.firebase.messaging;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import na.h;

/**
 * Transport runtime's WorkInitializer (its members are private in the build's 3.0.0): the event
 * store whose active contexts get an upload scheduled, and the scheduler that schedules them.
 */
public final class StoreScheduler {
    public final h store;
    public final WorkScheduler scheduler;

    public StoreScheduler(h store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
