package theme;

import android.content.Context;

/** Colours of an alert per level, resolved against a context (error, warning, info). */
public interface AlertColors {
    int getErrorColor(Context context);

    int getWarningColor(Context context);

    int getInfoColor(Context context);
}
