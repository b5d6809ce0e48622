/*
 * Marker implementation that only holds a reference to a comment input view.
 */
package app.ui.list2;

import app.model.Marker;
import ru.selratra.sdk.uikit.view.CommentInputView;

public final class CommentInputListener implements Marker {
    public final CommentInputView commentInput;

    public CommentInputListener(CommentInputView commentInput) {
        this.commentInput = commentInput;
    }
}
