/*
 * Runs one of three actions on the documents list fragment, chosen by the kind fixed at
 * construction, and returns Kotlin's Unit from every branch. Kind 0 checks the connection and then
 * reloads the presenter. Kind 1 queues a document page load. Any other kind shows the message
 * saying the file is waiting to download.
 */
package app.documents.ui;

import app.selratra.ru.selratra.R;

import kotlin.Unit;

import rh.i_2;
import kotlin.jvm.internal.Intrinsics;

public final class ActionTask implements qh.a_2 {
    public final int kind;
    public final DocsListFragment owner;

    public ActionTask(DocsListFragment docsListFragment, int n) {
        this.kind = n;
        this.owner = docsListFragment;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            default: {
                DocsListFragment docsListFragment = this.owner;
                String string = docsListFragment.getString(R.string.message_doc_file_plan_to_downloading_waiting);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                i_2.j(docsListFragment, string, null, null, null, 253);
                break;
            }
            case 1: {
                DocsListPresenter presenter = this.owner.getDocsListPresenter();
                // The final argument 0 selects LoadTask's documents branch. Its value 6 is
                // non-zero, so that branch shows the loading state before it fetches.
                presenter.firstPage.onAvailable(new LoadTask(presenter, 6, true, 0));
                break;
            }
            case 0: {
                DocsListFragment docsListFragment = this.owner;
                docsListFragment.checkInternetConnection();
                DocsListPresenter.reload(docsListFragment.getDocsListPresenter(), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
