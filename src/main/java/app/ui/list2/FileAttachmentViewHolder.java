/*
 * Binds a list row to its adapter and to the FileAttachmentView found under fileAttachmentFAV in
 * the row layout.
 */
package app.ui.list2;

import android.view.View;

import app.accounts.MultiTypeAdapter;
import app.selratra.ru.selratra.R;
import kotlin.jvm.internal.Intrinsics;
import recycler.BaseViewHolder;
import ru.selratra.sdk.uikit.view.FileAttachmentView;

public final class FileAttachmentViewHolder extends BaseViewHolder {
    public final MultiTypeAdapter attachmentItem;
    public final FileAttachmentView attachmentView;

    public FileAttachmentViewHolder(MultiTypeAdapter multiTypeAdapter, View view) {
        super(view);
        this.attachmentItem = multiTypeAdapter;
        // The lookup happens once per holder, and a layout without that id fails here on the null
        // check rather than later at bind time.
        View viewFindViewById = view.findViewById(R.id.fileAttachmentFAV);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
        this.attachmentView = (FileAttachmentView) viewFindViewById;
    }
}
