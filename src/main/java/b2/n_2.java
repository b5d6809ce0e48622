package b2;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * DiffUtil.DiffResult under the name R8 gave it; a hands on to DiffResult.dispatchUpdatesTo.
 */
public final class n_2 {
    private final DiffUtil.DiffResult result;

    n_2(DiffUtil.DiffResult result) {
        this.result = result;
    }

    public void a(RecyclerView.Adapter adapter) {
        result.dispatchUpdatesTo(adapter);
    }
}
