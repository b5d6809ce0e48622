/*
 * Chooses the activity's Theme either from a value saved in a private preferences file or, when
 * told to follow the system, from the night bits of the resources' uiMode. getStartTheme resolves
 * the saved value, stores the result through setTheme and returns it. getCurrentTheme throws until
 * setTheme has run, so one of these must happen before the theme is read. syncTheme accepts only
 * Theme values and then hands them to the useAppTheme hook, which does nothing here.
 */
package ru.selratra.sdk.uikit.thememanager.ui;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.LayoutInflater;

import app.theme.transition.AppTheme;
import app.theme.transition.BaseActivity2;

import prefs.ThemeModeWriter;

import qh.b_2;

import kotlin.jvm.internal.Intrinsics;

import themes.DarkTheme;
import themes.LightTheme;
import themes.Theme;

public abstract class BaseThemeActivity extends BaseActivity2 {

    protected Theme theme;

    private final LightTheme defaultSelratraAppTheme = new LightTheme();

    public final Theme getAppThemeBySystemOrLight() {
        Resources resources;
        Integer num = null;
        Configuration configuration = (resources = getResources()) == null ? null : resources.getConfiguration();
        if (configuration != null) {
            // Masking with 48 keeps the night bits: 32 means night mode and gives a DarkTheme, and
            // 16 gives a LightTheme. Anything else, or missing resources, returns the shared
            // default LightTheme; for example, uiMode 33 masks to 32.
            num = Integer.valueOf(configuration.uiMode & 48);
        }
        return (num != null  && num == 32) ? new DarkTheme() : (num != null && num == 16) ? new LightTheme() : defaultSelratraAppTheme;
    }

    public final Theme getAppThemeCurrent() {
        AppTheme startTheme = getStartTheme();
        // getStartTheme here always returns a Theme and also stores it, so the system fallback
        // only applies when a subclass returns another AppTheme.
        return startTheme instanceof Theme ? (Theme) startTheme : getAppThemeBySystemOrLight();
    }

    @Override
    public AppTheme getStartTheme() {
        SharedPreferences preferences =
                getSharedPreferences("selratra-sdk-uikit-theme-manager", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
        // 0 follows the system, 1 is light, 2 is dark
        int i = preferences.getInt("theme", 0);
        // Values other than 0, 1 and 2 fall back to the shared default light instance.
        setTheme(i != 0 ? i != 1 ? i != 2 ? defaultSelratraAppTheme : new DarkTheme() : new LightTheme()
                : getAppThemeBySystemOrLight());
        return getCurrentTheme();
    }

    public final Theme getCurrentTheme() {
        Theme theme = this.theme;
        if (theme != null) {
            return theme;
        }
        Intrinsics.throwUninitializedPropertyAccessException("theme");
        throw null;
    }

    public final void setAppThemeBySystem() {
        Resources resources;
        Integer num = null;
        Configuration configuration = (resources = getResources()) == null ? null : resources.getConfiguration();
        if (configuration != null) {
            num = Integer.valueOf(configuration.uiMode & 48);
        }
        b_2 enumSPIntProperty =
                new ThemeModeWriter((num == null || num != 32) ? 1 : 2);
        SharedPreferences preferences =
                getSharedPreferences("selratra-sdk-uikit-theme-manager", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
        enumSPIntProperty.D(preferences);
    }

    @Override
    public void setContentView(int i) {
        setContentView(LayoutInflater.from(this).inflate(i, null));
    }

    public final void setTheme(Theme theme) {
        Intrinsics.checkNotNullParameter(theme, "<set-?>");
        this.theme = theme;
    }

    @Override
    public void syncTheme(AppTheme appTheme) {
        Intrinsics.checkNotNullParameter(appTheme, "appTheme");
        // Other AppTheme kinds are ignored, leaving the current theme unchanged.
        if (appTheme instanceof Theme) {
            setTheme((Theme) appTheme);
            useAppTheme(getCurrentTheme());
        }
    }

    public void useAppTheme(Theme theme) {
        Intrinsics.checkNotNullParameter(theme, "theme");
    }
}
