/*
 * Fetches the payments list, or a payment link from a URL with parameters passed as OkHttp
 * headers.
 */
package app.api;

import okhttp3.Headers;

import io.reactivex.Single;

public interface PaymentsApi {
    Single fetchPaymentLink(String url, Headers paymentParams);

    Single fetchPayments();
}
