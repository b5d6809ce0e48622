package app.ui.list2;

/** The comment list's actions callback, kept by the comments adapter; the screen passes a no-argument action. */
public interface CommentActions {
    void invoke();
}
