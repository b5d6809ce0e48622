/*
 * Marketplace services: asynchronous calls load main categories, service details and forms and
 * save orders, while synchronous calls return the cached marketplace and form and add, remove and
 * check selected service ids per main category key.
 */
package app.api;

import app.selratra.ru.selratra.domain.models.marketplace.services.Form;
import app.selratra.ru.selratra.domain.models.marketplace.services.Marketplace;

import io.reactivex.Single;

import java.util.List;

public interface ServicesApi {
    void addIdSelectedService(String mainCategoryKey, long id);

    void clear();

    Marketplace getCachedMarketplace();

    Form getForm();

    Single getFormForMeters();

    Single getMainCategories();

    Single getServiceDetails(String mainCategoryKey);

    /**
     * Returns a plain List, not a Single, so the answer comes back synchronously.
     */
    List getServicesBySubCategoryKeyMainCategory(String subcategoryKey);

    boolean hasSelectedServices(String mainCategoryKey);

    void removeIdSelectedService(String mainCategoryKey, long id);

    Single saveOrder(String address, boolean callback);

    Single saveOrderForMeters(Form form);
}
