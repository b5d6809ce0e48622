// Stand-in for MPAndroidChart's bar, with only what the project calls (MPAndroidChart is served from jitpack only).
package q9;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import chart.geometry.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's bar/line chart base (under the name R8 gave it): a view that holds
 * its data, axes, legend, description, animator (I) and view port, and draws through a renderer.
 * f(axis) gives the value-to-pixel transformer.
 */
public abstract class b_2 extends View {
    public final o9.a_2 I;
    public final ViewPortHandler viewPortHandler = new ViewPortHandler();
    public final ae.t_2 transformer = new ae.t_2();
    public final r9.g_2 xAxis = new r9.g_2();
    public final r9.h axisLeft = new r9.h();
    public final r9.h axisRight = new r9.h();
    public final r9.e_2 legend = new r9.e_2();
    public final r9.c_2 description = new r9.c_2();
    public s9.a_2 data;
    public y9.d_2 renderer;
    public boolean drawGridBackground;
    public boolean touchEnabled = true;
    public float extraBottomOffset;

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        I = new o9.a_2(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                postInvalidate();
            }
        });
    }

    public void setData(s9.a_2 data) {
        this.data = data;
        d();
    }

    public s9.a_2 getData() {
        return data;
    }

    /** Recomputes the data range and the transformer, then redraws. */
    public void d() {
        if (data != null) {
            data.a();
            fitTransformer();
        }
        invalidate();
    }

    public r9.g_2 getXAxis() {
        return xAxis;
    }

    public r9.h getAxisLeft() {
        return axisLeft;
    }

    public r9.h getAxisRight() {
        return axisRight;
    }

    public r9.e_2 getLegend() {
        return legend;
    }

    public r9.c_2 getDescription() {
        return description;
    }

    public o9.a_2 getAnimator() {
        return I;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setRenderer(y9.d_2 renderer) {
        this.renderer = renderer;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = chart.geometry.h.c(offset);
    }

    /** The transformer of an axis; both axes share one here. */
    public ae.t_2 f(int axis) {
        return transformer;
    }

    /** Whether an axis is inverted; no axis is. */
    public boolean g(int axis) {
        return false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.contentRect.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(),
                h - getPaddingBottom() - extraBottomOffset);
        fitTransformer();
    }

    private void fitTransformer() {
        if (data == null) {
            return;
        }
        float xMin = xAxis.z ? xAxis.C : data.xMin;
        float xMax = xAxis.A ? xAxis.B : data.xMax;
        transformer.fit(viewPortHandler.contentRect, xMin, xMax, Math.max(0f, data.yMax));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data != null && renderer != null) {
            renderer.drawData(canvas);
        }
    }
}
