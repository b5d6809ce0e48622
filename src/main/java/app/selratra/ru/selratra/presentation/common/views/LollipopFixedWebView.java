package app.selratra.ru.selratra.presentation.common.views;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that, on Android 5.0 and 5.1, is built on a configuration context so that inflating it
 * does not crash on those versions' WebView resources.
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(fixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(fixedContext(context), attrs, defStyleAttr);
    }

    private static Context fixedContext(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk == 21 || sdk == 22) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
