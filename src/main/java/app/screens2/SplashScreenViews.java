package app.screens2;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import ru.selratra.sdk.uikit.view.GlobalErrorView;
import ru.selratra.sdk.uikit.view.LogoV1View;

/**
 * The views of activity_splash_screen that the splash screen keeps (R8 merged this set into
 * MultiStateHolder as its kind 0).
 */
public final class SplashScreenViews {
    public final RelativeLayout owner;
    public final GlobalErrorView globalErrorView;
    public final ImageView logoImage;
    public final LogoV1View logoView;

    /**
     * root is not stored; owner is the same RelativeLayout, kept for the background colour.
     */
    public SplashScreenViews(RelativeLayout root, RelativeLayout owner, GlobalErrorView globalErrorView, ImageView logoImage, LogoV1View logoView) {
        this.owner = owner;
        this.globalErrorView = globalErrorView;
        this.logoImage = logoImage;
        this.logoView = logoView;
    }
}
