/*
 * One Function1 whose kind field picks one of four view-side callbacks for NorroNexFragment:
 * adjusting title spacing from an int, switching between list and chart content, opening a year
 * picker, and applying the picked year. The picker branch creates a kind 3 instance as its
 * selection callback, so a chosen year flows into the default branch. That branch updates the
 * presenter's selectedYear and redraws from its cached historyData without a new request.
 */
package norronex;

import app.selratra.ru.selratra.R;

import app.screens2.DetailViews;

import app.ui.list2.TextValue;
import app.ui.list2.ViewMode;

import calendar.ActionItem;
import calendar.SelectionArgs;

import counter.models.ConsumptionPresentationModel;

import dh.Pair;
import kotlin.Unit;

import heartbeat.ConfigSupplier;

import talvoria.CounterPresentationModel;
import talvoria.HistoryPresentationModel;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import themes.Theme;

import views.ViewUtils;
import kotlin.collections.CollectionsKt;

public final class HistoryViewCallbacks implements Function1 {
    /**
     * 0 sets spacing, 1 sets the view mode and 2 opens the picker; any other value handles a
     * picked ActionItem.
     */
    public final int kind;
    public final NorroNexFragment view;

    public HistoryViewCallbacks(NorroNexFragment histroyMetersFragment, int i) {
        this.kind = i;
        this.view = histroyMetersFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                NorroNexFragment fragment = this.view;
                // Half the incoming int, truncated toward zero by the cast: 25 gives 12 and 40
                // gives 20.
                int offset = (int) (((Integer) p0).intValue() * 0.5f);
                DetailViews detailViews = fragment.binding;
                // If binding is unset, the Kotlin UninitializedPropertyAccessException naming
                // binding is raised instead.
                if (detailViews != null) {
                    ViewUtils.updateSpacing(detailViews.titleText, null, null, offset, 7);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            case 1:
                ViewMode mode = (ViewMode) p0;
                NorroNexFragment modeHost = this.view;
                Intrinsics.checkNotNullParameter(mode, "it");
                // Only LIST and CHARTS change anything, each turning one content flag on and the
                // other off; any other mode leaves the view as it is.
                if (mode.equals(ViewMode.LIST)) {
                    modeHost.setContentVisibility(true, false);
                    return Unit.INSTANCE;
                } else if (!mode.equals(ViewMode.CHARTS)) {
                    return Unit.INSTANCE;
                } else {
                    modeHost.setContentVisibility(false, true);
                    return Unit.INSTANCE;
                }
            case 2:
                NorroNexFragment yearsHost = this.view;
                // The clicked TextValue is only null-checked; the picker is built entirely from
                // presenter state.
                Intrinsics.checkNotNullParameter((TextValue) p0, "it");
                MetersHistoryPresenter presenter = yearsHost.getPresenter();
                NorroNexFragment viewState;
                // The picker opens only after data has been stored and while the presenter still
                // has a view; otherwise the click does nothing.
                if (presenter.historyData != null && (viewState = (NorroNexFragment) presenter.getView()) != null) {
                    String currentYear = presenter.selectedYear;
                    // The presenter callbacks assign selectedYear before historyData, so the year
                    // is set here; otherwise checkNotNull throws NullPointerException.
                    Intrinsics.checkNotNull(currentYear);
                    Pair historyData = presenter.historyData;
                    Intrinsics.checkNotNull(historyData);
                    // Years come from the chart model (r), but the default branch looks up
                    // counters in both models, so every listed year needs a counter in each or
                    // that lookup throws.
                    Iterable years = ((ConsumptionPresentationModel) historyData.r).years;
                    Intrinsics.checkNotNullParameter(years, "years");
                    String title = viewState.getString(R.string.title_selecting_year);
                    // collectionSizeOrDefault uses the iterable's size when it is a Collection and
                    // 10 otherwise, which only sets the initial capacity.
                    ArrayList actions = new ArrayList(CollectionsKt.collectionSizeOrDefault(years, 10));
                    Iterator yearIterator = years.iterator();
                    while (yearIterator.hasNext()) {
                        String text = (String) yearIterator.next();
                        // Each year becomes one item, flagged when it equals the current year.
                        actions.add(new ActionItem(text, currentYear.equals(text), null, null, 60));
                    }
                    Theme theme = viewState.getTheme();
                    SelectionArgs args = new SelectionArgs(title, actions, false, null, theme, 1020);
                    // The new kind 3 instance is bound to the presenter's view, held in viewState,
                    // rather than to this instance's fragment.
                    ConfigSupplier.showSelectingItemFragment(viewState.getParentFragmentManager(), args, new HistoryViewCallbacks(viewState, 3));
                }
                return Unit.INSTANCE;
            default:
                NorroNexFragment selectionHost = this.view;
                ActionItem item = (ActionItem) p0;
                Intrinsics.checkNotNullParameter(item, "it");
                MetersHistoryPresenter selectionPresenter = selectionHost.getPresenter();
                String selectYear = item.text;
                Intrinsics.checkNotNullParameter(selectYear, "selectYear");
                // The year is stored even when no data is loaded; a later reload (kind 4 of
                // HistoryPresenterCallbacks) keeps it, but a first load replaces it.
                selectionPresenter.selectedYear = selectYear;
                Pair loadedData = selectionPresenter.historyData;
                // Redraws from cached data only; no request is made here.
                if (loadedData != null) {
                    Object dataMessage = loadedData.q;
                    NorroNexFragment yearView = (NorroNexFragment) selectionPresenter.getView();
                    if (yearView != null) {
                        String shownYear = selectionPresenter.selectedYear;
                        if (shownYear == null) {
                            shownYear = "";
                        }
                        HistoryPresentationModel presentationModel = (HistoryPresentationModel) dataMessage;
                        // Finds the list counter for the chosen year; when none matches,
                        // checkNotNull below throws NullPointerException.
                        Iterator counterIterator = presentationModel.counters.iterator();
                        Object yearCounter;
                        while (true) {
                            if (!counterIterator.hasNext()) {
                                yearCounter = null;
                                break;
                            }
                            yearCounter = counterIterator.next();
                            if (Intrinsics.areEqual(((CounterPresentationModel) yearCounter).year, selectionPresenter.selectedYear)) {
                                break;
                            }
                        }
                        Intrinsics.checkNotNull(yearCounter);
                        ArrayList counterDataSet = ((CounterPresentationModel) yearCounter).counterDataSet;
                        // Same search in the chart model. Both lookups must succeed before
                        // showYearData receives the year, both data sets and the list model's
                        // message.
                        Iterator chartIterator = ((ConsumptionPresentationModel) loadedData.r).counters.iterator();
                        Object chartCounter;
                        while (true) {
                            if (!chartIterator.hasNext()) {
                                chartCounter = null;
                                break;
                            }
                            chartCounter = chartIterator.next();
                            if (Intrinsics.areEqual(((counter.models.CounterPresentationModel) chartCounter).year, selectionPresenter.selectedYear)) {
                                break;
                            }
                        }
                        Intrinsics.checkNotNull(chartCounter);
                        yearView.showYearData(shownYear, counterDataSet, ((counter.models.CounterPresentationModel) chartCounter).counterDataSet, presentationModel.message);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
