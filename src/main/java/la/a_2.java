package la;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import na.h;

/**
 * Transport runtime's DefaultScheduler under the name R8 gave it (its fields are private in the build's
 * 3.0.0): a is the work scheduler that uploads get scheduled with, d the event store events go to.
 */
public final class a_2 {
    public final WorkScheduler a;
    public final h d;

    public a_2(WorkScheduler workScheduler, h eventStore) {
        this.a = workScheduler;
        this.d = eventStore;
    }
}
