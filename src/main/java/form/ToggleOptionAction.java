/*
 * Same option handlers as OptionSelectAction but without the showProgress call. Kind 0 toggles the
 * option's value in a Field's value list, and any other kind replaces the list with that value
 * alone; both clear the error message and return Unit.
 */
package form;

import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.domain.models.form_v2.Option;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleOptionAction implements Function1 {

    public final int kind;
    public final Option option;

    public ToggleOptionAction(Option option, int i) {
        this.kind = i;
        this.option = option;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                Field field = (Field) obj;
                List<String> values = field.getValues();
                if (values.contains(this.option.getValue())) {
                    field.getValues().remove(this.option.getValue());

                    // Removing the last value also blanks a non-empty single value: with values
                    // ["x"] and option "x", the list ends empty and the value becomes "".
                    if (field.getValues().isEmpty() && field.getValue().length() > 0) {
                        field.setValue("");
                    }
                } else {
                    field.getValues().add(this.option.getValue());
                }

                field.setErrorMessage(null);
                return Unit.INSTANCE;
            }

            default: {
                Field field2 = (Field) obj;
                field2.getValues().clear();
                field2.getValues().add(this.option.getValue());
                field2.setErrorMessage(null);
                return Unit.INSTANCE;
            }
        }
    }
}
