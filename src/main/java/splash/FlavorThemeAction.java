/*
 * Applies flavor-specific styling to the splash screen, or stores a first theme choice, depending
 * on the flag fixed at construction. D casts its argument to Flavor and then switches on that
 * flag. With flag 0 it sets the status bar, the root background colour and sometimes the logo from
 * the activity's app theme. With any other flag it writes an initial "theme" int into the
 * "selratra-sdk-uikit-theme-manager" preferences, but only while that file is empty: 2 for PIONER
 * and 0 for every other flavor. With flag 0, every flavor except OURHOUSE and the unlisted ones
 * reads the activity's binding, so binding must be set first.
 */
package splash;

import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.Flavor;
import app.selratra.ru.selratra.presentation.ui.activities.splash.SplashScreenActivity;
import kotlin.Unit;
import qh.b_2;
import kotlin.jvm.internal.Intrinsics;
import app.screens2.SplashScreenViews;
import themes.DarkTheme;
import app.ui.helpers.UiExtensionsKt;

import java.util.Map;

/**
 * One class carries both behaviours. The flag selects a behaviour on every D call, and the
 * activity it holds is the target of every change.
 */
public final class FlavorThemeAction
    implements b_2
{
    /**
     * Flag 0 selects the visual styling. Any other value, for example 1, selects the preference
     * seeding.
     */
    public FlavorThemeAction(
        SplashScreenActivity that,
        int flag
    )
    {
        this.flag = flag;
        this.that = that;
    }
    // Public

    @Override
    public final Object D(
        Object value
    )
    {
        // The flag is copied to a local before the switch and is never reassigned, so one instance
        // always takes the same branch.
        int flag = this.flag;
        // Every branch that returns hands back Unit.INSTANCE, so callers get no data from the result.
        kotlin.Unit _result_ = Unit.INSTANCE;

        SplashScreenActivity that = this.that;
        // The cast throws ClassCastException for anything that is not a Flavor. A null passes the
        // cast but then fails checkNotNullParameter in either branch before the switch on flavor
        // can run.
        Flavor flavor = (Flavor) value;
        switch (flag) {
            case 0:
                {
                    int defaultFlag = SplashScreenActivity.DEFAULT_FLAG2;
                    Intrinsics.checkNotNullParameter(flavor, "flavor");
                    // This is the light logo. Flavors that set the logo swap in ic_logo_dark when
                    // the app theme is a DarkTheme, and keep this one otherwise.
                    int logo = R.drawable.ic_logo;
                    // There are four patterns here. DOMIUM and SMART set the status bar and
                    // background. PIONER, PSK, INTERUYUT, RIVERA and MUPDGB do the same and also
                    // set the logo. KVS uses the primary colour for both. OURHOUSE only sets the
                    // status bar.
                    switch (flavor) {
                        case PIONER:
                        case PSK:
                        case INTERUYUT:
                            {
                                // The status bar is changed before binding is checked, so a
                                // missing binding still leaves the status bar already restyled
                                // when the exception ends the call.
                                UiExtensionsKt.applyStatusBarTheme(that, that.getAppTheme());
                                SplashScreenViews binding = that.binding;
                                // binding must already be set. If it is null, Intrinsics.throwUninitializedPropertyAccessException gets the field
                                // name and throw null ends the branch in every case.
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RelativeLayout) binding.owner).setBackgroundColor(that.getAppTheme().getBackgroundColor(that));
                                SplashScreenViews binding2 = that.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((ImageView) binding2.logoImage)
                                        .setImageResource(that.getAppTheme() instanceof DarkTheme ? R.drawable.ic_logo_dark : logo);
                                break;
                            }
                        // KVS paints the root layout with the primary colour instead of the
                        // background colour and leaves the logo image untouched.
                        case KVS:
                            {
                                UiExtensionsKt.applyPrimaryStatusBar(that);
                                SplashScreenViews binding = that.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RelativeLayout) binding.owner).setBackgroundColor(that.getAppTheme().getPrimaryColor(that));
                                break;
                            }
                        case DOMIUM:
                            {
                                UiExtensionsKt.applyStatusBarTheme(that, that.getAppTheme());
                                SplashScreenViews binding = that.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RelativeLayout) binding.owner).setBackgroundColor(that.getAppTheme().getBackgroundColor(that));
                                break;
                            }
                        case RIVERA:
                            {
                                UiExtensionsKt.applyStatusBarTheme(that, that.getAppTheme());
                                SplashScreenViews binding = that.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RelativeLayout) binding.owner).setBackgroundColor(that.getAppTheme().getBackgroundColor(that));
                                SplashScreenViews binding2 = that.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((ImageView) binding2.logoImage)
                                        .setImageResource(that.getAppTheme() instanceof DarkTheme ? R.drawable.ic_logo_dark : logo);
                                break;
                            }
                        case MUPDGB:
                            {
                                UiExtensionsKt.applyStatusBarTheme(that, that.getAppTheme());
                                SplashScreenViews binding = that.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RelativeLayout) binding.owner).setBackgroundColor(that.getAppTheme().getBackgroundColor(that));
                                SplashScreenViews binding2 = that.binding;
                                if (binding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((ImageView) binding2.logoImage)
                                        .setImageResource(that.getAppTheme() instanceof DarkTheme ? R.drawable.ic_logo_dark : logo);
                                break;
                            }
                        // This is the only listed flavor that never touches binding, so it works
                        // even before binding is set.
                        case OURHOUSE:
                            UiExtensionsKt.applyPrimaryStatusBar(that);
                            break;
                        case SMART:
                            {
                                UiExtensionsKt.applyStatusBarTheme(that, that.getAppTheme());
                                SplashScreenViews binding = that.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((RelativeLayout) binding.owner).setBackgroundColor(that.getAppTheme().getBackgroundColor(that));
                                break;
                            }
                        // Flavors without a case leave the splash screen as it is and still return
                        // Unit.INSTANCE.
                        default:
                            break;
                    }
                    return _result_;
                }
            // Every flag other than 0 lands here, not just 1.
            default:
                {
                    int defaultFlag = SplashScreenActivity.DEFAULT_FLAG2;
                    Intrinsics.checkNotNullParameter(flavor, "it");
                    switch (flavor) {
                        // PIONER alone seeds theme 2. Every other flavor seeds 0.
                        case PIONER:
                            {
                                // Mode 0 is Context.MODE_PRIVATE. This file name is the same one
                                // the other branch and StartupTask read and write.
                                SharedPreferences sharedPreferences = that.getSharedPreferences("selratra-sdk-uikit-theme-manager",
                                        0);
                                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                                // getAll checks for any key in the file, not only "theme", so a
                                // file holding some other entry blocks the default from being
                                // written.
                                Map all = sharedPreferences.getAll();
                                Intrinsics.checkNotNullExpressionValue(all, "getAll(...)");
                                // Only set the default theme when nothing is stored yet
                                if (all.isEmpty()) {
                                    // The preferences are fetched a second time for the write.
                                    // apply updates the in-memory values at once and saves to disk
                                    // in the background.
                                    SharedPreferences sharedPreferences1 = that.getSharedPreferences("selratra-sdk-uikit-theme-manager",
                                            0);
                                    Intrinsics.checkNotNullExpressionValue(sharedPreferences1, "getSharedPreferences(...)");
                                    sharedPreferences1.edit().putInt("theme", 2).apply();
                                }
                                break;
                            }
                        // Example: on a fresh install with flavor KVS the file is empty, so
                        // "theme" becomes 0. On the next run the file already holds "theme", so
                        // nothing is written and any saved choice is kept.
                        default:
                            {
                                SharedPreferences sharedPreferences = that.getSharedPreferences("selratra-sdk-uikit-theme-manager",
                                        0);
                                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                                Map all = sharedPreferences.getAll();
                                Intrinsics.checkNotNullExpressionValue(all, "getAll(...)");
                                if (all.isEmpty()) {
                                    SharedPreferences sharedPreferences1 = that.getSharedPreferences("selratra-sdk-uikit-theme-manager",
                                            0);
                                    Intrinsics.checkNotNullExpressionValue(sharedPreferences1, "getSharedPreferences(...)");
                                    sharedPreferences1.edit().putInt("theme", 0).apply();
                                }
                                break;
                            }
                    }
                    return _result_;
                }
        }
    }
    // Private

    private final int flag;
    /**
     * This is the activity whose binding, app theme and preferences every branch reads or changes.
     */
    private final SplashScreenActivity that;
}
