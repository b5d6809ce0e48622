/*
 * Pair of optional addresses for a video, one for a web view and one for RTSP, with value-based
 * equality. Either may be null, and equals uses the null-tolerant Intrinsics.areEqual.
 */
package pass.ui;

import kotlin.jvm.internal.Intrinsics;

public final class UrlVideoContent {
    public final String rtsp;
    public final String webView;

    public UrlVideoContent(String webView, String rtsp) {
        this.webView = webView;
        this.rtsp = rtsp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlVideoContent)) {
            return false;
        }
        UrlVideoContent urlVideoContent = (UrlVideoContent) obj;
        if (!Intrinsics.areEqual(this.webView, urlVideoContent.webView) || !Intrinsics.areEqual(this.rtsp, urlVideoContent.rtsp)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A missing rtsp adds 0, and a missing webView makes the first term 0.
        int rtspHash = 0;
        String str = this.webView;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.rtsp;
        if (str2 != null) {
            rtspHash = str2.hashCode();
        }
        // When both fields are null the hash is 0.
        return hashCode + rtspHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UrlVideoContent(webView=");
        sb.append(this.webView);
        sb.append(", rtsp=");
        sb.append(this.rtsp);
        sb.append(')');
        return sb.toString();
    }
}
