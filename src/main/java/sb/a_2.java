package sb;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Play Services' Continuation under the name R8 gave it, with then renamed l; then hands on to l.
 */
public interface a_2<T, R> extends Continuation<T, R> {
    R l(Task<T> task) throws Exception;

    @Override
    default R then(Task<T> task) throws Exception {
        return l(task);
    }
}
