/*
 * Result callbacks for the presenter's requests, chosen by kind. Kind 0 receives supporting
 * information and opens an email chooser addressed to the organization. Kind 1 handles a failure
 * of that request. Kind 2 receives a payment link and opens either a web screen or a payment
 * screen. Any other kind handles a failure of the pay request. Each branch re-reads the
 * presenter's view and skips UI work when it is null, and both error branches clear their loading
 * state before passing the error to onBaseError.
 */
package app.payments.presenter;

import payment.pskb.PaymentArg;
import payment.pskb.PaymentScreen;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.SupportingInformation;
import app.selratra.ru.selratra.domain.models.payments.PaymentLink;

import app.selratra.base.BaseMainFragment;

import com.google.android.gms.internal.measurement.d5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import x6.WebArg;
import x6.WebScreen;

public final class PaymentLinkHandler implements Function1 {

    public final int kind;


    public final PaymentsPresenter view;

    public PaymentLinkHandler(PaymentsPresenter view, int kind) {
        this.kind = kind;
        this.view = view;

    }

    @Override
    public final Object invoke(Object p1) {

        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        PaymentsPresenter presenter = this.view;
        switch (kind) {
            // Although listed first, this label still catches only kinds other than 0, 1 and 2. It
            // clears the pay button's loading state, not the email one.
            default: {
                Throwable error = (Throwable) p1;

                Intrinsics.checkNotNullParameter(error, "it");
                PaymentFragment paymentView = (PaymentFragment) presenter.getView();

                if (paymentView != null) {
                    paymentView.setPayButtonLoading(false);
                }
                presenter.onBaseError(error);
                return unit;
            }
            case 0: {
                SupportingInformation information = (SupportingInformation) p1;

                Intrinsics.checkNotNullParameter(information, "it");
                PaymentFragment paymentView = (PaymentFragment) presenter.getView();

                if (paymentView != null) {
                    paymentView.setSendEmailLoading(false);
                }
                PaymentFragment fragmentView = (PaymentFragment) presenter.getView();

                if (fragmentView != null) {
                    // SENDTO with a bare mailto: URI offers only apps that handle email addresses.
                    // The organization's email goes through d5_2.C and is copied into the String
                    // array of recipients.
                    Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));

                    intent.putExtra("android.intent.extra.EMAIL",
                            (String[]) d5_2.C(information.getEmailOrganization()).toArray(new String[0]));

                    String emailSubject = fragmentView.getString(R.string.payment_subject_online_payment);

                    intent.putExtra("android.intent.extra.SUBJECT", emailSubject);

                    // The body is the resource text with the organization's name filled in, and
                    // the chooser is titled "Email:".
                    String emailBody = fragmentView.getString(R.string.payment_body_online_payment, information.getNameOrganization());

                    intent.putExtra("android.intent.extra.TEXT", emailBody);

                    Intent chooser = Intent.createChooser(intent, "Email:");

                    Intrinsics.checkNotNullExpressionValue(chooser, "createChooser(...)");

                    fragmentView.startActivity(chooser);
                }
                return unit;
            }
            case 1: {
                Throwable error = (Throwable) p1;

                Intrinsics.checkNotNullParameter(error, "it");
                PaymentFragment paymentView = (PaymentFragment) presenter.getView();

                if (paymentView != null) {
                    paymentView.setSendEmailLoading(false);
                }
                presenter.onBaseError(error);
                return unit;
            }
            case 2: {
                PaymentLink link = (PaymentLink) p1;

                Intrinsics.checkNotNullParameter(link, "it");
                PaymentFragment fragmentView = (PaymentFragment) presenter.getView();
                if (fragmentView != null) {
                    fragmentView.setPayButtonLoading(false);
                }
                // Own-acquiring links open their URL in the web screen. All other links open the
                // payment screen with the whole link object.
                boolean acquiring = link.isOwnAcquiring();
                boolean fragState = false;

                if (acquiring) {
                    PaymentFragment fragmentView2 = (PaymentFragment) presenter.getView();

                    if (fragmentView2 != null) {

                        String paymentUrl = link.getUrl();
                        Intrinsics.checkNotNullParameter(paymentUrl, "url");
                        WebArg webArg = new WebArg(paymentUrl, null, null, false);
                        WebScreen webScreen = new WebScreen(webArg);

                        BaseMainFragment.openScreen(fragmentView2, webScreen);
                        // Once the next screen is open, a non-editable payment state makes the
                        // host activity handle back. That happens only if the fragment is still
                        // attached to an activity.
                        fragState = fragmentView2.getState().isEditable;
                        if (!fragState) {
                            FragmentActivity activity = fragmentView2.getActivity();

                            if (activity != null) {
                                activity.onBackPressed();
                            }
                        }
                    }
                } else {
                    PaymentFragment fragmentView3 = (PaymentFragment) presenter.getView();

                    if (fragmentView3 != null) {
                        // fragState has not changed from false here, so PaymentArg always receives
                        // false in this branch.
                        PaymentArg paymentArg = new PaymentArg(link, fragState);

                        PaymentScreen paymentScreen = new PaymentScreen(paymentArg);

                        BaseMainFragment.openScreen(fragmentView3, paymentScreen);
                        fragState = fragmentView3.getState().isEditable;
                        if (!fragState) {
                            FragmentActivity activity = fragmentView3.getActivity();

                            if (activity != null) {
                                activity.onBackPressed();
                            }
                        }
                    }
                }
            }
        }
        // Kind 2 leaves the switch and returns here. The other kinds return inside their own
        // blocks.
        return unit;
    }
}
