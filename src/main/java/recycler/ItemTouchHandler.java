package recycler;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/** RecyclerView.OnItemTouchListener under the name R8 gave it, with its two touch methods renamed; each listener method hands on to them. */
public interface ItemTouchHandler extends RecyclerView.OnItemTouchListener {

    /** onInterceptTouchEvent under its R8 name. */
    boolean interceptTouch(RecyclerView rv, MotionEvent e);

    /** onTouchEvent under its R8 name. */
    void handleTouch(RecyclerView rv, MotionEvent e);

    @Override
    default boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return interceptTouch(rv, e);
    }

    @Override
    default void onTouchEvent(RecyclerView rv, MotionEvent e) {
        handleTouch(rv, e);
    }

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
