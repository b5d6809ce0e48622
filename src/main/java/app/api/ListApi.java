/*
 * Fetches a list asynchronously, selected by organization id, key and code strings.
 */
package app.api;

import io.reactivex.Single;

public interface ListApi {
    Single getList(String orgId, String key, String code);
}
