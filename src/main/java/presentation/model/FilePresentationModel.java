/*
 * Immutable description of an attached file: a numeric id plus title, size, extension and url
 * strings, all four of which the constructor requires to be non-null. Equality, hashing and text
 * form use every field.
 */
package presentation.model;

import hashing.HashCombiner;
import runtime.DialogHelper;
import kotlin.jvm.internal.Intrinsics;

public final class FilePresentationModel {

    public final long fileId;
    public final String title;
    public final String size;
    public final String ext;
    public final String url;

    /**
     * The parameter id is stored as fileId, and toString prints it under the label id.
     */
    public FilePresentationModel(long id, String title, String size, String ext, String url) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(ext, "ext");
        Intrinsics.checkNotNullParameter(url, "url");
        this.fileId = id;
        this.title = title;
        this.size = size;
        this.ext = ext;
        this.url = url;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof FilePresentationModel)) return false;
            FilePresentationModel filePresentationModel = (FilePresentationModel) o;
            // A differing id returns false before any string is compared.
            if (this.fileId != filePresentationModel.fileId) return false;
            if (!Intrinsics.areEqual(this.title, filePresentationModel.title)) return false;
            if (!Intrinsics.areEqual(this.size, filePresentationModel.size)) return false;
            if (!Intrinsics.areEqual(this.ext, filePresentationModel.ext)) return false;
            if (!Intrinsics.areEqual(this.url, filePresentationModel.url)) return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long l = this.fileId;
        // The id folds by XOR of its high and low halves: fileId 1L << 32 gives 1 and fileId 7
        // gives 7, each then multiplied by 31.
        int hashCode = ((int) (l ^ (l >>> 32))) * 31;
        int combine = HashCombiner.combine(hashCode, 31, this.title);
        int combine2 = HashCombiner.combine(combine, 31, this.size);
        int combine3 = HashCombiner.combine(combine2, 31, this.ext);
        // The url hash is added unmultiplied as the final step.
        return this.url.hashCode() + combine3;
    }

    @Override
    public final String toString() {
        // Output starts with FilePresentationModel(id= and lists title, size, ext and url in that
        // order.
        StringBuilder sb = new StringBuilder("FilePresentationModel(id=");
        sb.append(this.fileId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", ext=");
        sb.append(this.ext);
        sb.append(", url=");
        return DialogHelper.appendAndClose(sb, this.url, ')');
    }
}
