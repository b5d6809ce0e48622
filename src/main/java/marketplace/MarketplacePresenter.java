/*
 * Loads the marketplace's main categories and drives the category screen's visibility through a
 * numeric state. loadCategories optionally sets a starting state, fetches main categories from the
 * interactor's repository, maps them with CategoryMapper and subscribes. Failures go to
 * MarketplaceResultHandler, which calls setState again. The state field is shared with that
 * handler, which reads it to pick a fallback state.
 */
package marketplace;

import app.selratra.base.BasePresenter;

import dispatch.ActionDispatcher;

import r2.ServiceSelectionInteractor;

import kotlin.jvm.internal.Intrinsics;

import app.documents.ui.ResultCallback;

import service.category.CategoryMapper;

import tg.MappedObservable;

import ui.tabs.load.MappingFunction;

public final class MarketplacePresenter extends BasePresenter {

    public final CategoryMapper categoryMapper;
    public final ServiceSelectionInteractor marketplaceUseCase;

    public MarketplacePresenter(ServiceSelectionInteractor serviceSelectionInteractor, CategoryMapper categoryMapper) {
        Intrinsics.checkNotNullParameter(serviceSelectionInteractor, "marketplaceUseCase");
        this.marketplaceUseCase = serviceSelectionInteractor;
        this.categoryMapper = categoryMapper;
    }

    /**
     * Stores the state even with no view attached, then maps it to four flags on
     * MainCategoriesFragment: 1 gives (false,false,true,false); 2 and 3 give
     * (true,false,false,false); 4, 41 and 5 give (true,true,false,false); 6 and 7 give
     * (true,false,false,true). Idle and any other value leave the view untouched.
     */
    public final void setState(int state) {
        this.state = state;
        if (state != STATE_IDLE) {
            MainCategoriesFragment view = (MainCategoriesFragment) getView();
            if (view != null) {
                if (state == 1) {
                    view.updateVisibility(false, false, true, false);
                    return;
                }
                if (state == 2) {
                    view.updateVisibility(true, false, false, false);
                    return;
                }
                if (state == 3) {
                    view.updateVisibility(true, false, false, false);
                    return;
                }
                if (state == 4) {
                    view.updateVisibility(true, true, false, false);
                    return;
                }
                if (state == 41) {
                    view.updateVisibility(true, true, false, false);
                    return;
                }
                if (state == 5) {
                    view.updateVisibility(true, true, false, false);
                } else if (state == 6) {
                    view.updateVisibility(true, false, false, true);
                } else {
                    if (state != 7) {
                        return;
                    }
                    view.updateVisibility(true, false, false, true);
                }
            }
        }
    }

    public static final int STATE_IDLE = 0;
    /**
     * Last value passed to setState; read by MarketplaceResultHandler's fallback branch.
     */
    public int state;

    public final void loadCategories(boolean swipeRefresh, Integer state) {
        // A null state keeps the current one.
        if (state != null) {
            setState(state.intValue());
        }
        ServiceSelectionInteractor serviceSelectionInteractor = this.marketplaceUseCase;
        MappedObservable mainCategories = serviceSelectionInteractor.wrapObservable(serviceSelectionInteractor.wrapCompletable(serviceSelectionInteractor.serviceRepository.getMainCategories()));
        // Refers to CategoryMapper.mapMainCategoriesToPresentationModels, which takes and returns
        // a List, for use by the ActionDispatcher on the category stream.
        MappingFunction mappingFunction = new MappingFunction(1, this.categoryMapper, CategoryMapper.class, "mapMainCategoriesToPresentationModels",
                "mapMainCategoriesToPresentationModels(Ljava/util/List;)Ljava/util/List;", 0, 0, 19);
        ActionDispatcher actionDispatcher = new ActionDispatcher(16, mappingFunction);
        ResultCallback resultCallback = new ResultCallback(this, swipeRefresh, 3);
        // On failure, the type 0 handler sets state 2 and then reports the error through
        // onBaseError.
        MarketplaceResultHandler errorHandler = new MarketplaceResultHandler(this, 0);
        safeSubscribe(new MappedObservable(mainCategories, actionDispatcher, 1), resultCallback, errorHandler);
    }
}
