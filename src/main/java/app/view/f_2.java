package app.view;

import android.animation.Animator;
import android.widget.TextView;

import java.util.List;
import java.util.WeakHashMap;

/** The per-TextView animation registries under the name R8 gave them: a keeps each view's saved state, b the animators running on each view. */
public final class f_2 {
    public static final WeakHashMap<TextView, Object> a = new WeakHashMap<>();
    public static final WeakHashMap<TextView, List<Animator>> b = new WeakHashMap<>();

    private f_2() {
    }
}
