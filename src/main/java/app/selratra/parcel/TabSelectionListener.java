/*
 * Relays TabLayout selection events by kind: kind 0 passes the tab pair at the event's position to
 * the ContainerTabsFragment's onTabSelected, and any other kind moves the target ViewPager to the
 * selected tab's position.
 */
package app.selratra.parcel;

import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment;

import kotlin.Pair;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object target;

    public TabSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // TabLayout.OnTabSelectedListener
    public void onTabSelected(TabLayout.Tab event) {
        switch (this.kind) {
            case 0:
                // A null tab is ignored for kind 0.
                if (event != null) {
                    ContainerTabsFragment fragment = (ContainerTabsFragment) this.target;
                    fragment.onTabSelected((Pair) fragment.getTabs().get(event.getPosition()));
                }
                return;
            default:
                ViewPager pagerContainer = (ViewPager) this.target;

                pagerContainer.setCurrentItem(event.getPosition());

                return;
        }
    }

    @Override // TabLayout.OnTabSelectedListener
    public void onTabUnselected(TabLayout.Tab event) {
        switch (this.kind) {
            // For kind 0 an unselected tab is also forwarded to onTabSelected, with the pair of
            // the tab being left; other kinds ignore unselection.
            case 0:
                if (event != null) {
                    ContainerTabsFragment fragment = (ContainerTabsFragment) this.target;
                    fragment.onTabSelected((Pair) fragment.getTabs().get(event.getPosition()));
                }
                return;
            default:
                return;
        }
    }

    @Override // TabLayout.OnTabSelectedListener
    public void onTabReselected(TabLayout.Tab event) {}
}
