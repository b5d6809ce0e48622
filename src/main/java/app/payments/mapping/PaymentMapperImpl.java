/*
 * Converts a Payments response into a PaymentInfo, which pairs PaymentDetails built from the form
 * with a PaymentRequest built from the request. Plain form fields are copied straight across. The
 * sum and surcharge amounts are looked up in the update list of the period value that matches the
 * selected period. Insurance and its offers are mapped only when they are present, and a null
 * Payments yields null.
 */
package app.payments.mapping;

import app.selratra.ru.selratra.domain.models.payments.Form;
import app.selratra.ru.selratra.domain.models.payments.Payments;
import app.selratra.ru.selratra.domain.models.payments.Request;
import app.selratra.ru.selratra.domain.models.payments.Update;
import app.selratra.ru.selratra.domain.models.payments.Value;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import paymentinfo.OfferGroup;
import paymentinfo.OfferItem;
import paymentinfo.PaymentDetails;
import paymentinfo.PaymentInfo;
import paymentinfo.PaymentInsurance;
import paymentinfo.PaymentMessage;
import paymentinfo.PaymentPeriod;
import paymentinfo.PaymentRequest;
import paymentinfo.PaymentSection;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

/**
 * Keeps no state, so a single instance can be shared.
 */
public final class PaymentMapperImpl implements ApiConfig {
    @Override
    public PaymentInfo map(Payments payments) {
        // Only the top-level argument is checked. The form, the request and their nested objects
        // are dereferenced directly below, so they must be non-null.
        if (payments == null) {
            return null;
        }

        // Map form fields
        Form form = payments.getForm();

        // Payer info
        String payer = form.getPayer().getValue();

        // Account info
        Pair account = new Pair(
                form.getAccount().getParam(),
                form.getAccount().getValue()
        );

        // Period info
        String periodValue = form.getPeriod().getValue();
        List<PaymentSection> periodUpdates;
        if (form.getPeriod().getValues() != null) {
            periodUpdates = new ArrayList<>();
            for (Value value : form.getPeriod().getValues()) {
                // value.getUpdate() is streamed without a null check here, so every period value
                // needs a non-null update list. Each update becomes a (field, value) pair.
                periodUpdates.add(new PaymentSection(
                        value.getValue(),
                        value.getUpdate().stream()
                                .map(update -> new Pair<>(update.getField(), update.getValue()))
                                .collect(Collectors.toList())
                ));
            }
        } else {
            // When the period has no values list, CollectionsKt.emptyList() is cast to the list type and used as the
            // updates.
            periodUpdates = (List) CollectionsKt.emptyList();
        }
        PaymentPeriod period = new PaymentPeriod(periodValue, periodUpdates);

        // Sum info
        String sumField = form.getSum().getParam();
        // Takes the first period value that passes Intrinsics.areEqual against the selected period value, then
        // the first update whose field passes Intrinsics.areEqual against the sum param. No values list, no
        // matching entry, null updates or no matching field all give 0.0.
        Double sumValue = form.getPeriod().getValues() != null ?
                form.getPeriod().getValues().stream()
                        .filter(v -> Intrinsics.areEqual(v.getValue(), form.getPeriod().getValue()))
                        .findFirst()
                        .map(v -> v.getUpdate() != null ?
                                v.getUpdate().stream()
                                        .filter(u -> Intrinsics.areEqual(u.getField(), form.getSum().getParam()))
                                        .findFirst()
                                        .map(u -> (double) u.getValue())
                                        .orElse(0.0) : 0.0)
                        .orElse(0.0) : 0.0;
        // Example: if the sum param is "amount" and the selected period's updates hold ("amount",
        // 1500), the pair is ("amount", 1500.0).
        Pair sum = new Pair(sumField, sumValue);

        // Surcharge info
        Double surchargeValue = form.getPeriod().getValues() != null ?
                form.getPeriod().getValues().stream()
                        .filter(v -> Intrinsics.areEqual(v.getValue(), form.getPeriod().getValue()))
                        .findFirst()
                        .map(v -> v.getUpdate() != null ?
                                v.getUpdate().stream()
                                        .filter(u -> Intrinsics.areEqual(u.getField(), form.getSurcharge().getParam()))
                                        .findFirst()
                                        .map(Update::getValue)
                                        .orElse(null) : null)
                        .orElse(null) : null;
        // When no update matches the surcharge param, the lookup is repeated with the fixed field
        // name "surcharge".
        if (surchargeValue == null) {
            surchargeValue = form.getPeriod().getValues() != null ?
                    form.getPeriod().getValues().stream()
                            .filter(v -> Intrinsics.areEqual(v.getValue(), form.getPeriod().getValue()))
                            .findFirst()
                            .map(v -> v.getUpdate() != null ?
                                    v.getUpdate().stream()
                                            .filter(u -> Intrinsics.areEqual(u.getField(), "surcharge"))
                                            .findFirst()
                                            .map(Update::getValue)
                                            .orElse(null) : null)
                            .orElse(null) : null;
        }
        // A surcharge still not found becomes 0.0. The pair's key is always the surcharge param,
        // even when the value came from the "surcharge" field.
        Pair surcharge = new Pair(form.getSurcharge().getParam(), surchargeValue != null ? surchargeValue : 0.0);

        // Commission
        double commission = form.getCommission().getValue();

        // Show pay button
        boolean showPayBtn = form.getShow_pay_btn() == 1;

        // Message
        PaymentMessage message = new PaymentMessage(
                form.getMessage().getTitle(),
                form.getMessage().getText(),
                form.getMessage().getType()
        );

        // Unit
        String unit = form.getUnit().getValue();

        // Cards
        List<String> cards = form.getCards();

        // Insurance
        Form.FormInsurance formInsurance = form.getInsurance();
        // Each id string passes through kk.u_2.f0, and a null result becomes 0L. With no insurance
        // block the whole field is null.
        PaymentInsurance insurance = formInsurance != null ?
                new PaymentInsurance(
                        Optional.ofNullable(kk.u_2.f0(formInsurance.getServiceId().getValue())).orElse(0L),
                        formInsurance.getTitle().getValue(),
                formInsurance.getSum().getValue(),
                formInsurance.getDescription().getValue(),
                Optional.ofNullable(kk.u_2.f0(formInsurance.getOrgId().getValue())).orElse(0L)
                ) : null;

        // Offers
        List<OfferGroup> offers = formInsurance != null && formInsurance.getOffers() != null ?
                formInsurance.getOffers().stream()
                        .map(offer -> new OfferGroup(
                                offer.getText(),
                                offer.getLinks() != null ?
                                        offer.getLinks().stream()
                                                .map(link -> new OfferItem(
                                                        link.getLinkTitle(),
                                                        link.getLink(),
                                                        link.getFileName()
                                                ))
                                                .collect(Collectors.toList()) : null
                        ))
                        .collect(Collectors.toList()) : null;

        PaymentDetails paymentForm = new PaymentDetails(
                payer,
                account,
                period,
                sum,
                surcharge,
                commission,
                showPayBtn,
                message,
                unit,
                cards,
                insurance,
                offers
        );

        // Map request fields
        Request request = payments.getRequest();
        // Headers become (field, string) pairs and are streamed without a null check, so the
        // request needs a non-null header list. Parameters are passed on exactly as
        // getParameters() returns them.
        PaymentRequest paymentRequest = new PaymentRequest(
                request.getUrl(),
                request.getHeaders().stream()
                        .map(header -> new Pair<>(header.getField(), header.getString()))
                        .collect(Collectors.toList()),
                request.getParameters()
        );

        return new PaymentInfo(paymentForm, paymentRequest);
    }
}
