package listeners;

import android.view.View;

import news.NewsListFragment;
import notifications.list.NotificationListFragment;

/**
 * Click on "choose all N" in a list's selection mode: every item counts as chosen, all loaded
 * ones are checked, and the selection buttons are redrawn for the count of N. kind 1 serves the
 * news list, any other kind the notification list; the target must match the kind.
 */
public final class ChooseCountListener implements View.OnClickListener {
    public final int count;
    public final int kind;
    public final Object target;

    public ChooseCountListener(int count, int kind, Object target) {
        this.count = count;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            NewsListFragment fragment = (NewsListFragment) target;
            fragment.selectingAll = true;
            fragment.allChosen = true;
            fragment.binding.contentNewsItemListView.setAllChecked(true);
            fragment.updateSelectAllButtons();
        } else {
            NotificationListFragment fragment = (NotificationListFragment) target;
            fragment.selectionMode = true;
            fragment.allChosen = true;
            fragment.adapter.setAllSelected(true);
            fragment.updateSelectAllControls();
        }
    }
}
