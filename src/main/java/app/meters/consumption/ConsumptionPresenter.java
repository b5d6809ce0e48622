/*
 * Holds the view state of the consumption screen and drives its reloads. refresh() moves a settled
 * state (2, 4 or 6) to its refreshing twin, requests consumption history and maps it to a
 * presentation model. It then routes the result to ConsumptionCallback roles 2 and 3, which set
 * history, meterId and state again. showState() records the state and toggles the fragment's
 * progress bar, refresh layout, scroll view and empty text to match it.
 */
package app.meters.consumption;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.selratra.base.BasePresenter;

import com.google.android.gms.internal.measurement.d5_2;

import counter.models.ConsumptionPresentationModel;

import r2.SubscriptionInteractor;

import kotlin.jvm.internal.Intrinsics;

import tg.MappedObservable;

import app.requests.ui.TaskDispatcher;

import ui.tabs.load.MappingFunction;

import meters3.MetersHistoryMapper;

public final class ConsumptionPresenter extends BasePresenter {
    /**
     * Last loaded model, which the later-load success callback searches for the counter to show.
     */
    public ConsumptionPresentationModel history;
    public final MetersHistoryMapper historyMapper;
    /**
     * Year chosen on the first successful load and matched against each counter's year on later
     * loads; null until then.
     */
    public String meterId;
    public final SubscriptionInteractor metersUseCase;
    /**
     * Last value passed to showState, 0 by default. refresh() acts only on 2, 4 or 6, and the
     * error callback maps 3, 5 and 7 back to those.
     */
    public int state;

    public ConsumptionPresenter(SubscriptionInteractor subscriptionInteractor, MetersHistoryMapper metersHistoryMapper) {
        Intrinsics.checkNotNullParameter(subscriptionInteractor, "metersUseCase");
        this.metersUseCase = subscriptionInteractor;
        this.historyMapper = metersHistoryMapper;
    }

    public final void refresh() {
        // Refreshes only from a settled state, so while a load is in progress (states 1, 3, 5, 7),
        // or in the initial state 0, no second request starts.
        if (d5_2.D(new Integer[] {2, 6, 4}).contains(this.state)) {
            // Each settled state moves to its refreshing twin: 2→3, 4→5, 6→7. The twin shows the
            // same views but does not stop the swipe indicator.
            int i = this.state;
            if (i != 2) {
                if (i != 4) {
                    if (i != 6) {
                        i = 0;
                    } else {
                        i = 7;
                    }
                } else {
                    i = 5;
                }
            } else {
                i = 3;
            }
            showState(i);
            SubscriptionInteractor subscriptionInteractor = this.metersUseCase;
            // The repository request is passed through wrapCompletable and then wrapObservable of
            // the same interactor before mapping.
            MappedObservable consumption = subscriptionInteractor.wrapObservable(subscriptionInteractor.wrapCompletable(subscriptionInteractor.subscriptionRepository.getConsumption()));
            // Wraps the mapper's mapHistoryToPresentationModel as a one-argument function, so each
            // loaded history becomes a ConsumptionPresentationModel.
            MappingFunction mapHistory = new MappingFunction(1, this.historyMapper, MetersHistoryMapper.class, "mapHistoryToPresentationModel", "mapHistoryToPresentationModel(Lapp/selratra/ru/selratra/domain/models/meters/history/History;)Lapp/selratra/ru/selratra/presentation/ui/fragments/meters/consumption/models/ConsumptionPresentationModel;", 0, 0, 29);
            // Role 2 keeps the current meterId on success, and role 3 restores the pre-refresh
            // state on failure.
            safeSubscribe(new MappedObservable(consumption, new TaskDispatcher(5, mapHistory), 1), new ConsumptionCallback(this, 2), new ConsumptionCallback(this, 3));
        }
    }

