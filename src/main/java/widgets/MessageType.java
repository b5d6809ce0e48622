package widgets;

/** Kind of a server message shown by MessageView: its "type" code info, warning, danger or success. */
public enum MessageType {
    INFO,
    WARNING,
    DANGER,
    SUCCESS
}
