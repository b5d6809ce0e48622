/*
 * Holds a message cell with an optional title and a required text and type, compared field by
 * field.
 */
package quadator.model;

import hashing.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

/**
 * Модель ячейки с сообщением
 */
public final class MessageViewModel {
    public final String title;
    public final String text;
    public final String type;

    public MessageViewModel(String title, String text, String type) {
        // title is left unchecked and may be null; text and type must be non-null.
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = title;
        this.text = text;
        this.type = type;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageViewModel)) {
            return false;
        }
        MessageViewModel messageViewModel = (MessageViewModel) obj;
        if (Intrinsics.areEqual(this.title, messageViewModel.title) && Intrinsics.areEqual(this.text, messageViewModel.text) && Intrinsics.areEqual(this.type, messageViewModel.type)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        String str = this.title;
        // A null title counts as 0, so the running value starts at 0*31 before text is combined
        // through HashCombiner with factor 31 and type's hash is added.
        return this.type.hashCode() + HashCombiner.combine((str == null ? 0 : str.hashCode()) * 31, 31, this.text);
    }

    public final String toString() {
        return "MessageViewModel(title=" + this.title + ", text=" + this.text + ", type=" + this.type + ")";
    }
}
