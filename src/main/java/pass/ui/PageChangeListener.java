/*
 * ViewPager page listener whose behaviour is chosen by kind. Kind 0 treats target as an
 * ImageSliderView and reports selected pages to its onSwipe callback. Every other kind treats
 * target as an OnPageChangeListenerHelper and forwards scroll progress to it. Scroll-state changes
 * are ignored for every kind.
 */
package pass.ui;

import app.selratra.ru.selratra.presentation.ui.view.ImageSliderView;

import com.google.android.gms.internal.measurement.d5_2;

public final class PageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    public final int kind;
    public final Object target;

    public PageChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void skipStateChange(int state) {}

    private final void skipSelection(int position) {}

    private final void skipScroll(int position, float positionOffset) {}

    private final void skipPosition(int position) {}

    @Override
    public final void onPageScrollStateChanged(int state) {
        // The kind is read but not used, so state changes have no effect.
        int kind = this.kind;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 0:
                ImageSliderView imageSliderView = (ImageSliderView) this.target;
                // onSwipe fires only when the position is at least 0 and not above the bound
                // d5_2.s gives for the slider's images; other positions are dropped silently.
                if (position >= 0 && position <= d5_2.s(imageSliderView.adapter.images)) {
                    imageSliderView.getOnSwipe().invoke(position);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        switch (this.kind) {
            case 0:
                return;
            default:
                ((com.tbuonomo.viewpagerdotsindicator.OnPageChangeListenerHelper) this.target).onPageScrolled(position, positionOffset);
                return;
        }
    }
}
