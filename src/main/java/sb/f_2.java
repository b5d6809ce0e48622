package sb;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Play Services' SuccessContinuation under the name R8 gave it, with then renamed s0; then hands on to s0. */
public interface f_2<T, R> extends SuccessContinuation<T, R> {
    Task<R> s0(T result) throws Exception;

    @Override
    default Task<R> then(T result) throws Exception {
        return s0(result);
    }
}
