package app.selratra.ru.selratra.data.repositories;

import okhttp3.ResponseBody;

import qh.b_2;

public final class MetersHandler implements b_2 {
    public final MetersRepositoryImpl repository;
    public final int kind;

    public MetersHandler(MetersRepositoryImpl metersRepositoryImpl, int i) {
        this.kind = i;
        this.repository = metersRepositoryImpl;
    }

    @Override
    public final Object D(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return MetersRepositoryImpl.parseConsumptionHistory(this.repository, (ResponseBody) obj);
        }
        // Kind 1 reads the reduced history. Every kind other than 0 and 1 falls through to the
        // full history parser.
        if (i != 1) {
            return MetersRepositoryImpl.parseHistory(this.repository, (ResponseBody) obj);
        }
        return MetersRepositoryImpl.parseReducedHistory(this.repository, (ResponseBody) obj);
    }
}
