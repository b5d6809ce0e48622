package progress;

/** Settings a showProgress block configures on its receiver; duration is how long the progress stays shown (-1 = until dismissed). */
public final class ProgressConfig {
    public int duration;
}
