/*
 * Map step for AppealsRepositoryImpl responses: the kind fixed at construction picks which
 * repository parser D applies to the incoming ResponseBody.
 */
package app.selratra.ru.selratra.data.repositories;

import okhttp3.ResponseBody;

import qh.b_2;

public final class AppealsHandler implements b_2 {
    public final AppealsRepositoryImpl repository;
    public final int kind;

    public AppealsHandler(AppealsRepositoryImpl appealsRepositoryImpl, int i) {
        this.kind = i;
        this.repository = appealsRepositoryImpl;
    }

    @Override
    public final Object D(Object obj) {
        switch (this.kind) {
            case 0:
                return this.repository.getAppeals((ResponseBody) obj);
            case 1:
                return this.repository.getForm((ResponseBody) obj);
            case 2:
                return this.repository.getDetailsAppeal((ResponseBody) obj);
            // Any kind other than 0, 1 or 2 is parsed as a form, the same as kind 1.
            default:
                return this.repository.getForm((ResponseBody) obj);
        }
    }
}
