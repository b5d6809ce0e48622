/*
 * Paid receipts: fetch a bunch, fetch details by bill request id and HTML for a Link; account and
 * organization ids have void setters.
 */
package app.api;

import app.selratra.ru.selratra.domain.models.paid_receipts.details.Link;

import io.reactivex.Single;

public interface QuadaTorApi {
    Single fetchBunchPaidReceipt();

    Single fetchDetailsPaidReceipt(long requestIdBill);

    Single fetchHtmlPaidReceipt(Link link);

    void setAccountId(long id);

    void setOrgId(long id);
}
