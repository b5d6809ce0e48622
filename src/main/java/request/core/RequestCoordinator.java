/*
 * Callbacks and permission checks a parent uses to coordinate child requests, including success
 * and failure reports and root lookup.
 */
package request.core;

public interface RequestCoordinator {
    boolean canNotifyCleared(Request2 request2);

    boolean canNotifyStatusChanged(Request2 request2);

    boolean canSetImage(Request2 request2);

    RequestCoordinator getRoot();

    boolean isAnyResourceSet();

    void onRequestFailed(Request2 request2);

    void onRequestSuccess(Request2 request2);
}
