package watchers;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The lambda BaseApp installs (through TaskDispatcher) as RxJava's global error handler; kind is
 * the id R8 gave the merged lambda class. Errors that reach no subscriber are logged instead of
 * crashing the app.
 */
public final class CountDownLatchWatcher implements Function1<Object, Object> {

    public CountDownLatchWatcher(int kind) {
    }

    @Override
    public Object invoke(Object error) {
        Log.w("RxJava", "Undeliverable error", (Throwable) error);
        return Unit.INSTANCE;
    }
}
