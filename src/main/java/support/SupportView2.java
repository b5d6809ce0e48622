/*
 * Adds nothing to BaseView; TechSupportEmailAction casts it to MoreFragment.
 */
package support;

import app.selratra.base.BaseView;

public interface SupportView2 extends BaseView {
}
