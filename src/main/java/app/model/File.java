/*
 * Serializable value object describing an attachment by id, title, size, extensions, url and a
 * UiDecoration. Both constructors end in the same field set, and equals, hashCode and toString
 * cover all six fields in the same order, so two files that compare equal also hash equal.
 */
package app.model;

import java.io.Serializable;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class File implements Serializable {

    public final long id;
    public final String title;
    public final String size;
    public final String extensions;
    public final String url;

    public final UiDecoration uiDecoration;

    public File(long id, String title, String size, String extensions, String url) {
        // Shorthand that fills uiDecoration with a UiDecoration built from null instead of leaving
        // the field null.
        this(id, title, size, extensions, url, new UiDecoration(null));
    }

    /**
     * The four strings must be non-null; uiDecoration is not checked, so a null passed here is
     * kept and handled in equals and hashCode.
     */
    public File(long id, String title, String size, String extensions, String url, UiDecoration uiDecoration) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(extensions, "extensions");
        Intrinsics.checkNotNullParameter(url, "url");
        this.id = id;
        this.title = title;
        this.size = size;
        this.extensions = extensions;
        this.url = url;
        this.uiDecoration = uiDecoration;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof File)) {
            return false;
        }
        File other = (File) o;
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(size, other.size)) {
            return false;
        }
        if (!Intrinsics.areEqual(extensions, other.extensions)) {
            return false;
        }
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(uiDecoration, other.uiDecoration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The long id is folded to an int by XORing its high and low halves; for id 1 this gives
        // 1, times 31 is 31, before the strings are combined in.
        int result = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(
                (int) (id ^ id >>> 32) * 31, 31, title), 31, size), 31, extensions), 31, url);
        // uiDecoration is added last without a further multiply and counts as 0 when null.
        return (uiDecoration == null ? 0 : uiDecoration.hashCode()) + result;
    }

    @Override
    public final String toString() {
        return "File(id=" + id + ", title=" + title + ", size=" + size + ", extensions=" + extensions + ", url=" + url
                + ", uiDecoration=" + uiDecoration + ")";
    }
}
