package historymapper;

import java.util.ArrayList;
import java.util.List;

import app.selratra.ru.selratra.domain.models.payment_history.PaymentDate;

/**
 * Maps payment history pages (PaymentDate entries) to the rows of a payment history tab. The
 * tab list itself is mapped in MappingFunction case 0.
 */
public final class UserMapperViewModel {
    /**
     * An empty page maps to no rows. PaymentDate has no fields yet and the row model (PaymentItem)
     * is not written, so a non-empty page cannot be mapped and fails with IllegalStateException,
     * which the Rx chain hands to the screen's error callback.
     */
    public static List<Object> mapItems(List<PaymentDate> dates) {
        if (dates.isEmpty()) {
            return new ArrayList<>();
        }
        throw new IllegalStateException("Payment history rows cannot be mapped: PaymentDate has no fields yet");
    }
}
