/*
 * Implements ContentInfo over Android's InputContentInfo, built either from URIs and a description
 * or from an existing object. Every getter and requestPermission forward to the wrapped instance,
 * and getInfo returns that instance untyped.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class ContentInfoWrapper implements ContentInfo {
    public final InputContentInfo info;

    @Override
    public final Object getInfo() {
        return this.info;
    }

    public ContentInfoWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.info = new InputContentInfo(contentUri, description, linkUri);
    }

    /**
     * The cast throws ClassCastException when info is not an InputContentInfo; a null passes the
     * cast, leaving the field null so that each later call throws NullPointerException.
     */
    public ContentInfoWrapper(Object info) {
        InputContentInfo inputContentInfo = (InputContentInfo) info;
        this.info = inputContentInfo;
    }

    @Override
    public final ClipDescription getDescription() {
        ClipDescription description = this.info.getDescription();
        return description;
    }

    @Override
    public final Uri getContentUri() {
        Uri contentUri = this.info.getContentUri();
        return contentUri;
    }

    @Override
    public final Uri getLinkUri() {
        Uri linkUri = this.info.getLinkUri();
        return linkUri;
    }

    @Override
    public final void requestPermission() {
        this.info.requestPermission();
    }
}
