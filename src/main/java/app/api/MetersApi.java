package app.api;

import app.selratra.ru.selratra.domain.models.meters.common.Meters;
import app.selratra.ru.selratra.domain.models.meters.reduced.ReducedMeters;

import hg.j_2;

/**
 * Full and reduced meters have parallel get, history and send operations, each with its own
 * request type.
 */
public interface MetersApi {
    j_2 getConsumption();

    j_2 getHistory();

    j_2 getHistoryReducedMeters();

    j_2 getMeters();

    j_2 getReducedMeters();

    j_2 sendMeters(Meters.Request request);

    j_2 sendReducedMeters(ReducedMeters.Request request);
}
