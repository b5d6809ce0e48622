package pass.ui;

import app.selratra.ru.selratra.presentation.ui.view.ImageSliderView;

public final class ImageSliderAdapter extends l2.a_2 {
    @androidx.annotation.NonNull
    public final java.util.List images;
	@androidx.annotation.NonNull
    public final ImageSliderView sliderView;
	
    public ImageSliderAdapter(@androidx.annotation.NonNull final ImageSliderView sliderView) {
		super();
        this.sliderView = (ImageSliderView)sliderView;
        // The list starts empty. The field is final, so callers change its contents, not the
        // reference.
        this.images = (java.util.List)new java.util.ArrayList();
    }
}
