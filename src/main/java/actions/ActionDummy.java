package actions;

import app.model.presentation.ValuePresentationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * R8-merged text-change callback under the name the files use; kind 2 writes the edited text of a
 * meter value field back into its ValuePresentationModel.
 */
public final class ActionDummy implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public ActionDummy(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object text) {
        ((ValuePresentationModel) target).value = (String) text;
        return Unit.INSTANCE;
    }
}
