/*
 * Stores a DeviceApi as paymentRepository, a ProfileApi as formRepository, and the session storage
 * beside the authorization API. It has no methods, so callers use these fields directly.
 */
package r2;

import app.api.AuthApi;
import app.api.DeviceApi;
import app.api.ProfileApi;
import app.api.SessionStorage;

public final class CheckoutInteractor extends BaseInteractor {
    
    public final DeviceApi paymentRepository;
    public final ProfileApi formRepository;
    public final SessionStorage session;
    
    public CheckoutInteractor(AuthApi authorizationRepository, DeviceApi paymentRepository, ProfileApi formRepository, SessionStorage session) {
        super(authorizationRepository);
        this.paymentRepository = paymentRepository;
        this.formRepository = formRepository;
        this.session = session;
    }
}
