/*
 * Linear layout that inflates its own slide layout and exposes the image view found in it for
 * callers to fill.
 */
package pass.ui;

import android.view.View;

import app.selratra.ru.selratra.R;

public final class ImageSlideView extends android.widget.LinearLayout {
    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;
	
    public ImageSlideView(@androidx.annotation.NonNull final android.content.Context context) {
        super(context, null, 0);
        // Attaching to this view makes the inflated content its children, which is why the lookup
        // below can search this.
        android.view.LayoutInflater.from(context).inflate(R.layout.view_image_slide, this, true);
        final View view = this.findViewById(R.id.imageIV);
        this.imageView = (android.widget.ImageView)view;
    }
}
