/*
 * Serializable review form model made of a title, rating, optional action text, input field and
 * optional comment. Each of its component types is itself Serializable, so a whole review
 * serializes with its parts.
 */
package app.ui.list2;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewValue implements Serializable {
    public final String title;
    public final RatingValue rating;
    public final String action;
    public final InputValue input;
    public final CommentValue comment;

    public ReviewValue(String str, RatingValue ratingValue, String str2, InputValue inputValue, CommentValue commentValue) {
        this.title = str;
        this.rating = ratingValue;
        this.action = str2;
        this.input = inputValue;
        this.comment = commentValue;
    }

    /**
     * Equality is passed on to each component's own equals, so two reviews match only when their
     * rating, input and comment also match by value.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ReviewValue)) {
                return false;
            }
            ReviewValue reviewValue = (ReviewValue) obj;
            if (!Intrinsics.areEqual(this.title, reviewValue.title) || !Intrinsics.areEqual(this.rating, reviewValue.rating) || !Intrinsics.areEqual(this.action, reviewValue.action) || !Intrinsics.areEqual(this.input, reviewValue.input) || !Intrinsics.areEqual(this.comment, reviewValue.comment)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // title, rating and input are dereferenced and must be non-null for hashing; action and
        // comment may be null and then add 0.
        int hash = this.title.hashCode() * 31;
        int hash1 = (this.rating.hashCode() + hash) * 31;
        String str = this.action;
        int hash2 = (hash1 + (str == null ? 0 : str.hashCode())) * 31;
        int all = (this.input.hashCode() + hash2) * 31;
        CommentValue commentValue = this.comment;
        return all + (commentValue == null ? 0 : commentValue.hashCode());
    }

    public String toString() {
        return "Value(title=" + this.title + ", rating=" + this.rating + ", action=" + this.action + ", input=" + this.input + ", comment=" + this.comment + ')';
    }
}
