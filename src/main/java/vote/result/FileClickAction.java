package vote.result;

import android.view.View;

import java.util.List;

import app.model.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ru.selratra.sdk.uikit.view.GroupFilesAttachmentsView;

/**
 * Remove action of a file row in the attachments list: tells the group view the position the file
 * has in the adapter's list.
 */
public final class FileClickAction implements Function1 {
    public final VoteContentAdapter adapter;
    public final File file;
    public final View groupView;
    public final int kind;

    public FileClickAction(VoteContentAdapter adapter, File file, View groupView, int kind) {
        this.adapter = adapter;
        this.file = file;
        this.groupView = groupView;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        int index = ((List) adapter.dataSource).indexOf(file);
        ((GroupFilesAttachmentsView) groupView).getOnDelete().invoke(index);
        return Unit.INSTANCE;
    }
}
