/*
 * Option click handlers for a form Field that also call showProgress on the owning
 * VoteFormFragment after each change. Kind 1 toggles the option's value in the field's value list,
 * while kind 0 and any other kind make it the only selected value. Every kind clears the field's
 * error message and returns Unit.
 */
package form;

import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.domain.models.form_v2.Option;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptionSelectAction implements Function1 {

    public final Option option;
    public final int kind;
    public final VoteFormFragment owner;

    public OptionSelectAction(Option option, VoteFormFragment voteFormFragment, int i) {
        this.kind = i;
        this.option = option;
        this.owner = voteFormFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        VoteFormFragment voteFormFragment = this.owner;
        switch (this.kind) {
            case 0: {
                Field field = (Field) obj;
                field.getValues().clear();
                field.getValues().add(this.option.getValue());
                field.setErrorMessage(null);
                voteFormFragment.showProgress();
                return Unit.INSTANCE;
            }

            case 1: {
                Field field2 = (Field) obj;
                List<String> values = field2.getValues();
                // A value that is present is removed and an absent one is appended. For example,
                // values ["a","b"] with option "b" leaves ["a"], and option "c" gives
                // ["a","b","c"].
                if (values.contains(this.option.getValue())) {
                    field2.getValues().remove(this.option.getValue());

                    // When the last value is removed, a non-empty single value is cleared too, so
                    // neither the list nor the single value keeps an answer; getValue() must not
                    // be null at this point.
                    if (field2.getValues().isEmpty() && field2.getValue().length() > 0) {
                        field2.setValue("");
                    }
                } else {
                    field2.getValues().add(this.option.getValue());
                }

                field2.setErrorMessage(null);
                voteFormFragment.showProgress();
                return Unit.INSTANCE;
            }

            default: {
                Field field3 = (Field) obj;
                field3.getValues().clear();
                field3.getValues().add(this.option.getValue());
                field3.setErrorMessage(null);
                voteFormFragment.showProgress();
                return Unit.INSTANCE;
            }
        }
    }
}
