/*
 * Click listener for the news list's selection controls, with type picking the action. The
 * select-all path flips allChosen and checks or unchecks every list item to match. It then shows
 * the action button only while something is chosen and refreshes the select-all buttons. The other
 * path hands LoadNewsAction type 2 to runWithInternet.
 */
package news;

import android.view.View;
import android.widget.Button;

import app.screens2.FragmentNewsListBinding;

import views.ViewUtils;

import runtime.NullChecks;

import ru.selratra.sdk.uikit.view.NewsItemListView;

public final class SelectModeClickListener implements View.OnClickListener {
    // 0 toggles "select all", otherwise marks the chosen news as read
    public final int type;
    public final NewsListFragment fragment;

    public SelectModeClickListener(NewsListFragment newsListFragment, int i) {
        this.type = i;
        this.fragment = newsListFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        NewsListFragment newsListFragment = this.fragment;
        switch (i) {
            case 0:
                // selectingAll is set before the mass check and is not reset anywhere in this
                // listener.
                newsListFragment.selectingAll = true;
                newsListFragment.allChosen = !newsListFragment.allChosen;
                FragmentNewsListBinding fragmentNewsListBinding = newsListFragment.binding;
                if (fragmentNewsListBinding == null) {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
                ((NewsItemListView) fragmentNewsListBinding.contentNewsItemListView).setAllChecked(newsListFragment.allChosen);
                Button button = newsListFragment.actionButton;
                if (button != null) {
                    FragmentNewsListBinding fragmentNewsListBinding2 = newsListFragment.binding;
                    if (fragmentNewsListBinding2 == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // The chosen items are read after setAllChecked, so the button follows the new
                    // state. It becomes visible after selecting all on a non-empty list and hidden
                    // after unselecting all.
                    ViewUtils.setVisible(button, ((NewsItemListView) fragmentNewsListBinding2.contentNewsItemListView).getChoosing().isEmpty() ^ true, false, 4);
                }
                newsListFragment.updateSelectAllButtons();
                return;
            default:
                LoadNewsAction loadNewsAction = new LoadNewsAction(newsListFragment, 2);
                // The action is passed unrun, so the fragment decides whether and when the
                // mark-as-read request starts.
                newsListFragment.runWithInternet(loadNewsAction);
                return;
        }
    }
}
