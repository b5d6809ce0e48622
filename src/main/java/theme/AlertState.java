package theme;

/** What a global-error view shows an alert as: its level and the colours for each level; the view tints its icon with the colour of type. */
public final class AlertState {
    /** Alert levels in the order the tint is chosen by: error, warning, info. */
    public enum Type {
        ERROR, WARNING, INFO
    }

    public final Type type;
    public final AlertColors colors;

    public AlertState(Type type, AlertColors colors) {
        this.type = type;
        this.colors = colors;
    }
}
