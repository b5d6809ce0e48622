package ed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Play Services' Tasks under the name R8 gave it; j hands on to Tasks.forResult. */
public final class b_2 {
    private b_2() {
    }

    /** Tasks.forResult under its R8 name: a task already completed with result. */
    public static <T> Task<T> j(T result) {
        return Tasks.forResult(result);
    }
}
