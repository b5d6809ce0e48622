/*
 * Abstraction over committed input content: description, content and link URIs, a permission
 * request, and the underlying object.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface ContentInfo {
    ClipDescription getDescription();

    Object getInfo();

    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();
}
