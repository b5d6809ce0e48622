package app.api;

import hg.j_2;

/**
 * A single lookup keyed by organization id, key and code, all passed as strings.
 */
public interface ListApi {
    j_2 getList(String orgId, String key, String code);
}
