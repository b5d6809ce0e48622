package app.model.presentation;

import rh.j_2;

/**
 * equals and hashCode cover all four fields. Two messages with the same title, text, color and
 * type are interchangeable.
 */
public final class MessagePresentationModel {

    public final String title;

    public final String text;

    public final String color;

    public final String type;

    public MessagePresentationModel(String title, String text, String color, String type) {
        j_2.f(title, "title");
        j_2.f(text, "text");
        j_2.f(color, "color");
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

        if (!j_2.a(title, that.title)) return false;
        if (!j_2.a(text, that.text)) return false;
        if (!j_2.a(color, that.color)) return false;
        if (!j_2.a(type, that.type)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = title.hashCode();
        result = 31 * result + text.hashCode();
        result = 31 * result + color.hashCode();
        // Only type may be null here. title, text and color are dereferenced above.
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
