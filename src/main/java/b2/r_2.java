package b2;

import androidx.recyclerview.widget.DiffUtil;

/**
 * DiffUtil.Callback under the name R8 gave it, with its renamed members (a = areContentsTheSame,
 * b = areItemsTheSame, g = getNewListSize, h = getOldListSize) and DiffUtil.calculateDiff as c;
 * each hands on to androidx.recyclerview.widget.DiffUtil.
 */
public abstract class r_2 extends DiffUtil.Callback {
    public static n_2 c(DiffUtil.Callback callback) {
        return new n_2(DiffUtil.calculateDiff(callback));
    }

    public abstract boolean a(int oldItemPosition, int newItemPosition);

    public abstract boolean b(int oldItemPosition, int newItemPosition);

    public abstract int g();

    public abstract int h();

    @Override
    public int getOldListSize() {
        return h();
    }

    @Override
    public int getNewListSize() {
        return g();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return b(oldItemPosition, newItemPosition);
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return a(oldItemPosition, newItemPosition);
    }
}
