package sb;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Play Services' OnCompleteListener under the name R8 gave it, with onComplete renamed p; onComplete
 * hands on to p.
 */
public interface c_2<T> extends OnCompleteListener<T> {
    void p(Task<T> task);

    @Override
    default void onComplete(Task<T> task) {
        p(task);
    }
}
