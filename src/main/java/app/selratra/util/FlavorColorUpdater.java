package app.selratra.util;

import app.selratra.ru.selratra.domain.models.Flavor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import themes.Theme;

/**
 * Run for a white-label flavour: such flavours show links in the plain text colour, so the held
 * link colour is replaced by the fallback colour chosen for the theme. kind 1 is the link colour.
 */
public final class FlavorColorUpdater implements Function1<Flavor, Unit> {
    private final Ref.ObjectRef color;
    private final String fallbackColor;
    private final Theme theme;
    private final int kind;

    public FlavorColorUpdater(Ref.ObjectRef color, String fallbackColor, Theme theme, int kind) {
        this.color = color;
        this.fallbackColor = fallbackColor;
        this.theme = theme;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Flavor flavor) {
        if (this.kind == 1 && flavor.isWhiteLabel()) {
            this.color.element = this.fallbackColor;
        }
        return Unit.INSTANCE;
    }
}
