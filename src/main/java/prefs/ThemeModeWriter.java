package prefs;

import android.content.SharedPreferences;

import kotlin.Unit;

import qh.b_2;

/** Writes a fixed theme mode (0 system, 1 light, 2 dark) under "theme" into the theme manager's preferences it is given. */
public final class ThemeModeWriter implements b_2 {

    private final int mode;

    public ThemeModeWriter(int mode) {
        this.mode = mode;
    }

    @Override
    public Object D(Object preferences) {
        ((SharedPreferences) preferences).edit().putInt("theme", mode).apply();
        return Unit.INSTANCE;
    }
}
