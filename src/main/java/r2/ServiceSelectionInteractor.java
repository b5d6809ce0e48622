/*
 * Forwards selection changes for a service id under a category key to ServicesApi, with no state
 * kept here.
 */
package r2;

import kotlin.jvm.internal.Intrinsics;

import app.api.AuthApi;
import app.api.ServicesApi;

public final class ServiceSelectionInteractor extends BaseInteractor {
    
    public final ServicesApi serviceRepository;
    
    public ServiceSelectionInteractor(AuthApi authorizationRepository, ServicesApi serviceRepository) {
        super(authorizationRepository);
        this.serviceRepository = serviceRepository;
    }
    
    /**
     * selected true calls addIdSelectedService and false calls removeIdSelectedService, each with
     * the key first and the id second. Only the key is null-checked, and repeated adds or removes
     * are left to ServicesApi.
     */
    public final void updateSelectedService(long serviceId, String subCategoryKeyMainCategory, boolean selected) {
        Intrinsics.checkNotNullParameter(subCategoryKeyMainCategory, "subCategoryKeyMainCategory");
        ServicesApi api = this.serviceRepository;
        if (selected) {
            api.addIdSelectedService(subCategoryKeyMainCategory, serviceId);
        } else {
            api.removeIdSelectedService(subCategoryKeyMainCategory, serviceId);
        }
    }
}
