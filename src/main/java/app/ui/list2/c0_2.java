package app.ui.list2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The empty default callback ({ }) of a broadcast subscription under the name R8 gave it; the owner
 * replaces it with its own callback before registering, and until then each action is ignored.
 */
public final class c0_2 implements Function1<Object, Object> {
    /** Which subscription's default this is (R8's merged-lambda id); it does not change the behaviour. */
    public final int kind;

    public c0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object action) {
        return Unit.INSTANCE;
    }
}
