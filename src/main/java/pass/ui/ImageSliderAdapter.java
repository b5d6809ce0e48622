/*
 * Pager adapter that turns each entry of its images list into a center-cropped ImageView page.
 * Each page is wired back to the slider view that owns the adapter. The page object handed to the
 * pager is the view itself, which is what isViewFromObject and destroyItem rely on.
 */
package pass.ui;

import app.selratra.ru.selratra.presentation.ui.view.ImageSliderView;

public final class ImageSliderAdapter extends androidx.viewpager.widget.PagerAdapter {
    @androidx.annotation.NonNull
    public final java.util.List images;
	@androidx.annotation.NonNull
    public final ImageSliderView sliderView;
	
    public ImageSliderAdapter(@androidx.annotation.NonNull final ImageSliderView sliderView) {
		super();
        this.sliderView = (ImageSliderView)sliderView;
        // Starts empty, so the pager has no pages until the list is filled.
        this.images = (java.util.List)new java.util.ArrayList();
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public boolean isViewFromObject(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.NonNull Object object) {
        // Identity comparison works because instantiateItem returns the very ImageView it added to
        // the container.
        return view == object;
    }

    /** One page per image: the preview is loaded, and a tap hands the original to the slider's onClick. */
    @androidx.annotation.NonNull
    @Override
    public Object instantiateItem(@androidx.annotation.NonNull android.view.ViewGroup container, int position) {
        // Entries are cast to PreviewOriginalText, so the list must hold only that type.
        PreviewOriginalText item = (PreviewOriginalText) this.images.get(position);
        android.widget.ImageView imageView = new android.widget.ImageView(container.getContext());
        imageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_CROP);
        app.selratra.util.ImageLoader.load(imageView, item.preview, null, 0);
        imageView.setOnClickListener(new app.accounts.ClickDispatchListener(this.sliderView, 6, item));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@androidx.annotation.NonNull android.view.ViewGroup container, int position, @androidx.annotation.NonNull Object object) {
        // Removes the same view that instantiateItem added, so the container does not keep pages
        // the pager has discarded.
        container.removeView((android.view.View) object);
    }
}
