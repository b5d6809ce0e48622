/*
 * Lookup table from a Flavor ordinal to a switch case number: INTERUYUT gives 1 and PIONER gives
 * 2, while any other constant, or one missing at run time (NoSuchFieldError is caught), stays 0.
 */
package app.account.delete;

import app.selratra.ru.selratra.domain.models.Flavor;

public abstract class FlavorSwitchMap {
    public static final /* synthetic */ int[] $SwitchMap$app$selratra$ru$selratra$domain$models$Flavor;

    static {
        int[] iArr = new int[Flavor.values().length];
        try {
            iArr[Flavor.INTERUYUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[Flavor.PIONER.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        $SwitchMap$app$selratra$ru$selratra$domain$models$Flavor = iArr;
    }
}
