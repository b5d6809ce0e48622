/*
 * Handles a one-argument callback for the documents list fragment, in one of two ways chosen by
 * kind, and always returns Kotlin's Unit. Kind 0 takes a Document and passes a SwitchTask for it
 * to the fragment's runWithInternet. Any other kind takes an Integer and posts a kind-0
 * ViewDispatcher to the fragment's view.
 */
package app.documents.ui;

import app.selratra.parcel.SwitchTask;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.selratra.ru.selratra.domain.models.document.Document;

import app.selratra.base.BaseSupportFragment;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentOrIndexCallback implements qh.b_2 {
    public final int kind;
    public final DocsListFragment owner;

    public DocumentOrIndexCallback(DocsListFragment docsListFragment, int n) {
        this.kind = n;
        this.owner = docsListFragment;
    }

    @Override
    public final Object D(Object object) {
        switch (this.kind) {
            case 0: {
                Document document = (Document)object;
                Intrinsics.checkNotNullParameter(document, "it");
                BaseSupportFragment docsListFragment = this.owner;
                docsListFragment.runWithInternet(new SwitchTask(docsListFragment, 17, document));
                return Unit.INSTANCE;
            }
            default: {
                // Unboxing throws NullPointerException on null, and the cast throws
                // ClassCastException on anything that is not an Integer.
                int index = (Integer)object;
                Fragment fragment = this.owner;
                View view = fragment.getView();
                // Fragment.getView() is null before onCreateView and after onDestroyView; in that
                // case nothing is posted and the value is dropped. Once posted, ViewDispatcher
                // kind 0 halves the value into bottom padding, so 40 becomes 20.
                if (view != null) {
                    view.post(new ViewDispatcher(index, 0, fragment));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
