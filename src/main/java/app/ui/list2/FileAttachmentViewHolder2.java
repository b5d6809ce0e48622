/*
 * Wraps a list row view for a file attachment. It looks up the R.id.fileFV child once at
 * construction and caches it as a FileAttachmentView, and it keeps the owning VoteContentAdapter.
 * The row layout must contain a view with that id and of that type.
 */
package app.ui.list2;

import vote.result.VoteContentAdapter;

import android.view.View;

import app.selratra.ru.selratra.R;

import intrinsics.Checks;

import recycler.BaseViewHolder;

import ru.selratra.sdk.uikit.view.FileAttachmentView;

public final class FileAttachmentViewHolder2 extends BaseViewHolder {
    public final VoteContentAdapter adapter;
    public final FileAttachmentView fileView;

    public FileAttachmentViewHolder2(VoteContentAdapter multiTypeAdapter, View view) {
        super(view);
        this.adapter = multiTypeAdapter;
        View findViewById = view.findViewById(R.id.fileFV);
        // A missing fileFV child is caught here. A child of another type fails at the cast on the
        // next line.
        Checks.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.fileView = (FileAttachmentView) findViewById;
    }
}
