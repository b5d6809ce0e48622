/*
 * Function1 callback that handles a MarketplacePresenter result or error, chosen by its type code:
 * 0 handles a load failure, 1 handles a loaded list, and any other value handles a failure based
 * on the presenter's current state.
 */
package marketplace;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MarketplaceResultHandler implements Function1 {

    public final int type;

    public final MarketplacePresenter presenter;

    public MarketplaceResultHandler(MarketplacePresenter marketplacePresenter, int i) {
        this.type = i;
        this.presenter = marketplacePresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                MarketplacePresenter marketplacePresenter = this.presenter;
                // The state is changed before onBaseError runs.
                marketplacePresenter.setState(2);
                marketplacePresenter.onBaseError(th);
                break;
            case 1:
                List list = (List) obj;
                boolean isEmpty = list.isEmpty();
                MarketplacePresenter marketplacePresenter2 = this.presenter;
                // An empty list sets state 6 and shows nothing; otherwise state 4 is set and the
                // list goes to the fragment, if one is attached.
                if (isEmpty) {
                    marketplacePresenter2.setState(6);
                } else {
                    marketplacePresenter2.setState(4);
                    MainCategoriesFragment mainCategoriesFragment = (MainCategoriesFragment) marketplacePresenter2.getView();
                    if (mainCategoriesFragment != null) {
                        mainCategoriesFragment.showCategories(list);
                    }
                }
                return Unit.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                MarketplacePresenter marketplacePresenter3 = this.presenter;
                // Falls back by current state: 3 becomes 2, 5 becomes 4, 7 becomes 6, and any
                // other state is kept. In every case onBaseError is called exactly once.
                int i = marketplacePresenter3.state;
                if (i != 3) {
                    if (i != 5) {
                        if (i == 7) {
                            marketplacePresenter3.setState(6);
                        }
                        marketplacePresenter3.onBaseError(th2);
                        break;
                    } else {
                        marketplacePresenter3.setState(4);
                    }
                } else {
                    marketplacePresenter3.setState(2);
                }
                marketplacePresenter3.onBaseError(th2);
                break;
        }
        return Unit.INSTANCE;
    }
}
