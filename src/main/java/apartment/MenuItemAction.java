package apartment;

import java.util.List;

import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.domain.models.votes.VoteAnswer;

import form.model.FormViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lang.Unit2;

/**
 * A merged project lambda under the name R8 gave it; kind 3 adds the vote form's answers to the
 * answer list it was made with: one name/value pair per visible field, or one per chosen value when
 * the field holds several.
 */
public final class MenuItemAction implements Function1<Object, Object> {
    public final List<VoteAnswer> answers;
    public final int kind;

    public MenuItemAction(List answers, int kind) {
        this.answers = answers;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 3 is created in this build.
        FormViewModel form = (FormViewModel) obj;
        Intrinsics.checkNotNullParameter(form, "formUI");
        for (Field field : form.fields) {
            if (!field.getVisible()) {
                continue;
            }
            if (!field.getValues().isEmpty()) {
                for (String value : field.getValues()) {
                    answers.add(new VoteAnswer(field.getName(), value));
                }
            } else {
                answers.add(new VoteAnswer(field.getName(), field.getValue()));
            }
        }
        return Unit2.INSTANCE;
    }
}
