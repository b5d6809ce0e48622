/*
 * Applies a given Theme to the splash screen in two stages chosen by the flag. Any flag other than
 * 0 passes a flag-0 copy of this task to FlavorKt.withBaseApp and then applies the theme to the
 * binding's logo view. Flag 0 sets the status bar from the theme and paints the binding's root
 * layout with the theme's background colour. Both stages need the activity's binding to be set.
 */
package splash;

import android.widget.RelativeLayout;

import app.selratra.ru.selratra.domain.models.FlavorKt;
import app.selratra.ru.selratra.presentation.ui.activities.splash.SplashScreenActivity;
import kotlin.Unit;
import qh.a_2;
import kotlin.jvm.internal.Intrinsics;
import ru.selratra.sdk.uikit.view.LogoV1View;
import app.screens2.SplashScreenViews;
import themes.Theme;
import app.ui.helpers.UiExtensionsKt;

public final class ThemeBackgroundTask
    implements a_2
{
    public ThemeBackgroundTask(
        SplashScreenActivity that,
        Theme theme,
        int flag
    )
    {
        this.flag      = flag;
        this.that      = that;
        this.theme     = theme;
    }
    // Public

    @Override
    public final Object a()
    {
        int flag = this.flag;
        kotlin.Unit _result_ = Unit.INSTANCE;

        Theme theme = this.theme;
        SplashScreenActivity that = this.that;
        switch (flag) {
            case 0:
                {
                    int defaultFlag = SplashScreenActivity.DEFAULT_FLAG2;
                    // The status bar changes before binding is checked, so it is already applied
                    // even when a missing binding then ends the call.
                    UiExtensionsKt.applyStatusBarTheme(that, theme);
                    SplashScreenViews multiStateHolder = that.binding;
                    // binding must already be set. Otherwise Intrinsics.throwUninitializedPropertyAccessException is called and throw null ends
                    // the call.
                    if (multiStateHolder != null) {
                        ((RelativeLayout) multiStateHolder.owner).setBackgroundColor(theme.getBackgroundColor(that));
                        return _result_;
                    }else{
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            default:
                {
                    int defaultFlag = SplashScreenActivity.DEFAULT_FLAG2;
                    // The nested task shares this activity and theme, so both stages style the
                    // screen with the same Theme.
                    FlavorKt.withBaseApp(new ThemeBackgroundTask(that, theme, 0));
                    SplashScreenViews multiStateHolder = that.binding;
                    if (multiStateHolder == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((LogoV1View) multiStateHolder.logoView).applyTheme(theme);
                    return _result_;
                }
        }
    }
    // Private

    private final int           flag;
    private final SplashScreenActivity that;
    /**
     * This theme is the single source for the status bar, the background colour and the logo
     * styling.
     */
    private final Theme         theme;
}
