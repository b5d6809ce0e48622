/*
 * Zero-argument provider whose result depends on kind: kind 5 builds a number formatter, and every
 * other kind returns Unit.
 */
package app.ui.list2;

import app.selratra.ru.selratra.domain.models.realestate.RealEstateExtensionsKt;

import lang.Unit2;
import kotlin.jvm.functions.Function0;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int flags) {
        this.kind = flags;
    }

    @Override
    public Object invoke() {
        kotlin.Unit unit = Unit2.INSTANCE;
        switch (this.kind) {
            case 0:
            return unit;

            case 1:
            return unit;

            case 2:
            return unit;

            case 3:
            return unit;

            case 4:
            return unit;

            case 5:

            // Takes the default locale's symbols but forces a space as the grouping separator, so
            // 1234567.5 formats as 1 234 567.50 with that locale's decimal sign; a new formatter
            // is built on each call.
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.getDefault());
            decimalFormatSymbols.setGroupingSeparator(' ');
            return new DecimalFormat("#,##0.00", decimalFormatSymbols);

            default:
            return unit;
        }
    }
}
