/*
 * Presenter for a payment screen that loads payment data, keeps the last bound PaymentInfo and
 * pushes its fields into the PaymentFragment view. bindPayments either binds given data or shows
 * loading and calls loadPayments, whose handlers receive the action passed in. bindPaymentDetails
 * fills payer, account, period, sum, surcharge, commission, total, pay button, card brand icons,
 * offer list and insurance card in that order. It fetches the view again before each block, so a
 * detached view (getView() null) just skips that block. The sums are read from the second element
 * of Pair-like detail fields.
 */
package app.payments.presenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.i_2;

import app.accounts.ClickDispatchListener;
import app.selratra.base.BasePresenter;
import app.selratra.parcel.SwitchClickListener;
import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.presentation.ui.view.InsuranceCardView;
import app.selratra.ru.selratra.presentation.ui.view.OfferListView;
import app.payments.mapping.ApiConfig;
import app.requests.ui.TaskDispatcher;
import app.bindings.PaymentBinding;
import app.ui.helpers.UiExtensionsKt;

import callbacks.ActionCallback;

import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import collections.MapUtils;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import paymentinfo.OfferGroup;
import paymentinfo.OfferItem;
import paymentinfo.PaymentInfo;
import paymentinfo.PaymentInsurance;

import offer.OfferSource;

import pass.ui.CheckedChangeListener;
import pass.ui.Link2;
import pass.ui.ThemedCard;
import pass.ui.ThemedContent;
import pass.ui.ValueWithLinks;

import tg.MappedObservable;

import ui.tabs.load.MappingFunction;

import ru.selratra.sdk.uikit.view.KeyInputColumnView;
import ru.selratra.sdk.uikit.view.KeyValueColumnView;

import themes.Theme;

import r2.MenuLoadInteractor;
import r2.SupportInteractor;

