package app.field.range;

import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.domain.models.form_v2.Option;

import views.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import lang.Unit2;

import kotlin.jvm.internal.Intrinsics;

/**
 * One callback class whose index picks its behaviour. 0 clears the holder's error, 1 forwards an
 * image URL, any other index submits the chosen option. value must be the option's input view for
 * 0, a String for 1 and an Option otherwise, or the cast throws ClassCastException.
 */
public final class FieldActionCallback implements Function1 {
    public final int index;
    public final OptionsListHolder owner;

    public FieldActionCallback(OptionsListHolder owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override // callbacks.Callback
    public final Object invoke(Object value) {
        kotlin.Unit unit2 = Unit2.INSTANCE;
        OptionsListHolder holder = this.owner;
        switch (index) {
            case 0:
                Intrinsics.checkNotNullParameter((android.view.View) value, "it");
                holder.clearError();
                return unit2;
            case 1:
                String url = (String) value;
                Intrinsics.checkNotNullParameter(url, "url");
                holder.sendImageClick(url);
                return unit2;
            default:
                Option option = (Option) value;
                Intrinsics.checkNotNullParameter(option, "option");
                Field field = holder.getField();
                // The receiver reads the field, the chosen option and arg_require_updating, which
                // is always true here.
                holder.submitWithBundle(ViewUtils.bundleOf(new Pair("arg_field", field), new Pair("arg_option", option), new Pair("arg_require_updating", Boolean.TRUE)));
                return unit2;
        }
    }
}
