package categories;

import android.view.View;

import app.selratra.base.BasePresenter;
import app.selratra.ru.selratra.domain.models.marketplace.services.Category;
import app.selratra.ru.selratra.domain.models.marketplace.services.MainCategory;
import app.selratra.ru.selratra.domain.models.marketplace.services.Marketplace;
import app.selratra.ru.selratra.domain.models.marketplace.services.Service;

import categorymodels.CategoryPresentationModel;

import j5.CategoriesFragment;

import java.util.ArrayList;
import java.util.List;

import modules.ResourceModule;

import r2.ServiceSelectionInteractor;

import servicemodels.ServiceItemModel;

/**
 * Presenter of one main category's service list: builds the category rows from the cached
 * marketplace, with each service checked as the stored selection says, and enables the next
 * button only while something is selected.
 */
public final class CategoriesPresenter extends BasePresenter {
    public final ServiceSelectionInteractor interactor;
    public final ResourceModule resources;

    public CategoriesPresenter(ServiceSelectionInteractor interactor, ResourceModule resources) {
        this.interactor = interactor;
        this.resources = resources;
    }

    public final List<CategoryPresentationModel> loadCategories(String subCategoryKey) {
        List<Category> categories = this.interactor.serviceRepository.getServicesBySubCategoryKeyMainCategory(subCategoryKey);
        // Each service carries its main category's title for the order form; "" when the
        // marketplace is not cached or has no such main category.
        String mainCategoryName = "";
        Marketplace marketplace = this.interactor.serviceRepository.getCachedMarketplace();
        if (marketplace != null) {
            for (MainCategory mainCategory : marketplace.getMainCategories()) {
                if (mainCategory.getSubCategoryKey().equals(subCategoryKey)) {
                    mainCategoryName = mainCategory.getTitle();
                    break;
                }
            }
        }
        ArrayList<CategoryPresentationModel> result = new ArrayList<>(categories.size());
        for (Category category : categories) {
            ArrayList<Object> services = new ArrayList<>(category.getServices().size());
            for (Service service : category.getServices()) {
                // The unit, when there is one, follows the cost: "500 per hour".
                String cost = service.getUnit().isEmpty() ? service.getCost() : service.getCost() + " " + service.getUnit();
                ServiceItemModel item = new ServiceItemModel(service.getId(), service.getTitle(), cost,
                        service.getDetailsUrl(), mainCategoryName, category.getTitle());
                item.checked = service.getSelected();
                services.add(item);
            }
            result.add(new CategoryPresentationModel(category.getTitle(), services));
        }
        return result;
    }

    /**
     * Called after the list is shown: the next button is enabled only while the main category
     * has a selected service.
     */
    public final void onLoaded(String subCategoryKey) {
        CategoriesFragment view = (CategoriesFragment) getView();
        if (view != null) {
            ((View) view.getBinding().nextButton).setEnabled(this.interactor.serviceRepository.hasSelectedServices(subCategoryKey));
        }
    }

    /**
     * Rebuilds the list after the selection changed and shows it again.
     */
    public final void loadServices(String subCategoryKey) {
        List<CategoryPresentationModel> categories = loadCategories(subCategoryKey);
        CategoriesFragment view = (CategoriesFragment) getView();
        if (view != null) {
            view.getCategoriesAdapter().setItems(categories);
        }
        onLoaded(subCategoryKey);
    }
}
