/*
 * Runs a primary request and falls back to a separate error request when the primary fails,
 * reporting to an optional parent coordinator as one request. Both child states are small numbers
 * guarded by a shared lock. Any failure not from the error request marks the primary failed and
 * starts the error request, and only the error request's failure reaches the parent.
 * primaryRequest and errorRequest must be assigned before use, since the methods dereference them
 * without checks.
 */
package request.core;

public final class ErrorRequestCoordinator implements RequestCoordinator, Request2 {
    public volatile Request2 errorRequest;
    /**
     * Every state read and change synchronizes on this object, which the creator supplies rather
     * than this class making it.
     */
    public final Object lock;
    public final RequestCoordinator parent;
    public volatile Request2 primaryRequest;
    /**
     * State codes as this class uses them: 3 set by clear and tested by isCleared, 1 set by begin
     * and tested by isRunning, 2 set by pause, 4 set on success and tested by isComplete, 5 set
     * when the primary fails.
     */
    public int primaryState = 3;
    public int errorState = 3;

    public ErrorRequestCoordinator(Object obj, RequestCoordinator requestCoordinator) {
        this.lock = obj;
        this.parent = requestCoordinator;
    }

    @Override // request.core.RequestCoordinator
    public final boolean isAnyResourceSet() {
        boolean result;
        synchronized (this.lock) {
            result = this.primaryRequest.isAnyResourceSet() || this.errorRequest.isAnyResourceSet();
        }
        return result;
    }

    @Override // request.core.Request2
    public final boolean isCleared() {
        boolean result;
        synchronized (this.lock) {
            result = this.primaryState == 3 && this.errorState == 3;
        }
        return result;
    }

    @Override // request.core.RequestCoordinator
    public final void onRequestSuccess(Request2 request2) {
        synchronized (this.lock) {
            // Any success is passed up to the parent, even from a request that is neither child.
            if (request2.equals(this.primaryRequest)) {
                this.primaryState = 4;
            } else if (request2.equals(this.errorRequest)) {
                this.errorState = 4;
            }
            RequestCoordinator requestCoordinator = this.parent;
            if (requestCoordinator != null) {
                requestCoordinator.onRequestSuccess(this);
            }
        }
    }

    @Override // request.core.Request2
    public final void clear() {
        synchronized (this.lock) {
            this.primaryState = 3;
            this.primaryRequest.clear();
            // The error request is only cleared if it ever left state 3, that is, if it had been
            // started.
            if (this.errorState != 3) {
                this.errorState = 3;
                this.errorRequest.clear();
            }
        }
    }

    @Override // request.core.RequestCoordinator
    public final boolean canSetImage(Request2 request2) {
        boolean result;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            // The parent's veto is checked first; only if it allows this coordinator does the
            // child rule below apply.
            result = requestCoordinator == null || requestCoordinator.canSetImage(this);
            if (result) {
                // Before the primary fails, only the primary may set an image; after that, only
                // the error request may.
                if (this.primaryState != 5) {
                    result = request2.equals(this.primaryRequest);
                } else if (!request2.equals(this.errorRequest)) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override // request.core.RequestCoordinator
    public final boolean canNotifyStatusChanged(Request2 request2) {
        boolean result;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            // Only the primary may report status changes, whatever the error request is doing.
            result = (requestCoordinator == null || requestCoordinator.canNotifyStatusChanged(this)) && request2.equals(this.primaryRequest);
        }
        return result;
    }

    @Override // request.core.Request2
    public final void begin() {
        synchronized (this.lock) {
            // Calling begin again while the primary is in state 1 does not restart it.
            if (this.primaryState != 1) {
                this.primaryState = 1;
                this.primaryRequest.begin();
            }
        }
    }

    @Override // request.core.Request2
    public final boolean isEquivalentTo(Request2 request2) {
        // Not synchronized: compares the children of both coordinators pairwise, primary with
        // primary and error with error.
        if (!(request2 instanceof ErrorRequestCoordinator)) {
            return false;
        }
        ErrorRequestCoordinator errorRequestCoordinator = (ErrorRequestCoordinator) request2;
        if (this.primaryRequest.isEquivalentTo(errorRequestCoordinator.primaryRequest) && this.errorRequest.isEquivalentTo(errorRequestCoordinator.errorRequest)) {
            return true;
        }
        return false;
    }

    @Override // request.core.RequestCoordinator
    public final RequestCoordinator getRoot() {
        RequestCoordinator root;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            // Walks up through parents until one has none; without a parent, this coordinator is
            // the root.
            root = requestCoordinator != null ? requestCoordinator.getRoot() : this;
        }
        return root;
    }

    @Override // request.core.RequestCoordinator
    public final void onRequestFailed(Request2 request2) {
        synchronized (this.lock) {
            // Failures not from the error request count as the primary failing; the error request
            // is started, but not restarted while it is in state 1.
            if (!request2.equals(this.errorRequest)) {
                this.primaryState = 5;
                if (this.errorState != 1) {
                    this.errorState = 1;
                    this.errorRequest.begin();
                }
                return;
            }
            // Only the error request's failure is final and reaches the parent.
            this.errorState = 5;
            RequestCoordinator requestCoordinator = this.parent;
            if (requestCoordinator != null) {
                requestCoordinator.onRequestFailed(this);
            }
        }
    }

    @Override // request.core.Request2
    public final boolean isComplete() {
        boolean result;
        synchronized (this.lock) {
            // Either child succeeding makes the whole coordinator complete.
            result = this.primaryState == 4 || this.errorState == 4;
        }
        return result;
    }

    @Override // request.core.Request2
    public final boolean isRunning() {
        boolean result;
        synchronized (this.lock) {
            int state = this.primaryState;
            result = true;
            if (state != 1 && this.errorState != 1) {
                result = false;
            }
        }
        return result;
    }

    @Override // request.core.RequestCoordinator
    public final boolean canNotifyCleared(Request2 request2) {
        boolean result;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            result = requestCoordinator == null || requestCoordinator.canNotifyCleared(this);
        }
        return result;
    }

    @Override // request.core.Request2
    public final void pause() {
        synchronized (this.lock) {
            // Only children in state 1 are paused; the others keep their state.
            if (this.primaryState == 1) {
                this.primaryState = 2;
                this.primaryRequest.pause();
            }
            if (this.errorState == 1) {
                this.errorState = 2;
                this.errorRequest.pause();
            }
        }
    }
}
