package app.image.util;

import android.os.SystemClock;

public abstract class TimeUtils {
    public static final int BEFORE = 0;
    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10.0, 6.0);

    /**
     * Takes a start value from SystemClock.elapsedRealtimeNanos; 3500000 ns later it returns 3.5.
     */
    public static double elapsedMillis(long j) {
        return (SystemClock.elapsedRealtimeNanos() - j) * NANOS_TO_MILLIS;
    }
}
