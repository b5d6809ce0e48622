/*
 * Contract for items that report whether they are currently expanded.
 */
package app.ui.list2;

public interface Expandable {
    boolean isExpanded();
}
