/*
 * Writes the string given at construction into each PassKeyValue it is invoked with, then returns
 * Unit.
 */
package pass.callbacks;

import app.selratra.ru.selratra.domain.models.pass.PassKeyValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PassValueSetter implements Function1 {
    public final int kind;
    public final String value;

    public PassValueSetter(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both kinds run the same assignment, so kind does not change the outcome. A null argument
        // throws before any value is written.
        switch (this.kind) {
            case 0:
                PassKeyValue it = (PassKeyValue) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                it.setValue(this.value);
                break;
            default:
                PassKeyValue it2 = (PassKeyValue) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                it2.setValue(this.value);
                break;
        }
        return Unit.INSTANCE;
    }
}
