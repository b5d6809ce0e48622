/*
 * Reaction row model holding a description and a colour resource id. The like and dislike ids are
 * fixed constants that appear only in hashCode and toString.
 */
package app.ui.list2;

public final class ReactionValue {
    public final String description;
    public final Integer colorResId;

    public ReactionValue(String description, Integer colorResId) {
        this.description = description;
        this.colorResId = colorResId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ReactionValue)) {
                return false;
            }
            ReactionValue reactionValue = (ReactionValue) other;
            // Both fields are dereferenced, so description and colorResId must be non-null. The
            // Integer is compared with equals rather than by reference.
            if (!this.description.equals(reactionValue.description) || !this.colorResId.equals(reactionValue.colorResId)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // like and dislike resource ids are constant
        int hash = ((this.description.hashCode() * 31 + 2131231180) * 31 + 2131231116) * 31;
        return this.colorResId.hashCode() + hash;
    }

    public String toString() {
        return "Value(description=" + this.description + ", likeResId=2131231180, dislikeResId=2131231116, colorResId=" + this.colorResId + ')';
    }
}
