/*
 * Value object for a displayed message with a title, text, color and an optional type, compared
 * and hashed field by field. The constructor checks title, text and color for null but leaves type
 * unchecked, so type is the only field that equals and hashCode treat as possibly null.
 */
package app.model.presentation;

import kotlin.jvm.internal.Intrinsics;

public final class MessagePresentationModel {

    public final String title;

    public final String text;

    public final String color;

    public final String type;

    /**
     * Passing null for title, text or color throws, while a null type is stored as given.
     */
    public MessagePresentationModel(String title, String text, String color, String type) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(color, "color");
        this.title = title;
        this.text = text;
        this.color = color;
        this.type = type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessagePresentationModel)) return false;

        MessagePresentationModel that = (MessagePresentationModel) other;

        if (!Intrinsics.areEqual(title, that.title)) return false;
        if (!Intrinsics.areEqual(text, that.text)) return false;
        if (!Intrinsics.areEqual(color, that.color)) return false;
        if (!Intrinsics.areEqual(type, that.type)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // title can be hashed without a null check because the constructor has already rejected
        // null.
        int result = title.hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + color.hashCode();
        // A null type contributes 0 to the hash, and equals still tells a null type apart from a
        // type whose hash is 0.
        result = 31 * result + (type == null ? 0 : type.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "MessagePresentationModel(" +
            "title=" + title + ", " +
            "text=" + text + ", " +
            "color=" + color + ", " +
            "type=" + type + ")";
    }
}
