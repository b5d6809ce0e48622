/*
 * Immutable value that holds a file's id and its display title, size and extension; the
 * constructor rejects null for each of the three strings. Equality and hashing use all four
 * fields, so two models with the same id but different text are unequal.
 */
package app.files.model;

import kotlin.jvm.internal.Intrinsics;

public final class FilePresentationModel {

    public final long fileId;
    public final String title;
    public final String size;
    public final String ext;

    public FilePresentationModel(long fileId, String title, String size, String ext) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(ext, "ext");
        this.fileId = fileId;
        this.title = title;
        this.size = size;
        this.ext = ext;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FilePresentationModel)) return false;

        FilePresentationModel that = (FilePresentationModel) o;

        if (fileId != that.fileId) return false;
        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(size, that.size)) return false;
        return Intrinsics.areEqual(ext, that.ext);
    }

    @Override
    public final int hashCode() {
        // Folds the 64-bit id into an int by XOR-ing its high and low halves, as Long.hashCode
        // does, then mixes in each string with the factor 31.
        int result = (int) (fileId ^ (fileId >>> 32));
        result = 31 * result + title.hashCode();
        result = 31 * result + size.hashCode();
        result = 31 * result + ext.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // The output labels fileId as id.
        return "FilePresentationModel(" +
                "id=" + fileId +
                ", title=" + title +
                ", size=" + size +
                ", ext=" + ext + ')';
    }
}
