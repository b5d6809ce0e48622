package paymentinfo;

import java.util.List;
import java.util.Map;

import kotlin.Pair;

/** The request that submits a payment: address, headers (field, value) and parameters. */
public final class PaymentRequest {
    public final String url;
    public final List<Pair<String, String>> headers;
    public final Map<String, String> parameters;

    public PaymentRequest(String url, List<Pair<String, String>> headers, Map<String, String> parameters) {
        this.url = url;
        this.headers = headers;
        this.parameters = parameters;
    }
}
