package app.selratra.parcel;

import com.google.android.material.appbar.f_2;

/**
 * Declares no members of its own; all behavior is inherited from f_2.
 */
public final class CollapsingAppBarLayout extends f_2 {
}
