package app.ui.list2;

import functions.Action2;

/**
 * Abstract base with no members of its own. Subclasses supply get from Action2.
 */
public abstract class BaseValueProvider implements Action2 {
}
