/*
 * Wraps an ActionCallback as a one-argument Kotlin function that ignores its argument. Kind 0
 * requires a non-null Throwable and any other kind a non-null List; both paths run the listener
 * and return Unit.
 */
package pass.callbacks;

import callbacks.ActionCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompletionCallback implements Function1 {
    public final int kind;
    public final ActionCallback listener;

    public CompletionCallback(ActionCallback actionCallback, int i) {
        this.kind = i;
        this.listener = actionCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                this.listener.invoke();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((List) obj, "it");
                this.listener.invoke();
                return Unit.INSTANCE;
        }
    }
}
