package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import splash.SplashPresenter;

/**
 * Bound references to SplashPresenter's checkPinCode as a Function0, under the name R8 gave their
 * merged class (it is project code, not androidx); kind 2 is the one startup passes, 3 the one the
 * "not now" update button passes.
 */
public final class x_2 extends FunctionReferenceImpl implements Function0 {
    public final int kind;

    /** The first six arguments describe the reference; the seventh is not used. */
    public x_2(int arity, Object receiver, Class owner, String name, String signature, int flags, int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
            case 3:
                // checkPinCode is the method R8 left as access$routeFromSplash
                SplashPresenter.access$routeFromSplash((SplashPresenter) getBoundReceiver());
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
