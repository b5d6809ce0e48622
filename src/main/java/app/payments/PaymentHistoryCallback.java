/*
 * A single callback class provides six handlers for payment-history loads, picked by the action
 * code given to the constructor. Codes 0 and 1 handle success and failure of the first page, 2 and
 * 3 handle pull-to-refresh, and 4 and every other code handle the next page. Each success branch
 * casts its argument to a List and each failure branch casts it to a Throwable, so a value of the
 * wrong type throws ClassCastException. Each branch fetches the presenter's view again and skips
 * the UI step when it is null, but still updates the presenter's page and endReached, which
 * PaymentTabAction reads before loading more. Every branch returns Unit2.INSTANCE.
 */
package app.payments;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.functions.Function1;
import lang.Unit2;
import app.selratra.ru.selratra.databinding.FragmentPaymentHistoryTypeBinding;
import app.list.paging.EndlessScrollListener;
import app.list.paging.LoadingState;
import app.list.paging.MultiTypeAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PaymentHistoryCallback implements Function1 {
    /**
     * Expected codes are 0 to 4; the presenter creates 0 and 1, PaymentTabAction creates 4 and 5,
     * and any code other than 0 to 4 runs the next-page failure branch.
     */
    public final int action;
    public final PaymentHistoryPresenter presenter;

    public PaymentHistoryCallback(PaymentHistoryPresenter paymentHistoryPresenter, int action) {
        this.action = action;
        this.presenter = paymentHistoryPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            // First page loaded
            case 0 :
                List it = (List) obj;
                final PaymentHistoryFragment view = (PaymentHistoryFragment) this.presenter.getView();
                if (view != null) {
                    view.setLoading(false);
                }
                final PaymentHistoryPresenter presenter = this.presenter;
                // An empty first page shows the refreshed empty content and sets endReached, so
                // later next-page actions fetch nothing.
                if (!it.isEmpty()) {
                    PaymentHistoryFragment paymentHistoryFragment = (PaymentHistoryFragment) presenter.getView();
                    if (paymentHistoryFragment != null) {
                        paymentHistoryFragment.showItems((it));
                    }
                    // The first page is fetched with index 0, so the next load asks for page 1.
                    presenter.page = 1;
                } else {
                    PaymentHistoryFragment paymentHistoryFragment2 = (PaymentHistoryFragment) presenter.getView();
                    if (paymentHistoryFragment2 != null) {
                        paymentHistoryFragment2.refreshContent();
                    }
                    presenter.endReached = true;
                }
                return Unit2.INSTANCE;
            // First page failed
            case 1 :
                Throwable it2 = (Throwable) obj;
                PaymentHistoryFragment errorView = (PaymentHistoryFragment) this.presenter.getView();
                if (errorView != null) {
                    errorView.setLoading(false);
                }
                // page and endReached are left unchanged on failure.
                this.presenter.onBaseError((it2));
                return Unit2.INSTANCE;
            // Pull-to-refresh loaded
            case 2 :
                List it3 = (List) obj;

                final PaymentHistoryPresenter presenter2 = this.presenter;
                final PaymentHistoryFragment view1 = (PaymentHistoryFragment) presenter2.getView();
                if (view1 != null) {
                    // If the view exists but its binding was never set, this throws
                    // UninitializedPropertyAccessException naming "binding" instead of skipping.
                    FragmentPaymentHistoryTypeBinding refreshBinding = view1.binding;
                    if (refreshBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((SwipeRefreshLayout) refreshBinding.paymentHistoryTypeRefresh).setRefreshing(false);
                }
                final PaymentHistoryFragment view2 = (PaymentHistoryFragment) presenter2.getView();
                if (view2 != null) {
                    final EndlessScrollListener endlessScrollListener = view2.paginationListener;
                    if (endlessScrollListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("linearInfiniteScrollListener");
                        throw null;
                    }
                    // The listener's counts are zeroed and its state set to NOT_LOADING before the
                    // replacement list is shown.
                    endlessScrollListener.visibleCount = 0;
                    endlessScrollListener.totalCount = 0;

                    endlessScrollListener.loadState = LoadingState.NOT_LOADING;
                }
                if (!it3.isEmpty()) {
                    PaymentHistoryFragment paymentHistoryFragment3 = (PaymentHistoryFragment) presenter2.getView();
                    if (paymentHistoryFragment3 != null) {
                        paymentHistoryFragment3.showItems((it3));
                    }
                    // A non-empty refresh clears endReached, so paging can resume from page 1 even
                    // after an earlier empty page.
                    presenter2.endReached = false;
                    presenter2.page = 1;
                } else {
                    PaymentHistoryFragment paymentHistoryFragment4 = (PaymentHistoryFragment) presenter2.getView();
                    if (paymentHistoryFragment4 != null) {
                        paymentHistoryFragment4.refreshContent();
                    }
                    // An empty refresh stops further next-page loads until a later refresh returns
                    // items.
                    presenter2.endReached = true;
                }
                return Unit2.INSTANCE;
            // Pull-to-refresh failed
            case 3 :
                Throwable it4 = (Throwable) obj;
                final PaymentHistoryPresenter presenter5 = this.presenter;
                PaymentHistoryFragment paymentHistoryFragment10 = (PaymentHistoryFragment) presenter5.getView();

                // The spinner is stopped only when a view exists, but the error is reported in
                // both paths.
                if (paymentHistoryFragment10 != null) {
                    FragmentPaymentHistoryTypeBinding binding = paymentHistoryFragment10.binding;
                    if (binding != null) {
                        ((SwipeRefreshLayout) binding.paymentHistoryTypeRefresh).setRefreshing(false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    presenter5.onBaseError((it4));
                    return Unit2.INSTANCE;
                }
                presenter5.onBaseError((it4));
                return Unit2.INSTANCE;
            // Next page loaded
            case 4 :
                List it5 = (List) obj;
                final PaymentHistoryPresenter presenter3 = this.presenter;
                PaymentHistoryFragment paymentHistoryFragment5 = (PaymentHistoryFragment) presenter3.getView();
                if (paymentHistoryFragment5 != null) {
                    // Hides the loading row that the next-page action showed before fetching.
                    paymentHistoryFragment5.setLoadingItemVisible(false);
                }

                PaymentHistoryFragment paymentHistoryFragment6 = (PaymentHistoryFragment) presenter3.getView();
                if (paymentHistoryFragment6 != null) {
                    final EndlessScrollListener endlessScrollListener3 = paymentHistoryFragment6.paginationListener;
                    if (endlessScrollListener3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("linearInfiniteScrollListener");
                        throw null;
                    }
                    // Set back to NOT_LOADING so the scroll listener may ask for another page.
                    endlessScrollListener3.loadState = LoadingState.NOT_LOADING;
                }

                if (!it5.isEmpty()) {
                    PaymentHistoryFragment paymentHistoryFragment7 = (PaymentHistoryFragment) presenter3.getView();
                    if (paymentHistoryFragment7 != null) {
                        final MultiTypeAdapter compositeAdapter = paymentHistoryFragment7.getCompositeAdapter();
                        // The size taken before addAll is where the new rows start; with 20 rows
                        // and 10 new ones this notifies an insert of 10 at position 20.
                        final int size = compositeAdapter.items.size();
                        compositeAdapter.items.addAll((it5));
                        compositeAdapter.notifyItemRangeInserted(size, it5.size());
                    }
                    // Advances only on a non-empty page: after the first load page is 1, and each
                    // appended page moves it on by one.
                    presenter3.page++;
                } else {
                    // An empty page marks the end, so the next-page action stops fetching.
                    presenter3.endReached = true;
                }

                return Unit2.INSTANCE;
            // Next page failed
            default :
                // Runs for code 5, which PaymentTabAction passes for next-page failures, and for
                // any other unlisted code.
                Throwable it6 = (Throwable) obj;

                final PaymentHistoryPresenter presenter4 = this.presenter;
                PaymentHistoryFragment paymentHistoryFragment8 = (PaymentHistoryFragment) presenter4.getView();
                if (paymentHistoryFragment8 != null) {
                    paymentHistoryFragment8.setLoadingItemVisible(false);
                }

                PaymentHistoryFragment paymentHistoryFragment9 = (PaymentHistoryFragment) presenter4.getView();
                if (paymentHistoryFragment9 != null) {

                    final EndlessScrollListener endlessScrollListener5 = paymentHistoryFragment9.paginationListener;
                    if (endlessScrollListener5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("linearInfiniteScrollListener");
                        throw null;
                    }
                    endlessScrollListener5.loadState = LoadingState.NOT_LOADING;
                }

                // page is not advanced, so the next scroll-triggered load asks for the same page
                // again.
                presenter4.onBaseError((it6));
                return Unit2.INSTANCE;
        }
    }
}
