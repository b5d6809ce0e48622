/*
 * Maps Flavor ordinals to case numbers once, at class load: PIONER to 1, INTERUYUT to 2, every
 * other constant to 0. A missing constant leaves its slot at 0.
 */
package app.selratra.parcel;

import app.selratra.ru.selratra.domain.models.Flavor;

public abstract class FlavorOrdinalMap {
    public static final int[] $SwitchMap$app$selratra$ru$selratra$domain$models$Flavor;

    static {
        int[] ordinals = new int[Flavor.values().length];
        try {
            ordinals[Flavor.PIONER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[Flavor.INTERUYUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$selratra$ru$selratra$domain$models$Flavor = ordinals;
    }
}
