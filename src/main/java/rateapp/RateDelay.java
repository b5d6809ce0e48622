package rateapp;

/**
 * How long the rate-app prompt waits before it may be shown again; kind is that wait in
 * milliseconds, which RateAppPresenter.scheduleNextRate adds to the current time. SHORT follows a
 * rating sent with the flag set, LONG one sent without it.
 */
public enum RateDelay {
    SHORT(7L * 24 * 60 * 60 * 1000),
    LONG(30L * 24 * 60 * 60 * 1000);

    public final long kind;

    RateDelay(long kind) {
        this.kind = kind;
    }
}
