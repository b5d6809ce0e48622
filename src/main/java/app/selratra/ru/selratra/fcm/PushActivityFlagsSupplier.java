/*
 * Defers a call to PushHandlingActivity.onRequestDetailsRequested, passing the two ints, the flag
 * and the activity captured at construction, in that order, each time a() runs.
 */
package app.selratra.ru.selratra.fcm;

public final class PushActivityFlagsSupplier implements qh.a_2 {
    public final int firstValue;
    public final int secondValue;
    public final boolean flag;
    /**
     * Comes last in both the constructor and the call, unlike in the other suppliers.
     */
    public final PushHandlingActivity activity;

    public PushActivityFlagsSupplier(int firstValue, int secondValue, boolean flag, PushHandlingActivity activity) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        return PushHandlingActivity.onRequestDetailsRequested(this.firstValue, this.secondValue, this.flag, this.activity);
    }
}
