package helpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** What a list runs when it is scrolled to its end: the wrapped load action. */
public final class ScrollEndCallback implements Function0<Unit> {
    public final Function0<?> action;

    public ScrollEndCallback(Function0<?> action) {
        this.action = action;
    }

    @Override
    public Unit invoke() {
        action.invoke();
        return Unit.INSTANCE;
    }
}
