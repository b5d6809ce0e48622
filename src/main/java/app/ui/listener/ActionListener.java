/*
 * View callback that receives a chosen item's title and details.
 */
package app.ui.listener;

import app.selratra.base.BaseView;

public interface ActionListener extends BaseView {

    void onSelected(String title, String details);
}
