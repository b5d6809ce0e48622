/*
 * Click listener that passes its stored file to a callback, with kind choosing whether a missing
 * callback is tolerated.
 */
package app.ui.list2;

import android.view.View;

import app.model.File;
import kotlin.jvm.functions.Function1;

public final class FileClickListener implements View.OnClickListener {
    public final int kind;
    public final Function1 handler;
    public final File file;

    public FileClickListener(Function1 callback, File file, int flags) {
        this.kind = flags;
        this.handler = callback;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        Function1 callback = this.handler;
        switch (this.kind) {
            case 0:

            callback.invoke(this.file);
            return;

            case 1:

            // Only kind 1 checks the callback for null and then does nothing; kind 0 and all
            // others invoke it directly and need a non-null callback.
            if (callback != null) {
                callback.invoke(this.file);
                return;
            }
            return;

            default:

            callback.invoke(this.file);
            return;
        }
    }
}
