/*
 * Reads meter data, consumption and history, and submits readings in two forms: full meters and
 * reduced meters, each with its own request model and an RxJava Single result.
 */
package app.api;

import app.selratra.ru.selratra.domain.models.meters.common.Meters;
import app.selratra.ru.selratra.domain.models.meters.reduced.ReducedMeters;

import io.reactivex.Single;

public interface MetersApi {
    Single getConsumption();

    Single getHistory();

    Single getHistoryReducedMeters();

    Single getMeters();

    Single getReducedMeters();

    Single sendMeters(Meters.Request request);

    Single sendReducedMeters(ReducedMeters.Request request);
}
