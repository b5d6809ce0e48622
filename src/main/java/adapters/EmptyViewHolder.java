package adapters;

import android.view.View;

import b2.l1_2;

/**
 * Carries only its view, with no fields and no binding.
 */
public final class EmptyViewHolder extends l1_2 {

    public EmptyViewHolder(View view) {
        super(view);
    }
}
