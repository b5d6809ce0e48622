package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A completion callback that captures nothing and does nothing (the paper-receipts setting needs no success action); kind is the lambda's number. */
public final class ResultCallback implements Function0 {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
