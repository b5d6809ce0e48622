package historymapper;

import java.util.ArrayList;
import java.util.List;

import app.selratra.ru.selratra.domain.models.payment_history.PaymentDate;
import history.PaymentItem;
import payment.PaymentItemModel;
import themes.LightTheme;

/**
 * Maps payment history pages (PaymentDate entries) to the rows of a payment history tab. The
 * tab list itself is mapped in MappingFunction case 0.
 */
public final class UserMapperViewModel {
    /**
     * A PaymentItem per date with a PaymentItemModel per payment, in page order. The rows get the
     * light theme here; the history screen gives them its own theme before showing them.
     */
    public static List<Object> mapItems(List<PaymentDate> dates) {
        List<Object> rows = new ArrayList<>();
        for (PaymentDate date : dates) {
            List<PaymentItemModel> payments = new ArrayList<>();
            if (date.getPayments() != null) {
                for (PaymentDate.Payment payment : date.getPayments()) {
                    payments.add(new PaymentItemModel(payment.getPurpose(), payment.getAmount(), payment.getDestination(), payment.getIcon(), new LightTheme()));
                }
            }
            rows.add(new PaymentItem(date.getDate(), payments, new LightTheme()));
        }
        return rows;
    }
}
