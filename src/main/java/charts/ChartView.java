package charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base view of a chart whose viewport the chart geometry refreshes; a refresh may invalidate it.
 */
public abstract class ChartView extends View {
    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
