/*
 * Collects the parts of a Material shape, four corner treatments, four corner sizes and four edge
 * treatments, in loosely typed fields and turns them into a ShapeAppearanceModel with buildSpec.
 * The no-argument constructor sets rounded corners of size zero, which draw square, and plain
 * EdgeTreatment edges; the int constructor leaves every field null for the caller to fill.
 */
package app.screens2;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class TransitionSpecs {
    public Object enterAnimator;
    public Object exitAnimator;
    public Object changeAnimator;
    public Object fadeAnimator;

    public Object enterScale;
    public Object exitScale;
    public Object changeScale;
    public Object fadeScale;

    public Object enterDuration;
    public Object exitDuration;
    public Object changeDuration;
    public Object fadeDuration;

    public TransitionSpecs() {
        enterAnimator = new RoundedCornerTreatment();
        exitAnimator = new RoundedCornerTreatment();
        changeAnimator = new RoundedCornerTreatment();
        fadeAnimator = new RoundedCornerTreatment();
        enterScale = new AbsoluteCornerSize(0.0F);
        exitScale = new AbsoluteCornerSize(0.0F);
        changeScale = new AbsoluteCornerSize(0.0F);
        fadeScale = new AbsoluteCornerSize(0.0F);
        enterDuration = new EdgeTreatment();
        exitDuration = new EdgeTreatment();
        changeDuration = new EdgeTreatment();
        fadeDuration = new EdgeTreatment();
    }

    /**
     * Each field is cast to the type its builder slot takes, so a field holding another type
     * throws ClassCastException here. Corners go clockwise from top-left as enter, exit, change,
     * fade; edges go top, right, bottom, left in that same field order.
     */
    public ShapeAppearanceModel buildSpec() {
        return ShapeAppearanceModel.builder()
                .setTopLeftCorner((CornerTreatment) enterAnimator)
                .setTopRightCorner((CornerTreatment) exitAnimator)
                .setBottomRightCorner((CornerTreatment) changeAnimator)
                .setBottomLeftCorner((CornerTreatment) fadeAnimator)
                .setTopLeftCornerSize((CornerSize) enterScale)
                .setTopRightCornerSize((CornerSize) exitScale)
                .setBottomRightCornerSize((CornerSize) changeScale)
                .setBottomLeftCornerSize((CornerSize) fadeScale)
                .setTopEdge((EdgeTreatment) enterDuration)
                .setRightEdge((EdgeTreatment) exitDuration)
                .setBottomEdge((EdgeTreatment) changeDuration)
                .setLeftEdge((EdgeTreatment) fadeDuration)
                .build();
    }

    /** Leaves every part unset. */
    public TransitionSpecs(int i) {}
}
