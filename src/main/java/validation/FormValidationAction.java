package validation;

import app.selratra.ru.selratra.domain.models.form_v2.Field;
import app.selratra.ru.selratra.domain.models.form_v2.FormError;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Handler run on a form field found by name; kind 18 puts the server's validation message for that
 * field onto it.
 */
public final class FormValidationAction implements Function1 {
    public final int kind;
    public final Object target;

    public FormValidationAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 18) {
            ((Field) obj).setErrorMessage(((FormError.Error) this.target).getMessage());
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("Unknown validation kind " + this.kind);
    }
}
