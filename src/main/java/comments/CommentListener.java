package comments;

import app.model.File;

/** What a comment list does when a file attached to a comment is tapped (the screen downloads and opens it). */
public interface CommentListener {
    void openFile(File file);
}
