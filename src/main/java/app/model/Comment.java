/*
 * Immutable, serializable value object for one comment entry: its text, timestamp, author and an
 * optional list of File attachments, id, user type, theme and app source. Equality, hashing and
 * the string form all walk the same field order, with a fixed empty buttons list placed after
 * files, so the three methods agree with each other.
 */
package app.model;

import hashing.HashCombiner;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import rh.i_2;
import themes.Theme;

import java.io.Serializable;
import java.util.ArrayList;

public final class Comment implements Serializable {

    public final String comment;
    public final String dateTime;
    public final String user;
    /**
     * Stored as passed, not copied, so later changes to the caller's list show up in equals and
     * hashCode.
     */
    public final ArrayList<File> files;
    public final Long id;

    public final String userType;
    public final Theme theme;
    public final String appSource;

    /**
     * Only comment, dateTime and user are checked here and fail fast when null; every other
     * argument may be null, which is why equals and hashCode handle them null-tolerantly.
     */
    public Comment(String comment,
                   String dateTime,
                   String user,
                   ArrayList<File> files,
                   Long id,
                   String userType,
                   Theme theme,
                   String appSource) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        Intrinsics.checkNotNullParameter(user, "user");
        this.comment = comment;
        this.dateTime = dateTime;
        this.user = user;
        this.files = files;
        this.id = id;
        this.userType = userType;
        this.theme = theme;
        this.appSource = appSource;
    }

    @Override
    public final boolean equals(Object o) {
        // A reference match returns true at once; otherwise every field must match in declaration
        // order, with areEqual counting two nulls as equal.
        if (this != o) {
            if (o instanceof Comment) {
                Comment other = (Comment) o;
                if (Intrinsics.areEqual(comment, other.comment) && Intrinsics.areEqual(dateTime, other.dateTime)
                        && Intrinsics.areEqual(user, other.user) && Intrinsics.areEqual(files, other.files)) {
                    // The buttons list is always the empty list, so it equals itself.
                    EmptyList buttons = EmptyList.INSTANCE;
                    if (buttons.equals(buttons) && Intrinsics.areEqual(id, other.id) && Intrinsics.areEqual(userType, other.userType)
                            && Intrinsics.areEqual(theme, other.theme) && Intrinsics.areEqual(appSource, other.appSource)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // comment, dateTime and user are never null after construction, so they are hashed without
        // null checks; each later step adds one field's hash and multiplies by 31.
        int result = HashCombiner.combine(HashCombiner.combine(comment.hashCode() * 31, 31, dateTime), 31, user);
        // The empty buttons list contributes a hash of 1.
        result = (((files == null ? 0 : files.hashCode()) + result) * 31 + 1) * 31;
        result = ((id == null ? 0 : id.hashCode()) + result) * 31;
        // Each nullable field is null-checked in this method; a null field adds 0 at its step.
        result = (result + (userType == null ? 0 : userType.hashCode())) * 31;
        result = ((theme == null ? 0 : theme.hashCode()) + result) * 31;
        return (appSource == null ? 0 : appSource.hashCode()) + result;
    }

    @Override
    public final String toString() {
        // buttons always prints as the empty list, matching the constant used in equals and
        // hashCode.
        return i_2.e(new StringBuilder("Comment(comment=").append(comment).append(", dateTime=").append(dateTime)
                .append(", user=").append(user).append(", files=").append(files).append(", buttons=")
                .append(EmptyList.INSTANCE).append(", id=").append(id).append(", userType=").append(userType)
                .append(", theme=").append(theme).append(", appSource="), appSource, ')');
    }
}
