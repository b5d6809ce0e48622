/*
 * Holds the result of ViewUtils.dpToPx(25), computed once when the class first loads.
 */
package pass.ui;

import views.ViewUtils;

public abstract class DimensionConstants {
    public static final int DEFAULT_SIZE = ViewUtils.dpToPx(25);
}
