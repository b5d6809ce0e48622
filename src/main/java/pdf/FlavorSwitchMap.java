/*
 * Lookup table from each Flavor's ordinal to a switch case number: PIONER maps to 1, INTERUYUT to
 * 2, and every other flavor stays at 0, which matches no case.
 */
package pdf;

import app.selratra.ru.selratra.domain.models.Flavor;

public abstract class FlavorSwitchMap {
    public static final int[] $SwitchMap$app$selratra$ru$selratra$domain$models$Flavor;

    static {
        int[] mapping = new int[Flavor.values().length];
        try {
            mapping[Flavor.PIONER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Flavor.INTERUYUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$selratra$ru$selratra$domain$models$Flavor = mapping;
    }
}
