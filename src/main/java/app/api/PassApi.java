package app.api;

import app.selratra.ru.selratra.domain.models.pass.api.PassApiModel;

import hg.j_2;

/**
 * The paged lookups take boxed Integer count and page, so either may be null. getList takes a
 * primitive page.
 */
public interface PassApi {
    j_2 createV2(PassApiModel.PassCreateRequestV2 passCreateRequest);

    j_2 getCreateForm(String orgId);

    j_2 getDetails(long passId, String orgId);

    j_2 getList(String orgId, int page);

    j_2 getNotes(String orgId, Integer count, Integer page);

    j_2 getTransports(String orgId, Integer count, Integer page);

    j_2 getTransportsBrands(String orgId, Integer count, Integer page);
}
