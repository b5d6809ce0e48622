package modules;

import android.content.Context;

/**
 * Context holder that R8 merged from several small wrappers (Kotlin callers import it as
 * ContextModule); kind picks the wrapper role, e.g. 9 for the string resources SplashPresenter
 * reads through context, 7 for the biometric checks.
 */
public final class ResourceModule {

    public final Context context;

    public ResourceModule(Context context, int kind, boolean flag) {
        this.context = context;
    }

    public ResourceModule(Context context, int kind) {
        this(context, kind, false);
    }
}
