package app.ui.list2;

/** Kind of icon an alert row shows. */
public enum IconType {
    ALERT
}
