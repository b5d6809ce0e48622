/*
 * Pass operations scoped by an organization id string: load the creation form, create with the V2
 * request, list and view passes, and page through notes, transports and brands.
 */
package app.api;

import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel;

import io.reactivex.Single;

public interface PassApi {
    Single createV2(PassApiModel.PassCreateRequestV2 passCreateRequest);

    Single getCreateForm(String orgId);

    Single getDetails(long passId, String orgId);

    Single getList(String orgId, int page);

    /**
     * Count and page are boxed Integer, so a caller may pass null for them.
     */
    Single getNotes(String orgId, Integer count, Integer page);

    Single getTransports(String orgId, Integer count, Integer page);

    Single getTransportsBrands(String orgId, Integer count, Integer page);
}
