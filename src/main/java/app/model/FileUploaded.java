/*
 * Serializable record of an uploaded file: id, MIME type, filename, title, description, size and a
 * mutable clientId. equals and hashCode cover every field except clientId, so setting clientId
 * after construction leaves equality and hash unchanged.
 */
package app.model;

import java.io.Serializable;

import hashing.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

public final class FileUploaded implements Serializable {

    public final long id;
    public final String mimeType;
    public final String filename;
    public final String title;
    public final String description;
    /**
     * The only non-final field and not set by the constructor, so it stays null until assigned.
     */
    public String clientId;
    public final long size;

    public FileUploaded(long id,
                        String mimeType,
                        String filename,
                        String title,
                        String description,
                        long size) {
        // The four strings are required non-null; both longs are primitives and need no check.
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(filename, "filename");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.mimeType = mimeType;
        this.filename = filename;
        this.title = title;
        this.description = description;
        this.size = size;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity returns true; anything that is not a FileUploaded, or any single field
        // mismatch, falls through to false.
        if (this != o) {
            if (o instanceof FileUploaded) {
                FileUploaded other = (FileUploaded) o;
                if (id == other.id && Intrinsics.areEqual(mimeType, other.mimeType)
                        && Intrinsics.areEqual(filename, other.filename) && Intrinsics.areEqual(title, other.title)
                        && Intrinsics.areEqual(description, other.description) && size == other.size) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The multiplier 961 (31 * 31) skips over the clientId slot, which hashes to 0.
        int result = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(
                (int) (id ^ id >>> 32) * 31, 31, mimeType), 31, filename), 31, title), 961, description);
        // size is folded to an int the same way as id and added last; for size 5 the fold adds 5.
        return result + (int) (size >>> 32 ^ size);
    }

    @Override
    public final String toString() {
        return "FileUploaded(id=" + id + ", mimeType=" + mimeType + ", filename=" + filename + ", title=" + title
                + ", description=" + description + ", clientId=" + clientId + ", size=" + size + ")";
    }
}
