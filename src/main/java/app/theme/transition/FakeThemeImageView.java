package app.theme.transition;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/** An image view that shows a snapshot of the screen in the old theme while a theme change animates. */
public class FakeThemeImageView extends ImageView {

    public FakeThemeImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_XY);
    }

    /** Shows the given snapshot; null drops it. */
    public void setBitmap(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
