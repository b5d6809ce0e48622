/*
 * Map step for RequestsRepositoryImpl: D parses the ResponseBody as a form for kinds 0 and 1 and
 * as request details for every other kind.
 */
package app.selratra.ru.selratra.data.repositories;

import okhttp3.ResponseBody;

import qh.b_2;

public final class RequestsHandler implements b_2 {
    public final RequestsRepositoryImpl repository;
    public final int kind;

    public RequestsHandler(RequestsRepositoryImpl requestsRepositoryImpl, int i) {
        this.kind = i;
        this.repository = requestsRepositoryImpl;
    }

    @Override
    public final Object D(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return this.repository.getForm((ResponseBody) obj);
        }
        if (i != 1) {
            return this.repository.getDetailsRequest((ResponseBody) obj);
        }
        return this.repository.getForm((ResponseBody) obj);
    }
}
