package app.field.range;

import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.domain.models.form_v2.Option;

import views.ViewUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;
import lang.Unit2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Image-variant counterpart of FieldActionCallback, with the same index scheme. 0 clears the
 * error, 1 forwards an image URL, any other index submits the option. value must be the option's
 * input view for 0, a String for 1 and an Option otherwise.
 */
public final class ImageFieldActionCallback implements Function1 {
    public final int index;
    public final OptionsListHolder owner;

    public ImageFieldActionCallback(OptionsListHolder owner, int index) {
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
                // The bundle has the same three keys as in FieldActionCallback, with
                // arg_require_updating always true.
                holder.submitWithBundle(ViewUtils.bundleOf(new Pair("arg_field", field), new Pair("arg_option", option), new Pair("arg_require_updating", Boolean.TRUE)));
                return unit2;
        }
    }
}
