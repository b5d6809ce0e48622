/*
 * Routes a click to one of two callbacks on the shared MeterAdapter, chosen by the index fixed at
 * construction.
 */
package app.meters;

import android.view.View;

public final class ActionClickListener implements android.view.View.OnClickListener {
    public final int actionIndex;
    public final MeterAdapter callbacks;

    public ActionClickListener(MeterAdapter callbacks, int actionIndex) {
        this.actionIndex = actionIndex;
        this.callbacks = callbacks;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 calls meterSource; any other value, negatives included, calls valueSink.
        switch (actionIndex) {
            case 0:
                callbacks.meterSource.invoke();
                return;
            default:
                callbacks.valueSink.invoke();
                return;
        }
    }
}
