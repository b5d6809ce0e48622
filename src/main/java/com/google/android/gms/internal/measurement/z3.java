package com.google.android.gms.internal.measurement;

import android.view.View;
import android.widget.TextView;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import app.selratra.ru.selratra.domain.models.form_v2.Button;

import kotlin.jvm.functions.Function1;

/** R8 class-merged project view and preferences helpers under the name the files use (not a measurement class). */
public final class z3 {
    private z3() {
    }

    /** Enables or disables the view. */
    public static void I(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    /**
     * Binds a form button to the view: its label as the text, shown while the button is visible
     * (GONE otherwise), and a click passes the button to onClick.
     */
    public static void B(TextView view, Button button, Function1<? super Button, ?> onClick) {
        view.setText(button.getLabel());
        view.setVisibility(button.getVisible() ? View.VISIBLE : View.GONE);
        view.setOnClickListener(v -> onClick.invoke(button));
    }

    /** A link made safe to load: spaces and non-ASCII characters are percent-encoded, the URL's own delimiters kept. */
    public static String O(String url) {
        return android.net.Uri.encode(url, "@#&=*+-_.,:!?()/~'%;$[]");
    }

    /** The value stored under key, or defaultValue when none is stored. */
    public static <T> T x(MutablePreferences preferences, Preferences.Key<T> key, T defaultValue) {
        T value = preferences.get(key);
        return value != null ? value : defaultValue;
    }
}
