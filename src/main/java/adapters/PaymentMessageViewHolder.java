/*
 * Holder for a payment message row that inflates its layout from the parent and keeps both the
 * MessageView found in it and the delegate that created it.
 */
package adapters;

import android.view.View;
import android.view.ViewGroup;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.MessageView;
import androidx.recyclerview.widget.RecyclerView;
import views.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMessageViewHolder extends RecyclerView.ViewHolder {

    public final MessageView messageView;


    public final PaymentMessageDelegate delegate;

    public PaymentMessageViewHolder(PaymentMessageDelegate paymentMessageDelegate,
                                    ViewGroup parent) {
        super(ViewUtils.inflate(parent, R.layout.item_list_payment_message));

        // The delegate is kept so that binding reads its current themeProvider rather than a copy
        // taken here.
        this.delegate = paymentMessageDelegate;

        View messageView = itemView.findViewById(R.id.item_list_payment_message);
        Intrinsics.checkNotNullExpressionValue(messageView, "findViewById(...)");

        this.messageView = (MessageView) messageView;
    }
}
