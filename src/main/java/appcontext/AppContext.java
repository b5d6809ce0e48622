package appcontext;

import android.content.Context;

import app.selratra.ru.selratra.presentation.app.BaseApp;

/**
 * The application as the app-wide context for Java callers, under the names they use; each member
 * hands on to BaseApp.instance.
 */
public final class AppContext {

    private AppContext() {
    }

    public static Context get() {
        return BaseApp.instance;
    }

    public static Context getContext() {
        return BaseApp.instance;
    }

    public static BaseApp getAppInstance() {
        return BaseApp.instance;
    }
}
