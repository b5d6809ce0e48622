/*
 * One Function1 whose kind field picks one of six branches in the meter history load and reload
 * chains of MetersHistoryPresenter. Kinds 0 and 3 map a History into a Pair of list model (q) and
 * chart model (r). Kinds 1 and 4 store that pair, settle the selected year and push that year's
 * data to the view, while kind 2 and the default branch handle errors. The presenter's
 * selectedYear, historyData and viewState are the state shared with MetersHistoryPresenter and
 * HistoryViewCallbacks.
 */
package norronex;

import app.selratra.ru.selratra.domain.models.meters.history.History;

import counter.models.ConsumptionPresentationModel;

import dh.Pair;
import kotlin.Unit;

import talvoria.CounterPresentationModel;
import talvoria.HistoryPresentationModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;

public final class HistoryPresenterCallbacks implements Function1 {
    /**
     * Picks the branch in invoke: loadHistory wires 0 to 2 and reloadHistory wires 3 to 5, and any
     * value other than 0 to 4 takes the reload-error default.
     */
    public final int kind;
    public final MetersHistoryPresenter presenter;

    public HistoryPresenterCallbacks(MetersHistoryPresenter metersHistoryPresenter, int i) {
        this.kind = i;
        this.presenter = metersHistoryPresenter;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                MetersHistoryPresenter mapPresenter = this.presenter;
                History history = (History) p0;
                Intrinsics.checkNotNullParameter(history, "it");
                // The first slot (q) comes from historyMapper and the second (r) from yearsMapper;
                // later code casts q to HistoryPresentationModel and r to
                // ConsumptionPresentationModel, so the order must stay as it is.
                return new Pair(mapPresenter.historyMapper.mapHistory(history), mapPresenter.yearsMapper.buildChartData(history));
            case 1:
                MetersHistoryPresenter loadPresenter = this.presenter;
                Pair loaded = (Pair) p0;
                Object loadedModel = loaded.q;
                HistoryPresentationModel historyPresentationModel = (HistoryPresentationModel) loadedModel;
                // With no years there is nothing to show, so the empty state 6 is set and the pair
                // is not stored.
                if (!historyPresentationModel.years.isEmpty()) {
                    // A first load resets the selection to the first year, dropping any year
                    // chosen earlier.
                    loadPresenter.selectedYear = (String) CollectionsKt.first(historyPresentationModel.years);
                    // selectedYear is assigned before historyData because the year picker calls
                    // checkNotNull on the year once data exists.
                    loadPresenter.historyData = loaded;
                    // State 4 records that data is shown and also stops the refresh indicator.
                    loadPresenter.setViewState(4);
                    NorroNexFragment view = (NorroNexFragment) loadPresenter.getView();
                    if (view != null) {
                        String currentYear = loadPresenter.selectedYear;
                        if (currentYear == null) {
                            currentYear = "";
                        }
                        // A first load takes counters through CollectionsKt.first instead of searching by year
                        // as kind 4 does.
                        view.showYearData(currentYear, ((CounterPresentationModel) CollectionsKt.first(historyPresentationModel.counters)).counterDataSet, ((counter.models.CounterPresentationModel) CollectionsKt.first(((ConsumptionPresentationModel) loaded.r).counters)).counterDataSet, historyPresentationModel.message);
                    }
                } else {
                    loadPresenter.setViewState(6);
                }
                return Unit.INSTANCE;
            case 2:
                Throwable error = (Throwable) p0;
                Intrinsics.checkNotNullParameter(error, "it");
                MetersHistoryPresenter failedPresenter = this.presenter;
                // A failed first load settles in state 2, from which reloadHistory can retry; the
                // throwable then goes to the base error handling.
                failedPresenter.setViewState(2);
                failedPresenter.onBaseError(error);
                return Unit.INSTANCE;
            case 3:
                MetersHistoryPresenter reloadMapPresenter = this.presenter;
                History reloadedHistory = (History) p0;
                Intrinsics.checkNotNullParameter(reloadedHistory, "it");
                return new Pair(reloadMapPresenter.historyMapper.mapHistory(reloadedHistory), reloadMapPresenter.yearsMapper.buildChartData(reloadedHistory));
            case 4:
                MetersHistoryPresenter reloadPresenter = this.presenter;
                Pair reloaded = (Pair) p0;
                Object reloadedModel = reloaded.q;
                HistoryPresentationModel reloadedPresentationModel = (HistoryPresentationModel) reloadedModel;
                if (!reloadedPresentationModel.years.isEmpty()) {
                    // Unlike a first load, a reload keeps the year already chosen and falls back
                    // to the first year only when none is set.
                    if (reloadPresenter.selectedYear == null) {
                        reloadPresenter.selectedYear = (String) CollectionsKt.first(reloadedPresentationModel.years);
                    }
                    reloadPresenter.historyData = reloaded;
                    reloadPresenter.setViewState(4);
                    NorroNexFragment reloadView = (NorroNexFragment) reloadPresenter.getView();
                    if (reloadView != null) {
                        String shownYear = reloadPresenter.selectedYear;
                        if (shownYear == null) {
                            shownYear = "";
                        }
                        // Linear search for the counter whose year equals selectedYear; if nothing
                        // matches, the loop leaves yearCounter null.
                        Iterator counterIterator = reloadedPresentationModel.counters.iterator();
                        Object yearCounter;
                        while (true) {
                            if (!counterIterator.hasNext()) {
                                yearCounter = null;
                                break;
                            }
                            yearCounter = counterIterator.next();
                            if (Intrinsics.areEqual(((CounterPresentationModel) yearCounter).year, reloadPresenter.selectedYear)) {
                                break;
                            }
                        }
                        // Throws NullPointerException before the view is touched when the selected
                        // year has no counter, for example when a year chosen earlier is absent
                        // from the reloaded data.
                        Intrinsics.checkNotNull(yearCounter);
                        ArrayList counterDataSet = ((CounterPresentationModel) yearCounter).counterDataSet;
                        // Same search over the chart counters in the pair's second slot, matched
                        // on the same selectedYear.
                        Iterator chartIterator = ((ConsumptionPresentationModel) reloaded.r).counters.iterator();
                        Object chartCounter;
                        while (true) {
                            if (!chartIterator.hasNext()) {
                                chartCounter = null;
                                break;
                            }
                            chartCounter = chartIterator.next();
                            if (Intrinsics.areEqual(((counter.models.CounterPresentationModel) chartCounter).year, reloadPresenter.selectedYear)) {
                                break;
                            }
                        }
                        Intrinsics.checkNotNull(chartCounter);
                        reloadView.showYearData(shownYear, counterDataSet, ((counter.models.CounterPresentationModel) chartCounter).counterDataSet, reloadedPresentationModel.message);
                    }
                } else {
                    reloadPresenter.setViewState(6);
                }
                return Unit.INSTANCE;
            default:
                Throwable reloadError = (Throwable) p0;
                Intrinsics.checkNotNullParameter(reloadError, "it");
                MetersHistoryPresenter reloadFailedPresenter = this.presenter;
                // The state is read before it changes: 3 goes to 2, 5 to 4, 7 to 6, and any other
                // value to -1. For example, a reload started from 4 is in 5, so a failure returns
                // it to 4 and stops the refresh indicator.
                int state = reloadFailedPresenter.viewState;
                // Leave the reloading state for the matching settled state.
                reloadFailedPresenter.setViewState(state != 3 ? state != 5 ? state != 7 ? -1 : 6 : 4 : 2);
                reloadFailedPresenter.onBaseError(reloadError);
                return Unit.INSTANCE;
        }
    }
}
