package app.ui.list2;

/** The kind of a NotificationModel banner, which picks LocalErrorView's colours: informational or needing attention. */
public enum TypeValue {
    INFORMATION,
    ATTENTION
}
