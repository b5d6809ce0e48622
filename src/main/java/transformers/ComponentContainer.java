package transformers;

import android.graphics.Matrix;

import chart.geometry.ViewPortHandler;

/**
 * The chart's value transformer: holds the viewport handler and the offset matrix that maps
 * chart values onto the content area.
 */
public class ComponentContainer {
    public final ViewPortHandler viewPortHandler;
    public final Matrix offsetMatrix = new Matrix();

    public ComponentContainer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Resets the offset matrix to a translation onto the bottom-left corner of the content rect. */
    public void resetTranslation() {
        offsetMatrix.reset();
        offsetMatrix.postTranslate(viewPortHandler.contentRect.left, viewPortHandler.chartHeight - viewPortHandler.getBottomOffset());
    }
}
