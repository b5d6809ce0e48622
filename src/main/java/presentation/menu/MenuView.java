/*
 * Declares no members of its own; it only extends BaseView.
 */
package presentation.menu;

import app.selratra.base.BaseView;

public interface MenuView extends BaseView {
}
