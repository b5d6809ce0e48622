/*
 * Callback for a masked input view. Mode 0 clears the view's error state through its companion
 * helper; any other mode forwards the view's current value to its onInput callback.
 */
package pass.ui;

import app.selratra.ru.selratra.presentation.ui.view.MaskAutoNumberKeyInputColumnView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MaskInputCallback implements Function1 {
    public final int mode;
    public final MaskAutoNumberKeyInputColumnView view;

    public MaskInputCallback(MaskAutoNumberKeyInputColumnView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        switch (mode) {
            case 0:
                MaskAutoNumberKeyInputColumnView.Companion.setErrorState(this.view, false);
                return Unit.INSTANCE;
            default:
                this.view.getOnInput().invoke(this.view.getValue());
                return Unit.INSTANCE;
        }
    }
}
