/*
 * Map and success steps for MarketplaceRepositoryImpl: kinds 0 and 1 parse a ResponseBody into the
 * meters form or the main categories, and every other kind takes its input as a saved order and
 * resets the repository's cached state.
 */
package app.selratra.ru.selratra.data.repositories;

import app.selratra.ru.selratra.domain.models.marketplace.save.SaveOrder;

import okhttp3.ResponseBody;

import qh.b_2;

public final class MarketplaceHandler implements b_2 {
    public final MarketplaceRepositoryImpl repository;
    public final int kind;

    public MarketplaceHandler(MarketplaceRepositoryImpl marketplaceRepositoryImpl, int i) {
        this.kind = i;
        this.repository = marketplaceRepositoryImpl;
    }

    @Override
    public final Object D(Object obj) {
        switch (this.kind) {
            case 0:
                return this.repository.mapFormForMeters((ResponseBody) obj);
            case 1:
                return this.repository.mapMainCategories((ResponseBody) obj);
            default:
                // saveOrder's success step: the cached data and stored selections are reset.
                SaveOrder.Response response = (SaveOrder.Response) obj;
                // Both cached fields are set to null directly on the repository, and clear then
                // resets the stored selections, so after a saved order none of them holds the old
                // data.
                this.repository.cachedMarketplace = null;
                this.repository.copyCachedForm = null;
                this.repository.clear();
                return kotlin.Unit.INSTANCE;
        }
    }
}