    public final void showState(int i) {
        // The state is stored first, even with no view attached, so the error callback can undo a
        // refresh later. State 0 and unknown values change no views.
        this.state = i;
        if (i != 0) {
            ConsumptionFragment consumptionFragment = (ConsumptionFragment) getView();
            if (consumptionFragment != null) {
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. States 3, 5 and 7 mirror 2, 4
                // and 6 but do not call setRefreshing, so a swipe refresh keeps its spinner until
                // the load ends.
                switch (i) {
                    // Shows only the progress bar and hides the refresh layout with everything in
                    // it.
                    case 1:
                        ((ProgressBar) consumptionFragment.binding.progressBar).setVisibility(0);
                        ((SwipeRefreshLayout) consumptionFragment.binding.refreshLayout).setRefreshing(false);
                        ((SwipeRefreshLayout) consumptionFragment.binding.refreshLayout).setVisibility(8);
                        ((NestedScrollView) consumptionFragment.binding.scrollView).setVisibility(8);
                        ((TextView) consumptionFragment.binding.emptyView).setVisibility(8);
                        return;
                    // Refresh layout with neither content nor empty text, the state set after a
                    // failed first load.
                    case 2:
                        ((ProgressBar) consumptionFragment.binding.progressBar).setVisibility(8);
                        ((SwipeRefreshLayout) consumptionFragment.binding.refreshLayout).setRefreshing(false);
                        ((SwipeRefreshLayout) consumptionFragment.binding.refreshLayout).setVisibility(0);
                        ((NestedScrollView) consumptionFragment.binding.scrollView).setVisibility(8);
                        ((TextView) consumptionFragment.binding.emptyView).setVisibility(8);
                        return;
                    case 3:
                        ((ProgressBar) consumptionFragment.binding.progressBar).setVisibility(8);
                        ((SwipeRefreshLayout) consumptionFragment.binding.refreshLayout).setVisibility(0);
                        ((NestedScrollView) consumptionFragment.binding.scrollView).setVisibility(8);
                        ((TextView) consumptionFragment.binding.emptyView).setVisibility(8);
                        return;
                    // Content state, in which the scroll view with the consumption data is shown.
                    case 4:
                        ((ProgressBar) consumptionFragment.binding.progressBar).setVisibility(8);
                        ((SwipeRefreshLayout) consumptionFragment.binding.refreshLayout).setRefreshing(false);
                        ((SwipeRefreshLayout) consumptionFragment.binding.refreshLayout).setVisibility(0);
                        ((NestedScrollView) consumptionFragment.binding.scrollView).setVisibility(0);
                        ((TextView) consumptionFragment.binding.emptyView).setVisibility(8);
                        return;
                    case 5:
                        ((ProgressBar) consumptionFragment.binding.progressBar).setVisibility(8);
                        ((SwipeRefreshLayout) consumptionFragment.binding.refreshLayout).setVisibility(0);
                        ((NestedScrollView) consumptionFragment.binding.scrollView).setVisibility(0);
                        ((TextView) consumptionFragment.binding.emptyView).setVisibility(8);
                        return;
                    // Empty state, in which the empty text takes the place of the scroll view.
                    case 6:
                        ((ProgressBar) consumptionFragment.binding.progressBar).setVisibility(8);
                        ((SwipeRefreshLayout) consumptionFragment.binding.refreshLayout).setRefreshing(false);
                        ((SwipeRefreshLayout) consumptionFragment.binding.refreshLayout).setVisibility(0);
                        ((NestedScrollView) consumptionFragment.binding.scrollView).setVisibility(8);
                        ((TextView) consumptionFragment.binding.emptyView).setVisibility(0);
                        return;
                    case 7:
                        ((ProgressBar) consumptionFragment.binding.progressBar).setVisibility(8);
                        ((SwipeRefreshLayout) consumptionFragment.binding.refreshLayout).setVisibility(0);
                        ((NestedScrollView) consumptionFragment.binding.scrollView).setVisibility(8);
                        ((TextView) consumptionFragment.binding.emptyView).setVisibility(0);
                        return;
                    default:
                        return;
                }
            }
        }
    }
}
