/*
 * Marker view contract for the vote form, adding nothing to BaseView.
 */
package form;

import app.selratra.base.BaseView;

public interface VoteFormView extends BaseView {
}
