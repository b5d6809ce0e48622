/*
 * Pairs the authorization API with a PushApi held as notificationRepository; callers use that
 * field directly.
 */
package r2;

import app.api.AuthApi;
import app.api.PushApi;

public final class NotificationInteractor extends BaseInteractor {
    
    public final PushApi notificationRepository;
    
    public NotificationInteractor(AuthApi authorizationRepository, PushApi notificationRepository) {
        super(authorizationRepository);
        this.notificationRepository = notificationRepository;
    }
}
