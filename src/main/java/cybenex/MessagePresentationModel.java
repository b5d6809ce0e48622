/*
 * One chat message as shown on screen: id, author, author type, text, attached files and time. The
 * constructor null-checks the four strings but not messageFiles. Because equals and hashCode call
 * messageFiles directly, a null list throws there. equals also requires matching attachments in
 * the same order.
 */
package cybenex;

import hashing.HashCombiner;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import rh.i_2;

public final class MessagePresentationModel {
    public final long id;
    public final String author;
    public final String authorType;
    public final String message;
    /**
     * Compared with ArrayList.equals, so file order matters and each element's own equals decides
     * whether two files match.
     */
    public final ArrayList messageFiles;
    public final String time;

    public MessagePresentationModel(long id, String author, String authorType, String message, ArrayList messageFiles, String time) {
        Intrinsics.checkNotNullParameter(author, "author");
        Intrinsics.checkNotNullParameter(authorType, "authorType");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(time, "time");
        this.id = id;
        this.author = author;
        this.authorType = authorType;
        this.message = message;
        this.messageFiles = messageFiles;
        this.time = time;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof MessagePresentationModel) {
                MessagePresentationModel that = (MessagePresentationModel) other;
                // The id is checked first, so messages with different ids are rejected before any
                // string or list comparison.
                if (this.id == that.id && Intrinsics.areEqual(this.author, that.author) && Intrinsics.areEqual(this.authorType, that.authorType) && Intrinsics.areEqual(this.message, that.message) && this.messageFiles.equals(that.messageFiles) && Intrinsics.areEqual(this.time, that.time)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long idValue = this.id;
        // The id's halves are xored and multiplied by 31, author, authorType and message are
        // combined in turn, the file list's hash is added and the sum multiplied by 31, and time's
        // hash is added last.
        return this.time.hashCode() + ((this.messageFiles.hashCode() + HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(((int) (idValue ^ (idValue >>> 32))) * 31, 31, this.author), 31, this.authorType), 31, this.message)) * 31);
    }

    @Override
    public final String toString() {
        return i_2.e(new StringBuilder("MessagePresentationModel(id=").append(this.id).append(", author=").append(this.author)
                .append(", authorType=").append(this.authorType).append(", message=").append(this.message).append(", messageFiles=").append(this.messageFiles)
                .append(", time="), this.time, ')');
    }
}
