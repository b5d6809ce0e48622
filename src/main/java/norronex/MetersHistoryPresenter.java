/*
 * Drives the meter history screen: it fetches history from SubscriptionInteractor's repository,
 * maps it into list and chart models, and keeps an int view state that sets NorroNexFragment's
 * visibility. loadHistory and reloadHistory each build a mapped observable and subscribe with
 * HistoryPresenterCallbacks instances whose kinds split mapping, success and error. Those
 * callbacks write historyData, selectedYear and viewState back here.
 */
package norronex;

import app.screens2.DetailViews;

import chartmappers.ChartDataMapper;

import com.google.android.gms.internal.measurement.d5_2;

import dh.Pair;

import meters3.MetersHistoryMapper;

import r2.SubscriptionInteractor;

import app.selratra.base.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import tg.MappedObservable;

import vote.result.IdentifiedObserver;

public final class MetersHistoryPresenter extends BasePresenter {
    /**
     * Last stored mapped pair, with the list model in q and the chart model in r. It is null until
     * a load finds at least one year, and the year picker reads it to redraw without fetching
     * again.
     */
    public Pair historyData;
    public final ChartDataMapper historyMapper;
    public final SubscriptionInteractor metersUseCase;
    /**
     * When true, getHistoryReducedMeters replaces getHistory as the source for both the load and
     * the reload.
     */
    public boolean reduced;
    /**
     * Year whose data is shown; a first load sets it to the first year, and reloads keep it when
     * it is already set.
     */
    public String selectedYear;
    /**
     * Settled states are 2 (failed), 4 (data shown) and 6 (no years), and 3, 5 and 7 are their
     * reloading counterparts. State 1 marks a first load, and 0 is the initial field value.
     */
    public int viewState;
    public final MetersHistoryMapper yearsMapper;

    public MetersHistoryPresenter(SubscriptionInteractor metersUseCase, ChartDataMapper historyMapper, MetersHistoryMapper yearsMapper) {
        Intrinsics.checkNotNullParameter(metersUseCase, "metersUseCase");
        this.metersUseCase = metersUseCase;
        this.historyMapper = historyMapper;
        this.yearsMapper = yearsMapper;
    }

    public final void loadHistory() {
        // State 1 is set before subscribing, so the view reflects the load before any result
        // arrives.
        setViewState(1);
        MappedObservable source = this.reduced ? this.metersUseCase.wrapObservable(this.metersUseCase.wrapCompletable(this.metersUseCase.subscriptionRepository.getHistoryReducedMeters())) : this.metersUseCase.wrapObservable(this.metersUseCase.wrapCompletable(this.metersUseCase.subscriptionRepository.getHistory()));
        HistoryPresenterCallbacks historyPresenterCallbacks = new HistoryPresenterCallbacks(this, 0);
        // Kind 0 runs inside the mapping step, kind 1 receives the mapped pair, and kind 2
        // receives any error.
        MappedObservable mappedObservable = new MappedObservable(source, new IdentifiedObserver(14, historyPresenterCallbacks), 1);
        safeSubscribe(mappedObservable, new HistoryPresenterCallbacks(this, 1), new HistoryPresenterCallbacks(this, 2));
    }

    public final void reloadHistory() {
        // Reloads start only from a settled state, so a request made during a load or reload, or
        // before any load (state 0), starts nothing.
        if (d5_2.D(new Integer[]{2, 6, 4}).contains(Integer.valueOf(this.viewState))) {
            // Maps 2 to 3, 4 to 5 and 6 to 7. For example, a reload from 6 moves to 7, which uses
            // the same visibility flags as 6 but leaves the refresh indicator running.
            setViewState(this.viewState != 2 ? this.viewState != 4 ? this.viewState != 6 ? -1 : 7 : 5 : 3);
            MappedObservable source = this.reduced ? this.metersUseCase.wrapObservable(this.metersUseCase.wrapCompletable(this.metersUseCase.subscriptionRepository.getHistoryReducedMeters())) : this.metersUseCase.wrapObservable(this.metersUseCase.wrapCompletable(this.metersUseCase.subscriptionRepository.getHistory()));
            HistoryPresenterCallbacks historyPresenterCallbacks = new HistoryPresenterCallbacks(this, 3);
            MappedObservable mappedObservable = new MappedObservable(source, new IdentifiedObserver(15, historyPresenterCallbacks), 1);
            safeSubscribe(mappedObservable, new HistoryPresenterCallbacks(this, 4), new HistoryPresenterCallbacks(this, 5));
        }
    }

    /**
     * The state is stored first, so it is recorded even when no view is attached or when the state
     * is 0, which updates no view.
     */
    public final void setViewState(int state) {
        NorroNexFragment view;
        this.viewState = state;
        if (state != 0 && (view = (NorroNexFragment) getView()) != null) {
            // States 1, 2, 4 and 6 also stop the refresh indicator. States 3, 5 and 7 use the same
            // visibility flags as 2, 4 and 6 but leave the indicator running, and -1 or any other
            // unlisted value changes nothing.
            switch (state) {
                case 1:
                    view.setStateVisibility(true, false, false, false);
                    DetailViews detailViews = view.binding;
                    // Reading binding before it is set throws
                    // UninitializedPropertyAccessException; the same check guards states 2, 4 and
                    // 6.
                    if (detailViews != null) {
                        detailViews.refreshLayout.setRefreshing(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 2:
                    view.setStateVisibility(false, true, false, false);
                    DetailViews errorViews = view.binding;
                    if (errorViews != null) {
                        errorViews.refreshLayout.setRefreshing(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 3:
                    view.setStateVisibility(false, true, false, false);
                    return;
                case 4:
                    view.setStateVisibility(false, true, true, false);
                    DetailViews contentViews = view.binding;
                    if (contentViews != null) {
                        contentViews.refreshLayout.setRefreshing(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 5:
                    view.setStateVisibility(false, true, true, false);
                    return;
                case 6:
                    view.setStateVisibility(false, true, false, true);
                    DetailViews emptyViews = view.binding;
                    if (emptyViews != null) {
                        emptyViews.refreshLayout.setRefreshing(false);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                case 7:
                    view.setStateVisibility(false, true, false, true);
                    return;
                default:
                    return;
            }
        }
    }
}
