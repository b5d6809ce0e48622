package stubs.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Stand-in for the native part of android.webkit.WebView: its page engine (Chromium), which the
 * Robolectric host lacks (Robolectric's own WebView shadow only records what it is asked to load).
 * A Robolectric shadow, set in robolectric.properties, extending that shadow: an http(s) page given
 * to loadUrl or postUrl is fetched on a thread of its own as the engine would, with the request's
 * body for a POST (a form, application/x-www-form-urlencoded). A redirect is offered to the
 * WebViewClient's shouldOverrideUrlLoading first and followed when the client does not take it;
 * a page that arrives is entered in the history, and the clients hear onPageStarted, the chrome
 * client's onProgressChanged(100) and onPageFinished on the main thread. A page that can't be
 * fetched is dropped, as the recording shadow drops every page. Scripts are not run.
 */
@Implements(WebView.class)
public class ShadowWebViewEngine extends ShadowWebView {
    @RealObject
    private WebView view;

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        fetch("GET", url, null);
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        fetch("GET", url, null);
    }

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        super.loadUrl(url, null);
        fetch("POST", url, postData);
    }

    private void fetch(String method, String url, byte[] body) {
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return;
        Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setInstanceFollowRedirects(false);
                c.setRequestMethod(method);
                if (body != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(body);
                    }
                }
                int code = c.getResponseCode();
                String location = c.getHeaderField("Location");
                (code >= 400 ? c.getErrorStream() : c.getInputStream()).readAllBytes();
                c.disconnect();
                if (code >= 300 && code < 400 && location != null) {
                    String next = new URL(new URL(url), location).toString();
                    main.post(() -> redirect(next));
                } else {
                    main.post(() -> arrived(url));
                }
            } catch (IOException | RuntimeException e) {
                // not reachable: nothing is shown
            }
        }, "webview-engine");
        thread.setDaemon(true);
        thread.start();
    }

    private void redirect(String url) {
        WebViewClient client = getWebViewClient();
        if (client != null && client.shouldOverrideUrlLoading(view, new Redirect(url))) return;
        fetch("GET", url, null);
    }

    private void arrived(String url) {
        pushEntryToHistory(url);
        WebViewClient client = getWebViewClient();
        WebChromeClient chrome = getWebChromeClient();
        if (client != null) client.onPageStarted(view, url, (Bitmap) null);
        if (chrome != null) chrome.onProgressChanged(view, 100);
        if (client != null) client.onPageFinished(view, url);
    }

    /** A server redirect of the main frame, as the engine hands it to shouldOverrideUrlLoading. */
    private static final class Redirect implements WebResourceRequest {
        private final Uri url;

        Redirect(String url) {
            this.url = Uri.parse(url);
        }

        @Override public Uri getUrl() { return url; }
        @Override public boolean isForMainFrame() { return true; }
        @Override public boolean isRedirect() { return true; }
        @Override public boolean hasGesture() { return false; }
        @Override public String getMethod() { return "GET"; }
        @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    }
}
