/*
 * Callback tied to a comment input view that refreshes its send button. Kind 0 rebuilds the button
 * state from the field's current text and hides the attachment group and divider when no files
 * remain. Any other kind takes the new text from its argument.
 */
package app.ui.list2;

import ru.selratra.sdk.uikit.view.CommentInputView;

import app.ui.helpers.UiExtensionsKt;
import kotlin.Unit;

public final class CommentInputCallback implements qh.b_2 {
    public final int kind;
    public final CommentInputView view;

    public CommentInputCallback(CommentInputView commentInputView, int i) {
        this.kind = i;
        this.view = commentInputView;
    }

    @Override
    public final Object D(Object obj) {
        kotlin.Unit unit = Unit.INSTANCE;
        CommentInputView view = this.view;
        switch (this.kind) {
            case 0: {
                view.updateSendButton(kk.n_2.G0(UiExtensionsKt.getText(view.getInputEditText())).toString());
                // hide the attachment views once the last file is gone
                if (view.getFileAttachments().isEmpty()) {
                    UiExtensionsKt.setVisible(view.getGroupFileAttachment(), false, false, 4);
                    UiExtensionsKt.setVisible(view.getFileDivider(), false, false, 4);
                }
                return unit;
            }
            default: {
                // Here the argument must be a String, or the cast throws.
                view.updateSendButton((String) obj);
                return unit;
            }
        }
    }
}
