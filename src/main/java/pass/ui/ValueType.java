package pass.ui;

/** Role of a ValueItem in a pass details group: the group's TITLE row or a DESCRIPTION row of its dictionary. */
public enum ValueType {
    TITLE,
    DESCRIPTION
}
