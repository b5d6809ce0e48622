package app.ui.list2;

/** Kind of a key-value row's value; phone, e-mail and site values are shown as links. */
public enum ValueType {
    TEXT,
    PHONE,
    EMAIL,
    SITE
}
