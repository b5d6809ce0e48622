package app.api;

import app.selratra.ru.selratra.domain.models.marketplace.services.Form;
import app.selratra.ru.selratra.domain.models.marketplace.services.Marketplace;

import hg.j_2;

import java.util.List;

/**
 * Selection is tracked per main category key, and add and remove take the same key and id pair.
 * Cached marketplace and form are returned directly, not through j_2.
 */
public interface ServicesApi {
    void addIdSelectedService(String mainCategoryKey, long id);

    void clear();

    Marketplace getCachedMarketplace();

    Form getForm();

    j_2 getFormForMeters();

    j_2 getMainCategories();

    j_2 getServiceDetails(String mainCategoryKey);

    List getServicesBySubCategoryKeyMainCategory(String subcategoryKey);

    boolean hasSelectedServices(String mainCategoryKey);

    void removeIdSelectedService(String mainCategoryKey, long id);

    j_2 saveOrder(String address, boolean callback);

    j_2 saveOrderForMeters(Form form);
}
