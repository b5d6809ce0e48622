package chart.geometry;

import transformers.ComponentContainer;

import android.graphics.Matrix;

public final class OffsetTransformer
extends ComponentContainer {

    /**
     * Resets the offset matrix to a translation onto the bottom-left corner of the content rect.
     */
    @Override
    public final void resetTranslation() {
        ViewPortHandler viewPortHandler = (ViewPortHandler) this.viewPortHandler;
        Matrix matrix = (Matrix) this.offsetMatrix;
        matrix.reset();
        // chartHeight minus getBottomOffset() equals contentRect.bottom. For example, height 500
        // and bottom 460 give an offset of 40 and a y translation of 460.
        matrix.postTranslate(viewPortHandler.contentRect.left, viewPortHandler.chartHeight - viewPortHandler.getBottomOffset());
    }

    public OffsetTransformer(ViewPortHandler viewPortHandler2) {
        super(viewPortHandler2);
    }
}