import vote.result.LambdaDispatcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class PaymentsPresenter extends BasePresenter implements PaymentsView {
    public final SupportInteractor paymentsUseCase;
    public final MenuLoadInteractor informationUseCase;
    public final ApiConfig paymentsMapperViewModel;
    /**
     * Holds the last PaymentInfo passed to bindPaymentDetails; it is set before any view work, so
     * it is updated even when no view is attached.
     */
    public PaymentInfo currentPayment;

    public PaymentsPresenter(SupportInteractor supportInteractor, MenuLoadInteractor menuLoadInteractor, ApiConfig apiConfig) {
        this.paymentsUseCase = supportInteractor;
        this.informationUseCase = menuLoadInteractor;
        this.paymentsMapperViewModel = apiConfig;
    }

    /**
     * With data, binds it and, unless z is true, also hides the commission and toggles the key
     * input and period columns with opposite visibility flags. With null data, it shows the
     * loading state and starts a fetch, passing a RefreshStopHandler built on this presenter.
     */
    public final void bindPayments(PaymentInfo paymentInfo, boolean z) {
        PaymentFragment paymentFragment;
        if (paymentInfo != null) {
            bindPaymentDetails(paymentInfo);
            // The assignment inside the condition only runs when z is false, so a true z returns
            // after binding without touching the view.
            if (z || (paymentFragment = (PaymentFragment) getView()) == null) {
                return;
            }
            paymentFragment.hideCommission();
            PaymentBinding paymentBinding = paymentFragment.binding;
            UiExtensionsKt.setVisibilityGoneAnimatedDefault(((KeyInputColumnView) paymentBinding.keyInputColumn), false, false, 4);
            PaymentBinding paymentBinding2 = paymentFragment.binding;
            UiExtensionsKt.setVisibilityGoneAnimatedDefault(((KeyValueColumnView) paymentBinding2.periodColumn), true, false, 4);
            return;
        }
        PaymentFragment paymentFragment2 = (PaymentFragment) getView();
        if (paymentFragment2 != null) {
            paymentFragment2.showLoading(true);
        }
        loadPayments(new RefreshStopHandler(this, 0));
    }

    /**
     * The result is written straight into the fragment's views; nothing is returned.
     */
    public final void bindPaymentDetails(PaymentInfo paymentInfo) {
        this.currentPayment = paymentInfo;
        PaymentFragment paymentFragment = (PaymentFragment) getView();
        if (paymentFragment != null) {
            String str = paymentInfo.details.payer;
            PaymentBinding paymentBinding = paymentFragment.binding;
            ((KeyValueColumnView) paymentBinding.payerColumn).setValueFromResource(R.string.payment_payer, str, false, null);
            PaymentBinding paymentBinding2 = paymentFragment.binding;
            ((KeyValueColumnView) paymentBinding2.payerColumn).setVisibility(8);
        }
        PaymentFragment paymentFragment2 = (PaymentFragment) getView();
        if (paymentFragment2 != null) {
            // The account text is the second element of the account pair.
            String str2 = (String) paymentInfo.details.account.getSecond();
            PaymentBinding paymentBinding3 = paymentFragment2.binding;
            ((KeyValueColumnView) paymentBinding3.accountColumn).setValueFromResource(R.string.payment_account, str2, false, null);
            PaymentBinding paymentBinding4 = paymentFragment2.binding;
            ((KeyValueColumnView) paymentBinding4.accountColumn).setVisibility(8);
        }
        PaymentFragment paymentFragment3 = (PaymentFragment) getView();
        if (paymentFragment3 != null) {
            paymentFragment3.setPeriod(paymentInfo.details.period.value);
        }
        // An empty list of period values hides the commission block, whatever the commission
        // figures set below.
        if (((List) paymentInfo.details.period.values).isEmpty()) {
            PaymentFragment paymentFragment4 = (PaymentFragment) getView();
            if (paymentFragment4 != null) {
                paymentFragment4.hideCommission();
            }
        }
        PaymentFragment paymentFragment6 = (PaymentFragment) getView();
        if (paymentFragment6 != null) {
            paymentFragment6.setSum(((Number) paymentInfo.details.sum.getSecond()).doubleValue());
        }
        PaymentFragment paymentFragment7 = (PaymentFragment) getView();
        if (paymentFragment7 != null) {
            paymentFragment7.setSurcharge(((Number) paymentInfo.details.surcharge.getSecond()).doubleValue());
        }
        PaymentFragment paymentFragment8 = (PaymentFragment) getView();
        if (paymentFragment8 != null) {
            // The commission is sum times percent over 100; for a sum of 1000.0 and a percent of 2
            // this gives 1000.0 * 2 / 100 = 20.0.
            paymentFragment8.setCommission(((Number) paymentInfo.details.sum.getSecond()).doubleValue() * paymentInfo.details.commissionPercent / 100);
        }
        PaymentFragment paymentFragment9 = (PaymentFragment) getView();
        if (paymentFragment9 != null) {
            double sum = ((Number) paymentInfo.details.sum.getSecond()).doubleValue();
            // The total scales the sum by one plus the commission percent over a hundred.
            paymentFragment9.setTotal((paymentInfo.details.commissionPercent / 100 + 1) * sum);
        }
        PaymentFragment paymentFragment10 = (PaymentFragment) getView();
        if (paymentFragment10 != null) {
            double sum = ((Number) paymentInfo.details.sum.getSecond()).doubleValue();
            // The pay button is enabled only when the computed total is nonzero and the details
            // allow payment; a zero sum keeps it disabled even when canPay is true.
            paymentFragment10.setPayButtonEnabled((paymentInfo.details.commissionPercent / 100 + 1) * sum != 0.0 && paymentInfo.details.canPay);
        }
        PaymentFragment paymentFragment11 = (PaymentFragment) getView();
        if (paymentFragment11 != null) {
            List<String> list = paymentInfo.details.cardBrands;
            PaymentBinding paymentBinding5 = paymentFragment11.binding;
            // Brand names are matched exactly against these three keys; any other string in the
            // list finds no icon and is ignored.
            Map mapOf = MapUtils.mapOf(new Pair("visa", (ImageView) paymentBinding5.visaIcon), new Pair("mastercard", (ImageView) paymentBinding5.mastercardIcon), new Pair("mir", (ImageView) paymentBinding5.mirIcon));
            Iterator it = mapOf.values().iterator();
            while (it.hasNext()) {
                ImageView imageView = (ImageView) it.next();
                imageView.setVisibility(8);
            }
            PaymentBinding paymentBinding6 = paymentFragment11.binding;
            View view = (LinearLayout) paymentBinding6.cardIcons;
            // All icons and their container start hidden, so brands from a previous bind do not
            // stay visible.
            view.setVisibility(8);
            if (list != null) {
                // A non-null list shows the container even when it is empty; only the icons of
                // listed brands are then made visible (0).
                UiExtensionsKt.setVisibilityGoneAnimatedDefault(view, true, false, 4);
                for (String str3 : list) {
                    ImageView imageView2 = (ImageView) mapOf.get(str3);
                    if (imageView2 != null) {
                        imageView2.setVisibility(0);
                    }
                }
            }
        }
        PaymentFragment paymentFragment12 = (PaymentFragment) getView();
        if (paymentFragment12 != null) {
            Iterable iterable = paymentInfo.details.offers;
            // Missing offers are treated as an empty list, which produces empty content rather
            // than skipping the list update.
            if (iterable == null) {
                iterable = EmptyList.INSTANCE;
            }
            // sizeOrDefault gives the initial capacity, falling back to 10 when the size of the
            // iterable is not known.
            ArrayList offers = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
            Iterator it2 = iterable.iterator();
            while (it2.hasNext()) {
                OfferGroup offerGroup = (OfferGroup) it2.next();
                Iterable iterable2 = offerGroup.links;
                // A group without links gets an empty link list instead of null.
                List arrayList = EmptyList.INSTANCE;
                if (iterable2 != null) {
                    ArrayList links = new ArrayList(CollectionUtils.sizeOrDefault(iterable2, 10));
                    Iterator it3 = iterable2.iterator();
                    while (it3.hasNext()) {
                        OfferItem offerItem = (OfferItem) it3.next();
                        String str4 = offerItem.action;
                        if (str4 == null) {
                            str4 = "";
                        }
                        String str5 = offerItem.link;
                        if (str5 == null) {
                            str5 = "";
                        }
                        String str6 = offerItem.name;
                        // Null action, link or name fields are replaced with empty strings, so
                        // each Link2 gets three non-null values.
                        links.add(new Link2(str4, str5, str6 != null ? str6 : ""));
                    }
                    arrayList = links;
                }
                Theme resolveStartTheme = paymentFragment12.resolveStartTheme();
                String str7 = offerGroup.text;
                // The item id is the group's hashCode as text, so groups with equal hashes get the
                // same id.
                offers.add(new ValueWithLinks(str7, arrayList, String.valueOf(offerGroup.hashCode()), resolveStartTheme));
            }
            ThemedContent content = new ThemedContent(offers, paymentFragment12.resolveStartTheme());
            // While the form is shown the list is looked up in the layout, otherwise the holder provides it
            OfferListView offerListView;
            if (paymentFragment12.isFormVisible) {
                offerListView = (OfferListView) paymentFragment12.requireView().findViewById(R.id.offerListView);
            } else {
                OfferSource offerSource = paymentFragment12.offerListHolder;
                offerListView = offerSource != null ? (OfferListView) offerSource.invoke() : (OfferListView) paymentFragment12.requireView().findViewById(R.id.offerListView);
            }
            if (offerListView != null) {
                // Posting defers the content update to the list view's message queue instead of
                // applying it during binding.
                offerListView.post(new i_2(offerListView, paymentFragment12, content, 3));
            }
        }
        PaymentFragment paymentFragment13 = (PaymentFragment) getView();
        if (paymentFragment13 != null) {
            PaymentInsurance insuranceInfo = paymentInfo.details.insurance;
            PaymentBinding paymentBinding8 = paymentFragment13.binding;
            InsuranceCardView insuranceCardView = (InsuranceCardView) paymentBinding8.insuranceCard;
            // The card is hidden first, so data without insurance leaves it hidden.
            insuranceCardView.setVisibility(8);
            if (insuranceInfo != null) {
                UiExtensionsKt.setVisibilityGoneAnimatedDefault(insuranceCardView, true, false, 4);
                Theme resolveStartTheme2 = paymentFragment13.resolveStartTheme();
                String str8 = insuranceInfo.title;
                String str9 = insuranceInfo.description;
                ThemedCard themedCard = new ThemedCard(str8, str9, resolveStartTheme2);
                // The info icon's click runs this callback, which carries the fragment and the
                // insurance data.
                ActionCallback actionCallback = new ActionCallback(paymentFragment13, 19, insuranceInfo);
                OfferActionHandler offerActionHandler = new OfferActionHandler(paymentFragment13, 0);
                insuranceCardView.value = themedCard;
                insuranceCardView.setOnTurnOn(offerActionHandler);
                UiExtensionsKt.setTextOrHide(insuranceCardView.getTitle(), str8);
                UiExtensionsKt.setTextOrHide(insuranceCardView.getDescription(), str9);
                insuranceCardView.getIcon().setImageResource(R.drawable.ic_insurance_base);
                ImageView infoIcon = insuranceCardView.getInfoIcon();
                infoIcon.setImageResource(R.drawable.ic_insurance_info);
                infoIcon.setOnClickListener(new SwitchClickListener(3, actionCallback));
                // One dispatcher serves both the tinted views' clicks and the switch's checked
                // changes, so both routes reach the same turn-on handler with the same card.
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(insuranceCardView, themedCard, offerActionHandler, 1);
                Iterator it4 = insuranceCardView.tintedViews.iterator();
                while (it4.hasNext()) {
                    ((View) it4.next()).setOnClickListener(new ClickDispatchListener(insuranceCardView, 7, lambdaDispatcher));
                }
                insuranceCardView.getTurnOnSwitch().setOnCheckedChangeListener(new CheckedChangeListener(0, lambdaDispatcher));
                // The theme is applied last, after every child view has its content and listeners.
                insuranceCardView.applyTheme(themedCard.theme);
            }
        }
    }

    /**
     * Fetches payments from the support repository, wrapped first as a completable and then as an
     * observable by the interactor, then maps each result to a view model through the mapper's
     * mapPaymentsToViewModel. safeSubscribe receives two PaymentResultHandler instances that share
     * the caller's action and differ only in the variant number 0 or 1.
     */
    public final void loadPayments(Function0 action) {
        SupportInteractor supportInteractor = this.paymentsUseCase;
        MappedObservable observable = supportInteractor.wrapObservable(supportInteractor.wrapCompletable(supportInteractor.supportRepository.fetchPayments()));
        // The string names the mapping method and its JVM signature, which the reference uses to
        // identify mapPaymentsToViewModel on the mapper.
        MappingFunction paymentsMapperReference = new MappingFunction(1, this.paymentsMapperViewModel, ApiConfig.class, "mapPaymentsToViewModel", "mapPaymentsToViewModel(Lapp/selratra/ru/selratra/domain/models/payments/Payments;)Lapp/selratra/ru/selratra/presentation/models/payments/PaymentsViewModel;", 0, 0, 11);
        TaskDispatcher taskDispatcher = new TaskDispatcher(14, paymentsMapperReference);
        safeSubscribe(new MappedObservable(observable, taskDispatcher, 1), new PaymentResultHandler(action, this, 0), new PaymentResultHandler(action, this, 1));
    }
}
