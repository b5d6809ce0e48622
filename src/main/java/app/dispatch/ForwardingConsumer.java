/*
 * Wraps a one-argument callback so that each value handed to invoke is cast to the class picked by
 * an integer code, passed to a named check, and then forwarded. Every branch returns
 * Unit2.INSTANCE whatever the callback returns. Codes 0, 1 and 8 to 12 expect a Throwable, 2 and 3
 * an Integer, 5 to 7 a File, and 4 and every other code a String. InformationPresenter builds one
 * with code 0 as the error handler of its subscription.
 */
package app.dispatch;

import app.selratra.ru.selratra.presentation.ui.view.PassPersonInputInfoView;
import app.model.File;

import lang.Unit2;

import kotlin.jvm.functions.Function1;

import intrinsics.Checks;

import ru.selratra.sdk.uikit.view.CommentView;
import ru.selratra.sdk.uikit.view.GroupFilesAttachmentsView;
import ru.selratra.sdk.uikit.view.GroupFilesView;

/**
 * Checks the received value and passes it on to the wrapped callback;
 * {@code type} selects the expected value type and the name used in the check.
 */
public final class ForwardingConsumer implements Function1 {
    /**
     * Picks the branch in invoke; 0 to 12 each have a case, and any other value, negative ones
     * included, takes the String branch checked as "value".
     */
    public final int type;
    /**
     * Receives the cast value; its return value is dropped because invoke always answers
     * Unit2.INSTANCE.
     */
    public final Function1 callback;

    public ForwardingConsumer(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value of the wrong class fails at the cast with ClassCastException before the callback
        // runs, so code 2 given a String throws here.
        switch (this.type) {
            case 0:
                Checks.checkParameterNotNull((Throwable) obj, "error");
                this.callback.invoke((Throwable) obj);
                return Unit2.INSTANCE;
            case 1:
                Checks.checkParameterNotNull((Throwable) obj, "it");
                this.callback.invoke((Throwable) obj);
                return Unit2.INSTANCE;
            // Codes 2 and 3 run no named check; the Integer is unboxed first, so a null value
            // stops with a NullPointerException before the callback.
            case 2:
                ((Integer) obj).intValue();
                this.callback.invoke((Integer) obj);
                return Unit2.INSTANCE;
            case 3:
                ((Integer) obj).intValue();
                this.callback.invoke((Integer) obj);
                return Unit2.INSTANCE;
            case 4:
                // Code 4 expects a String like the default branch but names it "input" in the
                // check instead of "value".
                String input = (String) obj;
                // Reading the static field initializes the view class.
                Object inputViewId = PassPersonInputInfoView.Companion;
                Checks.checkParameterNotNull(input, "input");
                this.callback.invoke(input);
                return Unit2.INSTANCE;
            case 5:
                // Codes 5, 6 and 7 all expect a File checked as "it"; they differ only in which
                // view constant they read first.
                File commentFile = (File) obj;
                int commentViewId = CommentView.DEFAULT_ID;
                Checks.checkParameterNotNull(commentFile, "it");
                this.callback.invoke(commentFile);
                return Unit2.INSTANCE;
            case 6:
                File attachmentFile = (File) obj;
                int attachmentsViewId = GroupFilesAttachmentsView.DEFAULT_STATE;
                Checks.checkParameterNotNull(attachmentFile, "it");
                this.callback.invoke(attachmentFile);
                return Unit2.INSTANCE;
            case 7:
                File groupFile = (File) obj;
                int filesViewId = GroupFilesView.DEFAULT_STATE;
                Checks.checkParameterNotNull(groupFile, "it");
                this.callback.invoke(groupFile);
                return Unit2.INSTANCE;
            // Codes 8 and 9 behave like code 1, and codes 10 to 12 like code 0; the two groups
            // differ only in the check name.
            case 8:
                Checks.checkParameterNotNull((Throwable) obj, "it");
                this.callback.invoke((Throwable) obj);
                return Unit2.INSTANCE;
            case 9:
                Checks.checkParameterNotNull((Throwable) obj, "it");
                this.callback.invoke((Throwable) obj);
                return Unit2.INSTANCE;
            case 10:
                Checks.checkParameterNotNull((Throwable) obj, "error");
                this.callback.invoke((Throwable) obj);
                return Unit2.INSTANCE;
            case 11:
                Checks.checkParameterNotNull((Throwable) obj, "error");
                this.callback.invoke((Throwable) obj);
                return Unit2.INSTANCE;
            case 12:
                Checks.checkParameterNotNull((Throwable) obj, "error");
                this.callback.invoke((Throwable) obj);
                return Unit2.INSTANCE;
            default:
                Checks.checkParameterNotNull((String) obj, "value");
                this.callback.invoke((String) obj);
                return Unit2.INSTANCE;
        }
    }
}
