/*
 * Zero-argument callback bound to a PaymentFragment. What invoke returns depends on the kind.
 */
package payment.pskb;

import android.os.BaseBundle;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/* Kind 0 reads the title flag from the arguments, any other kind navigates back. */
public final class BackOrTitleLambda implements Function0 {
    public final int kind;
    public final PaymentFragment fragment;

    public BackOrTitleLambda(PaymentFragment paymentFragment, int kind) {
        this.kind = kind;
        this.fragment = paymentFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BaseBundle arguments = this.fragment.getArguments();
                // Returns false when the fragment has no arguments bundle, and also when the key
                // is absent, since getBoolean defaults to false.
                return Boolean.valueOf(arguments != null ? arguments.getBoolean("IS_REQUIRE_TITLE") : false);
            default:
                // requireActivity throws if the fragment is not attached to an activity, so this
                // branch may only run while the fragment is attached.
                this.fragment.requireActivity().onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
