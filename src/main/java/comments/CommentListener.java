package comments;

import java.io.File;

/** What a comment list does when a file attached to a comment is opened (the screen's file opener). */
public interface CommentListener {
    void openFile(File file);
}
