/*
 * Empty final subclass of AppBarLayout.Behavior that overrides nothing, so it acts exactly as its
 * parent.
 */
package app.selratra.parcel;

import com.google.android.material.appbar.AppBarLayout;

public final class CollapsingAppBarLayout extends AppBarLayout.Behavior {
}
