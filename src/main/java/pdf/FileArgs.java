/*
 * Serializable argument bundle for opening a file. The url is required, while name and title may
 * be null. Equality and hashing cover those three fields, and the printed form adds a file entry
 * that is always null.
 */
package pdf;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class FileArgs implements Serializable {
    public final String title;
    public final String name;
    public final String url;

    public FileArgs(String url, String name, String title, int flags) {
        // url must be non-null because hashCode calls url.hashCode() without a null guard.
        Intrinsics.checkNotNullParameter(url, "url");
        // Any flags value with bit 8 set discards the given title; for example, flags 8 or 12
        // store a null title, while flags 0 keeps it.
        title = (flags & 8) != 0 ? null : title;
        this.url = url;
        this.name = name;
        this.title = title;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileArgs)) {
            return false;
        }
        FileArgs other = (FileArgs) obj;
        if (Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.title, other.title)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // A null title contributes 0, so an instance with a null title and one whose title hashes
        // to 0 share the same final term.
        int titleHash = 0;
        int hashCode = this.url.hashCode() * 31;
        String name = this.name;
        // 961 = 31 * 31: the file component is always null and adds nothing
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 961;
        String title = this.title;
        if (title != null) {
            titleHash = title.hashCode();
        }
        return hashCode2 + titleHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Arg(url=");
        builder.append(this.url);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", file=");
        // Always prints file=null.
        builder.append((Object) null);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(')');
        return builder.toString();
    }
}
