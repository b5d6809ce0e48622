package consumption;

import androidx.fragment.app.Fragment;

import app.meters.consumption.ConsumptionFragment;
import app.meters.consumption.ConsumptionPresenter;

import counter.models.ConsumptionPresentationModel;
import counter.models.CounterPresentationModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Year-picked callback of the consumption screen: kind 0 makes the picked year the selection and shows that year's counter data. */
public final class ConsumptionCallback implements Function1 {
    public final int kind;
    public final Fragment view;

    public ConsumptionCallback(int kind, Fragment view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Object invoke(Object obj) {
        String year = (String) obj;
        ConsumptionFragment fragment = (ConsumptionFragment) view;
        ConsumptionPresenter presenter = fragment.getPresenter();
        // The year is kept even when its data is gone, so a later refresh looks it up again.
        presenter.meterId = year;
        ConsumptionPresentationModel history = presenter.history;
        if (history != null) {
            for (CounterPresentationModel counter : history.counters) {
                if (year.equals(counter.year)) {
                    fragment.showConsumption(year, counter.counterDataSet);
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
