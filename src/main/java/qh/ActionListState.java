package qh;

import kotlin.jvm.functions.Function2;

/** Kotlin's Function2 as a dialog button handler, with invoke named onButtonClick; invoke hands on to onButtonClick. */
public interface ActionListState extends Function2 {
    /** Function2.invoke under the name the files call: the dialog and the DialogInterface button code. */
    Object onButtonClick(Object dialog, Object which);

    @Override
    default Object invoke(Object dialog, Object which) {
        return onButtonClick(dialog, which);
    }
}
