package listeners;

import android.view.View;

import news.NewsListFragment;
import notifications.list.NotificationListFragment;
import profile.TaskRunner;

/**
 * Click on "choose all N" in a list's selection mode: every item counts as chosen, all loaded
 * ones are checked, the selection buttons are redrawn for the count of N, and the items not loaded
 * yet come from the list's from-page request (TaskRunner 7 and 12), which adds them checked. kind 1
 * serves the news list, any other kind the notification list; the target must match the kind.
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
            new TaskRunner(7, fragment.getNewsListPresenter()).invoke();
        } else {
            NotificationListFragment fragment = (NotificationListFragment) target;
            fragment.selectionMode = true;
            fragment.allChosen = true;
            fragment.adapter.setAllSelected(true);
            fragment.updateSelectAllControls();
            new TaskRunner(12, fragment.getPresenter()).invoke();
        }
    }
}
