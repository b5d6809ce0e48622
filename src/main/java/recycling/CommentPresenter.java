package recycling;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

/** Glide's ResourceRecycler handler callback under the name R8 gave it: message 1 recycles the Resource it carries. */
public final class CommentPresenter implements Handler.Callback {
    public final int kind;

    public CommentPresenter(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((Resource<?>) message.obj).recycle();
            return true;
        }
        return false;
    }
}
