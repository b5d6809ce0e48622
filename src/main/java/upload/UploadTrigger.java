package upload;

import values.ValueHolder;

/**
 * A forced upload's source as R8 merged it into the app: container holds the transport context
 * that RunnableDispatcher kind 14 uploads at the highest priority.
 */
public final class UploadTrigger {
    public final ValueHolder container;

    public UploadTrigger(ValueHolder container) {
        this.container = container;
    }
}
