package pass;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Error callback of the pass search pages (mode 0 notes, mode 1 users): the error is taken and dropped, the page keeps its results. */
public final class PageErrorHandler implements Function1<Throwable, Unit> {
    public final int mode;

    public PageErrorHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public Unit invoke(Throwable error) {
        Intrinsics.checkNotNullParameter(error, "it");
        return Unit.INSTANCE;
    }
}
