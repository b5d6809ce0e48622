/*
 * Immutable description of one file attached to a message: a numeric id plus author type, title,
 * size, extension and URL strings. The constructor requires all five strings to be non-null.
 * equals checks every field and returns false at the first mismatch. hashCode folds the fields in
 * the same order.
 */
package cybenex;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import rh.i_2;

public final class MessageFilePresentationModel {
    public final long id;
    public final String authorType;
    public final String title;
    /**
     * Stored and compared as text, so two sizes are equal only when their strings match character
     * for character.
     */
    public final String size;
    public final String ext;
    public final String url;

    public MessageFilePresentationModel(long id, String authorType, String title, String size, String ext, String url) {
        Intrinsics.checkNotNullParameter(authorType, "authorType");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(ext, "ext");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.authorType = authorType;
        this.title = title;
        this.size = size;
        this.ext = ext;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageFilePresentationModel)) {
            return false;
        }
        MessageFilePresentationModel that = (MessageFilePresentationModel) other;
        // The primitive id comparison comes first and short-circuits the string comparisons when
        // ids differ.
        if (this.id != that.id || !Intrinsics.areEqual(this.authorType, that.authorType) || !Intrinsics.areEqual(this.title, that.title) || !Intrinsics.areEqual(this.size, that.size) || !Intrinsics.areEqual(this.ext, that.ext) || !Intrinsics.areEqual(this.url, that.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long idValue = this.id;
        // The id's two 32-bit halves are xored into an int and multiplied by 31, then authorType,
        // title, size and ext are combined one after another with multiplier 31; url's hash is
        // added on the next line with no further multiplication.
        int combine = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(((int) (idValue ^ (idValue >>> 32))) * 31, 31, this.authorType), 31, this.title), 31, this.size), 31, this.ext);
        return this.url.hashCode() + combine;
    }

    @Override
    public final String toString() {
        return i_2.e(new StringBuilder("MessageFilePresentationModel(id=").append(this.id).append(", authorType=").append(this.authorType)
                .append(", title=").append(this.title).append(", size=").append(this.size).append(", ext=").append(this.ext).append(", url="),
                this.url, ')');
    }
}
