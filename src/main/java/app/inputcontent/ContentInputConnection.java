/*
 * Wraps an InputConnection so that committed rich content goes first to a TaskDispatcher, and the
 * target connection handles it only when the dispatcher returns false.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.requests.ui.TaskDispatcher;

import app.util.ObjectWrapper;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final TaskDispatcher callback;

    public ContentInputConnection(InputConnection target, TaskDispatcher callback) {
        // With mutable set to false, the target given here cannot be replaced later.
        super(target, false);
        this.callback = callback;
    }

    @Override
    public final boolean commitContent(InputContentInfo contentInfo, int flags, Bundle opts) {
        // The wrapper stays null for null content or below API 25, and the dispatcher is still
        // called with that null.
        ObjectWrapper wrapper = null;
        // InputContentInfo is only available from API 25
        if (!(contentInfo == null || Build.VERSION.SDK_INT < 25)) {
            wrapper = new ObjectWrapper(29, new ContentInfoWrapper(contentInfo));

        }
        // The || short-circuits, so super.commitContent runs only when the dispatcher returns
        // false.
        return this.callback.commitContent(
                wrapper,
                flags,
                opts
        ) || super.commitContent(contentInfo, flags, opts);
    }
}
