/*
 * Callback that receives a File from a group attachment view and acts on it according to mode.
 * Mode 0 forwards the file to the view's click handler. Any other mode removes the file from the
 * view's adapter and reports it to the delete handler. It always returns Unit.
 */
package app.ui.list2;

import app.accounts.MultiTypeAdapter;
import app.model.File;

import kotlin.jvm.functions.Function1;

import com.google.android.gms.internal.measurement.d5_2;

import kotlin.Unit;

import java.util.List;

import ru.selratra.sdk.uikit.view.GroupFileAttachmentView;

public final class AttachmentCallback implements Function1 {
    public final int mode;

    public final GroupFileAttachmentView view;

    public AttachmentCallback(final GroupFileAttachmentView view, final int a) {
		this.mode = a;
        this.view = view;
    }

    @Override
    public final Object invoke(final Object o) {
		Unit result = Unit.INSTANCE;
		final File it = (File) o;

		switch (this.mode) {
			case 0:
				int state = GroupFileAttachmentView.DEFAULT_STATE;
                this.view.getOnClick().invoke(it);
				break;
			default:
		        // Finds the first adapter item whose id equals the file's id, so a different
		        // object with the same id still matches. Example: with ids [4, 7, 9] and file id
		        // 7, the index is 1, that row is removed, and one removed row is reported at
		        // position 1.
		        MultiTypeAdapter adapter = this.view.getAdapter();
		        List items = adapter.items;
		        int index = -1;
		        int position = 0;
		       	for (final Object item : items) {
		            if (((File) item).id == it.id) {
		                index = position;
		                break;
		            }
		            position++;
		        }

		        final int targetIndex = index;
		        // A file that is not found leaves the index at -1, so nothing is removed and
		        // onDelete is not called.
		        if (targetIndex >= 0 && targetIndex <= d5_2.s(items)) {
		        	items.remove(targetIndex);
		            adapter.notifyItemRangeRemoved(targetIndex, 1);
		            ((GroupFileAttachmentView) adapter.host).getOnDelete().invoke(it);
		        }
				break;
		}

		return result;
    }
}
