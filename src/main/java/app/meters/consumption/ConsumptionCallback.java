/*
 * Turns the outcome of a consumption load into presenter updates, with one class serving four
 * roles chosen by classId. Success roles store the loaded model in the presenter's history, set a
 * meter id and push a counter's data set to the fragment. Error roles set a fallback view state
 * and pass the throwable to onBaseError. All roles read and write the presenter's meterId, history
 * and state fields, so the later-load success role relies on meterId having been set by an earlier
 * first-load success.
 */
package app.meters.consumption;

import counter.models.ConsumptionPresentationModel;
import counter.models.CounterPresentationModel;

import common.NotificationListBinding;

import collections.IndexUtils;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ConsumptionCallback implements Function1 {
    // 0 and 2 handle loaded consumption data, 1 and 3 handle errors of the first and later loads.
    public final int classId;
    public final ConsumptionPresenter presenter;

    public ConsumptionCallback(ConsumptionPresenter consumptionPresenter, int i) {
        this.classId = i;
        this.presenter = consumptionPresenter;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any classId other than 0, 1 or 2 runs the default branch, which handles errors.
        switch (this.classId) {
            case 0:
                ConsumptionPresentationModel consumptionPresentationModel = (ConsumptionPresentationModel) obj;
                boolean isEmpty = consumptionPresentationModel.years.isEmpty();
                ConsumptionPresenter consumptionPresenter = this.presenter;
                // An empty years list shows the empty state 6 and leaves meterId and history
                // untouched.
                if (!isEmpty) {
                    // The first load always selects the first year, and the data set shown comes
                    // from the first entry of counters.
                    consumptionPresenter.meterId = (String) IndexUtils.first(consumptionPresentationModel.years);
                    consumptionPresenter.history = consumptionPresentationModel;
                    consumptionPresenter.showState(4);
                    ConsumptionFragment consumptionFragment = (ConsumptionFragment) consumptionPresenter.getView();
                    if (consumptionFragment != null) {
                        String str = consumptionPresenter.meterId;
                        Intrinsics.checkNotNull(str);
                        consumptionFragment.showConsumption(str, ((CounterPresentationModel) IndexUtils.first(consumptionPresentationModel.counters)).counterDataSet);
                    }
                } else {
                    consumptionPresenter.showState(6);
                }
                // Every branch returns the same singleton instance as the function's result.
                return NotificationListBinding.INSTANCE;
            case 1:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                ConsumptionPresenter consumptionPresenter2 = this.presenter;
                // State 2 shows the refresh layout with both the content and the empty text
                // hidden.
                consumptionPresenter2.showState(2);
                consumptionPresenter2.onBaseError(th);
                return NotificationListBinding.INSTANCE;
            case 2:
                ConsumptionPresentationModel consumptionPresentationModel3 = (ConsumptionPresentationModel) obj;
                boolean isEmpty2 = consumptionPresentationModel3.years.isEmpty();
                ConsumptionPresenter consumptionPresenter3 = this.presenter;
                if (!isEmpty2) {
                    // Unlike the first-load role, meterId is kept here, so a refresh stays on the
                    // year chosen earlier.
                    consumptionPresenter3.history = consumptionPresentationModel3;
                    consumptionPresenter3.showState(4);
                    ConsumptionFragment consumptionFragment2 = (ConsumptionFragment) consumptionPresenter3.getView();
                    if (consumptionFragment2 != null) {
                        Object selectedCounter = null;
                        String str2 = consumptionPresenter3.meterId;
                        // Throws if no first-load success ever set meterId.
                        Intrinsics.checkNotNull(str2);
                        ConsumptionPresentationModel consumptionPresentationModel4 = consumptionPresenter3.history;
                        Intrinsics.checkNotNull(consumptionPresentationModel4);
                        Iterator it = consumptionPresentationModel4.counters.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            // Picks the first counter whose year equals meterId. If none matches,
                            // the checkNotNull below throws.
                            if (Intrinsics.areEqual(((CounterPresentationModel) next).year, consumptionPresenter3.meterId)) {
                                selectedCounter = next;
                                break;
                            }
                        }
                        Intrinsics.checkNotNull(selectedCounter);
                        consumptionFragment2.showConsumption(str2, ((CounterPresentationModel) selectedCounter).counterDataSet);
                    }
                } else {
                    consumptionPresenter3.showState(6);
                }
                return NotificationListBinding.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                ConsumptionPresenter consumptionPresenter4 = this.presenter;
                // Maps each refreshing state back to the state it came from, undoing refresh():
                // 3→2, 5→4, 7→6. For example, a refresh from the content state 4 sets 5, and on
                // failure this branch restores 4. Any other state gives -1, which showState stores
                // but does not draw.
                int i = consumptionPresenter4.state;
                if (i != 3) {
                    if (i != 5) {
                        if (i != 7) {
                            i = -1;
                        } else {
                            i = 6;
                        }
                    } else {
                        i = 4;
                    }
                } else {
                    i = 2;
                }
                consumptionPresenter4.showState(i);
                consumptionPresenter4.onBaseError(th2);
                return NotificationListBinding.INSTANCE;
        }
    }
}
