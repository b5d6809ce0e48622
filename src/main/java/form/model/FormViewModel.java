package form.model;

import app.selratra.ru.selratra.domain.models.form_v2.Field;

import java.util.ArrayList;

/**
 * The vote form as the screen shows it: the fields of its visible groups, in group order.
 */
public final class FormViewModel {
    public final ArrayList<Field> fields;

    public FormViewModel(ArrayList<Field> fields) {
        this.fields = fields;
    }
}
