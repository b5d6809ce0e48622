/*
 * Lookup table indexed by Flavor ordinal: INTERUYUT maps to 1, PIONER to 2, any other constant
 * stays 0; a NoSuchFieldError skips that entry instead of failing class initialization.
 */
package pass.ui;

import app.selratra.ru.selratra.domain.models.Flavor;

public abstract class FlavorSwitchMap {
    public static final int[] $SwitchMap$app$selratra$ru$selratra$domain$models$Flavor;

    static {
        int[] mapping = new int[Flavor.values().length];
        try {
            mapping[Flavor.INTERUYUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Flavor.PIONER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$selratra$ru$selratra$domain$models$Flavor = mapping;
    }
}
