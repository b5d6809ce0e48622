package app.api;

import app.selratra.ru.selratra.domain.models.paid_receipts.details.Link;

import hg.j_2;

/**
 * Account and organization ids are held as instance state through the setters rather than passed
 * as call arguments.
 */
public interface QuadaTorApi {
    j_2 fetchBunchPaidReceipt();

    j_2 fetchDetailsPaidReceipt(long requestIdBill);

    j_2 fetchHtmlPaidReceipt(Link link);

    void setAccountId(long id);

    void setOrgId(long id);
}
