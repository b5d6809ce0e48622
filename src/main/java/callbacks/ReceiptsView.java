/*
 * Marker view type for receipts that adds nothing to BaseView; the presenter casts instances of it
 * to ReceiptsFragment.
 */
package callbacks;

import app.selratra.base.BaseView;

public interface ReceiptsView extends BaseView {

}
