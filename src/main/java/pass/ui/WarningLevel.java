package pass.ui;

/** How strong a warning line is: ATTENTION (error-tinted icon, attention background) or WARNING (info-tinted icon, warning background). */
public enum WarningLevel {
    ATTENTION,
    WARNING;

    /** The companion object callers reach as WarningLevel.companion. */
    public static final Companion companion = new Companion();

    /** Maps an alert status to its level: "warning" is WARNING, any other status ATTENTION. */
    public static WarningLevel from(String status) {
        return "warning".equalsIgnoreCase(status) ? WARNING : ATTENTION;
    }

    /** Companion of WarningLevel; it carries no state. */
    public static final class Companion {
    }
}
