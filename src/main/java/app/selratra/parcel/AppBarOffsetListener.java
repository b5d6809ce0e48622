/*
 * Keeps a ContainerTabsFragment in step with its app bar. On each offset change it works out how
 * many pixels of scroll are left before full collapse, passes that number to the fragment, and
 * shows or hides the toolbar at the collapsed point.
 */
package app.selratra.parcel;

import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment;

import com.google.android.material.appbar.AppBarLayout;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ContainerTabsFragment fragment;

    public AppBarOffsetListener(ContainerTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        ContainerTabsFragment containerTabsFragment = this.fragment;
        // -1 means the range has not been read yet. The first callback stores
        // getTotalScrollRange() in this field, and later callbacks reuse that cached value.
        if (containerTabsFragment.selectedTabIndex == -1) {
            containerTabsFragment.selectedTabIndex = appBarLayout.getTotalScrollRange();
        }
        // The offset runs from 0 down to minus the range. With a range of 200 and an offset of
        // -150 this gives 50, and it gives 0 once fully collapsed.
        int remaining = containerTabsFragment.selectedTabIndex + offset;
        containerTabsFragment.selectTab(remaining);
        // Toolbar state flips only when the app bar crosses the fully collapsed point
        if (remaining <= 0) {
            containerTabsFragment.isToolbarExpanded = true;
            containerTabsFragment.setToolbarVisibility(true);
        } else if (containerTabsFragment.isToolbarExpanded) {
            containerTabsFragment.isToolbarExpanded = false;
            containerTabsFragment.setToolbarVisibility(false);
        }
    }
}
