package app.selratra.parcel;

import app.selratra.ru.selratra.presentation.ui.fragments.ContainerTabsFragment;

import kotlin.Pair;

import pager.PagerContainer;

import tabs.TabChangeListener;
import tabs.TabEvent;

/**
 * Kind 0 forwards tab events to a ContainerTabsFragment. Any other kind drives a PagerContainer.
 */
public final class TabSelectionListener implements TabChangeListener {
    public final int kind;
    public final Object target;

    public TabSelectionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // tabs.TabChangeListener
    public void onTabSelected(TabEvent event) {
        switch (this.kind) {
            case 0:
                // A null event is ignored. The tab at event.position must exist in getTabs().
                if (event != null) {
                    ContainerTabsFragment fragment = (ContainerTabsFragment) this.target;
                    fragment.onTabSelected((Pair) fragment.getTabs().get(event.position));
                }
                return;
            default:
                PagerContainer pagerContainer = (PagerContainer) this.target;

                pagerContainer.setCurrentItem(event.position);

                return;
        }
    }

    @Override // tabs.TabChangeListener
    public void onTabUnselected(TabEvent event) {
        switch (this.kind) {
            case 0:
                if (event != null) {
                    ContainerTabsFragment fragment = (ContainerTabsFragment) this.target;
                    // Unselecting a tab also calls onTabSelected with that tab's pair. Kinds other
                    // than 0 ignore unselection.
                    fragment.onTabSelected((Pair) fragment.getTabs().get(event.position));
                }
                return;
            default:
                return;
        }
    }

    private final void clearSelection(TabEvent event) {}
}
