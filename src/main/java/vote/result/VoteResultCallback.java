/*
 * Reacts to a VoteResult or a Throwable passed to D on behalf of VoteResultsPresenter, with kind
 * choosing the role: 0 reports an error, 1 applies a result, and any other kind sets state 2
 * before reporting the error. On success it sets state 6, swaps the questions into the fragment's
 * adapter through a VoteResultDiffCallback, and shows the result theme text. Each view step first
 * checks that the presenter still has a view, so with no view only the state changes.
 */
package vote.result;

import android.widget.TextView;

import app.selratra.ru.selratra.domain.models.votes.VoteQuestionResultItem;
import app.selratra.ru.selratra.domain.models.votes.VoteResult;

import b2.r_2;

import app.screens2.MultiTypeHandler;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import qh.b_2;

import kotlin.jvm.internal.Intrinsics;

import views.ViewUtils;

public final class VoteResultCallback implements b_2 {
    public final int kind;
    public final VoteResultsPresenter presenter;

    public VoteResultCallback(
            final VoteResultsPresenter presenter,
            final int kind
    ) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final Object D(final Object object) {
        final int kind = this.kind;
        final VoteResultsPresenter presenter = this.presenter;
        switch (kind) {
            case 0:
                {
                    final Throwable t = (Throwable) object;
                    Intrinsics.checkNotNullParameter(t, "it");
                    presenter.onBaseError(t);
                    break;
                }
            case 1:
                {
                    final VoteResult result = (VoteResult) object;
                    Intrinsics.checkNotNullParameter(result, "it");
                    // The state is set before any view work, so it changes even when no view is
                    // attached.
                    presenter.setState(6);
                    VoteResultsFragment view2 = (VoteResultsFragment) presenter.getView();
                    if (view2 != null) {
                        final List<VoteQuestionResultItem> questions = result.getQuestions();
                        Intrinsics.checkNotNullParameter(questions, "content");
                        final VoteContentAdapter adapter = view2.adapter;
                        adapter.getClass();
                        // The current contents are copied before the adapter's list is cleared,
                        // because that same list object becomes the new side of the diff; without
                        // the copy both sides would hold the new questions.
                        final ArrayList collection = new ArrayList();
                        final List items = (List) adapter.dataSource;
                        collection.addAll(items);
                        items.clear();
                        items.addAll(questions);
                        r_2.c(new VoteResultDiffCallback(collection, items)).a(adapter);
                    }
                    VoteResultsFragment view = (VoteResultsFragment) presenter.getView();
                    if (view != null) {
                        final String theme = result.getTheme();
                        // A null theme throws here, before any text is set.
                        Intrinsics.checkNotNullParameter(theme, "value");
                        final MultiTypeHandler contentBinding = view.contentBinding;
                        if (contentBinding != null) {
                            final TextView primary = (TextView) contentBinding.primary;
                            ViewUtils.applyText(primary, theme);
                            // The theme text is set and the view is shown.
                            primary.setVisibility(0);
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    final Throwable t2 = (Throwable) object;
                    Intrinsics.checkNotNullParameter(t2, "it");
                    // The state is set to 2 before the error is reported, unlike kind 0, which
                    // leaves the state untouched.
                    presenter.setState(2);
                    presenter.onBaseError(t2);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
