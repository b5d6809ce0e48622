/*
 * Keeps the application repository, session storage and menu API that VersionCheckFunction reads
 * through its owner, and compares version numbers that have already been split into string parts.
 */
package r2;

import app.selratra.ru.selratra.data.repositories.ApplicationRepositoryImpl;

import java.util.List;

import app.api.AuthApi;
import app.api.ProfileApi;
import app.api.SessionStorage;

public final class ApplicationInteractor extends BaseInteractor {

    public final ApplicationRepositoryImpl applicationRepository;

    public final SessionStorage session;

    /**
     * VersionCheckFunction kinds 1 and 2 call loadMenu on this with the session's account id,
     * organization id and organization address.
     */
    public final ProfileApi menuRepository;

    public ApplicationInteractor(AuthApi authorizationRepository, ApplicationRepositoryImpl applicationRepository, SessionStorage session, ProfileApi menuRepository) {
        super(authorizationRepository);
        this.applicationRepository = applicationRepository;
        this.session = session;
        this.menuRepository = menuRepository;
    }

    /**
     * Returns -1, 0 or 1 for newParts against currentParts, stopping at the first index where the
     * numbers differ; for example ["3","1"] against ["3","4","9"] returns -1 at index 1 because 1
     * < 4.
     */
    public static int compareVersions(List newParts, List currentParts) {
        int size = newParts.size();
        for (int i2 = 0; i2 < size; i2++) {
            // A current part missing at the end counts as 0, so 2.7.1 is above 2.7; extra current
            // parts are ignored, and a part whose lookup yields null counts as 0.
            Integer intOrNull = kk.u_2.e0((String) newParts.get(i2));
            int n1 = intOrNull != null ? intOrNull : 0;
            Integer intOrNull2 = i2 < currentParts.size() ? kk.u_2.e0((String) currentParts.get(i2)) : null;
            int n2 = intOrNull2 != null ? intOrNull2 : 0;
            if (n1 < n2) {
                return -1;
            }
            if (n1 > n2) {
                return 1;
            }
        }
        return 0;
    }
}
