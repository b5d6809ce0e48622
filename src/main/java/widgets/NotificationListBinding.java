package widgets;

/** Layout mode of ImageGroupGridView under the name R8 gave it: one column of fixed tiles, or a two-column grid. */
public enum NotificationListBinding {
    COLUMN,
    GRID
}
