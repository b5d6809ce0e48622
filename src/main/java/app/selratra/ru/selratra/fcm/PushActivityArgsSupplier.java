/*
 * Defers a call to PushHandlingActivity.onReceiptLoaded: the activity, two Integer values and two
 * flags are captured at construction and passed unchanged, in the same order, each time a() runs.
 */
package app.selratra.ru.selratra.fcm;

public final class PushActivityArgsSupplier implements qh.a_2 {
    public final PushHandlingActivity activity;
    /**
     * Boxed Integer, so null can be captured and passed through.
     */
    public final Integer firstValue;
    public final Integer secondValue;
    public final boolean firstFlag;
    public final boolean secondFlag;

    public PushActivityArgsSupplier(PushHandlingActivity activity, Integer firstValue, Integer secondValue, boolean firstFlag, boolean secondFlag) {
        this.activity = activity;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object a() {
        return PushHandlingActivity.onReceiptLoaded(this.activity, this.firstValue, this.secondValue, this.firstFlag, this.secondFlag);
    }
}
