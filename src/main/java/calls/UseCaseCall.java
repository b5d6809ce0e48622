package calls;

import java.util.concurrent.Callable;

import kotlin.Unit;

import r2.ApplicationInteractor;

/**
 * A use case step as a Callable, under the name R8 gave its merged lambda class; kind 2 (the only
 * kind callers use) is the "not now" answer to an update recommendation: it stores now as the time
 * the update was last cancelled, which keeps the recommendation away for seven days.
 */
public final class UseCaseCall implements Callable<Unit> {
    public final int kind;
    public final Object target;

    public UseCaseCall(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit call() {
        if (kind != 2) {
            throw new IllegalArgumentException("kind " + kind);
        }
        ApplicationInteractor interactor = (ApplicationInteractor) target;
        interactor.applicationRepository.setLastDateUpdateWasCanceled(System.currentTimeMillis());
        return Unit.INSTANCE;
    }
}
