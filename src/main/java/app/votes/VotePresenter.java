/*
 * Loads the vote list page by page and turns each result into a numbered screen state. loadPage
 * requests offset and limit from the Page and closes pagination, so further calls do nothing until
 * a result comes back through VotePageCallbacks. onItemsLoaded decides whether another page may
 * follow and either replaces or appends rows in the fragment's adapter. setState maps each state
 * number to a visibility set on the fragment.
 */
package app.votes;

import app.selratra.base.BasePresenter;
import app.selratra.ru.selratra.domain.models.votes.Page;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import r2.FileDownloadInteractor;

public final class VotePresenter extends BasePresenter {
    public final Page page;
    public int state;
    public final FileDownloadInteractor voteUseCase;
    public static final int STATE_IDLE = 0;

    public VotePresenter(FileDownloadInteractor voteUseCase) {
        Intrinsics.checkNotNullParameter(voteUseCase, "voteUseCase");
        this.voteUseCase = voteUseCase;
        this.page = new Page();
    }

    public final void loadPage(int state) {
        Page page = this.page;
        // Closed pagination turns the call into a no-op, which also blocks a second load while one
        // is pending.
        if (page.isPaginationAvailable()) {
            page.setPaginationAvailable(false);
            setState(state);
            int offset = page.getOffset();
            int limit = page.getLimit();
            FileDownloadInteractor fileDownloadInteractor = this.voteUseCase;
            safeSubscribe(fileDownloadInteractor.wrapObservable(fileDownloadInteractor.wrapCompletable(fileDownloadInteractor.fileRepository.getVoteList(offset, limit))), new VotePageCallbacks(this, 0), new VotePageCallbacks(this, 1));
        }
    }

    public final void onItemsLoaded(List list) {
        setState(list.isEmpty() ? 4 : 6);
        int size = list.size();
        Page page = this.page;
        // Only a full page reopens pagination and moves the page forward; with limit 20, 20 items
        // allow another load but 7 stop it.
        if (size >= page.getLimit()) {
            page.setPaginationAvailable(true);
            page.increment();
        }
        VoteListFragment voteListFragment = (VoteListFragment) getView();
        if (voteListFragment != null) {
            VoteAdapter adapter = voteListFragment.adapter;
            boolean reload = voteListFragment.loading;
            List list2 = adapter.items;
            if (!list.isEmpty()) {
                // The fragment's loading flag chooses a full replace over an append; an empty
                // result leaves the rows untouched either way.
                if (reload) {
                    list2.clear();
                    list2.addAll(list);
                    adapter.notifyDataSetChanged();
                } else {
                    int size2 = list2.size();
                    list2.addAll(list);
                    adapter.notifyItemRangeInserted(size2, list.size());
                }
            }
            voteListFragment.loading = false;
        }
    }

    public final void setState(int state) {
        this.state = state;
        // State 0 is only stored; no visibility change is made for it.
        if (state == STATE_IDLE) {
            return;
        }
        VoteListFragment voteListFragment = (VoteListFragment) getView();
        if (voteListFragment != null) {
            // Each state sets four flags on the fragment: 1 turns on only the fourth, 2 and 3 only
            // the first, 4 and 5 the first and third, 6 and 7 the first and second; other values
            // change nothing.
            if (state == 1) {
                voteListFragment.updateVisibility(false, false, false, true);
                return;
            }
            if (state == 2) {
                voteListFragment.updateVisibility(true, false, false, false);
                return;
            }
            if (state == 3) {
                voteListFragment.updateVisibility(true, false, false, false);
                return;
            }
            if (state == 4) {
                voteListFragment.updateVisibility(true, false, true, false);
                return;
            }
            if (state == 5) {
                voteListFragment.updateVisibility(true, false, true, false);
            } else if (state == 6) {
                voteListFragment.updateVisibility(true, true, false, false);
            } else if (state == 7) {
                voteListFragment.updateVisibility(true, true, false, false);
            }
        }
    }
}
