/*
 * Wraps many one-argument mapping and callback targets in a single Function1 whose branch is fixed
 * at construction. The constructor passes a receiver to FunctionReferenceImpl and stores a case
 * number. invoke then casts both its argument and that receiver to the types the case expects.
 * Most cases forward to one mapper or presenter method, while cases 0, 4, 10, 18, 21 and 22 do
 * their work inline. Cases that only cause an effect return the shared Unit instance. A caller
 * such as PaymentHistoryViewModel must pair the receiver's type with the matching case number, or
 * the casts in invoke throw ClassCastException.
 */
package ui.tabs.load;

import android.content.Context;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.selratra.ru.selratra.R;
import app.selratra.ru.selratra.domain.models.appeals.ScreenAppeals;
import app.selratra.ru.selratra.domain.models.appeals.create_edit.AppealForm;
import app.selratra.ru.selratra.domain.models.appeals.view.DetailsAppeal;
import app.selratra.ru.selratra.domain.models.file.File;
import app.selratra.ru.selratra.domain.models.meters.history.History;
import app.selratra.ru.selratra.domain.models.paid_receipts.details.DetailsPaidReceipt;
import app.selratra.ru.selratra.domain.models.paid_receipts.details.Item;
import app.selratra.ru.selratra.domain.models.paid_receipts.details.Link;
import app.selratra.ru.selratra.domain.models.payments.Message;
import app.selratra.ru.selratra.domain.models.paid_receipts.details.OfferFile;
import app.selratra.ru.selratra.domain.models.paid_receipts.list.PaidReceipt;
import app.selratra.ru.selratra.domain.models.payment_history.Tab;
import app.selratra.ru.selratra.domain.models.payments.Form;
import app.selratra.ru.selratra.domain.models.payments.Payments;
import app.selratra.ru.selratra.domain.models.payments.Unit;
import app.selratra.ru.selratra.domain.models.reciepts.Accruals;
import app.selratra.ru.selratra.domain.models.reciepts.Cell;
import app.selratra.ru.selratra.domain.models.reciepts.DetailsReceipt;
import app.selratra.ru.selratra.domain.models.reciepts.Summary;
import app.selratra.ru.selratra.domain.models.request.list.BunchRequests;

import mapper.AppealPresentationMapper;
import j4.AppealFilesMapper;
import mappers.ScreenAppealsMapper;
import appeals.AppealsFragment;
import navigation.NavigationUtils;
import app.selratra.base.BaseTabFragment;
import category.CategoryArgs;
import category.CategoryScreen;
import service.category.CategoryMapper;
import categories.MainCategoryPresentationModel;
import files.FileMapper;
import app.meters.consumption.FormCallbacks;
import callbacks.ReceiptsPresenter;
import historymapper.UserMapperViewModel;
import marketplace.MainCategoriesFragment;
import meters3.MetersHistoryMapper;
import quadator.model.AccrualsRowsViewModel;
import quadator.model.CellViewModel;
import quadator.model.DetailsPaidReceiptViewModel;
import quadator.model.ItemViewModel;
import quadator.model.MessageViewModel;
import quadator.model.OfferFile2;
import quadator.PaidReceiptMapper;
import paymentinfo.PaymentInfo;
import app.payments.mapping.ApiConfig;
import app.payments.mapping.PaymentMapperImpl;
import receiptmodels.AccrualsSection;
import receiptmodels.ReceiptDetailsViewModel;
import receiptmodels.ReceiptSectionPair;
import receiptsmapper.ApiConfigProvider;
import requestmapper.BunchRequestsMapper;
import splash.SplashPresenter;
import app.status.StatusViewModel;
import app.payments.PaymentTab;
import app.payments.TabMessage;
import app.selratra.util.AppUtils;

import lang.Unit2;

import collections.CollectionUtils;
import collections.IndexUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * One function object serves many mapping and callback sites: the receiver comes from
 * FunctionReferenceImpl, and caseId picks which branch of invoke runs for it. A new site needs a
 * new caseId and a matching case, and an existing number must not be reused.
 */
public final /* synthetic */ class MappingFunction extends FunctionReferenceImpl implements Function1 {
    /**
     * Read on every invoke and never changed after construction. Values 0 to 28 select a named
     * case. Any other value, including negatives, falls to the default branch, which builds meter
     * history chart data.
     */
    public final /* synthetic */ int caseId;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl; the seventh is not used. Only
     * the last one, caseId, affects which branch invoke takes.
     */
    public /* synthetic */ MappingFunction(int i, Object obj, Class cls, String str, String str2, int i10, int i11, int caseId) {
        super(i, obj, cls, str, str2, i10);
        this.caseId = caseId;
    }

    /**
     * Runs the branch picked by caseId. The argument arrives as a plain Object, so a value of the
     * wrong type fails at that case's cast. Most cases then reject null through
     * Intrinsics.checkNotNullParameter, reported under the name p0. Cases 11, 12 and 13 skip that
     * check and pass the value on as it is.
     */
    @Override // functions.Callback
    public final Object invoke(Object obj) {
        int i = caseId;
        // Empty-string fallback shared by two cases: case 10 uses it as the unit value for accrual
        // cells, and case 21 uses it as the accrual rows title, overwriting it when a real title
        // exists.
        String str = "";
        // Returned by every case that acts for its side effect (4, 12, 18, 24, 25) instead of
        // producing a mapped value.
        kotlin.Unit unit2 = Unit2.INSTANCE;
        // The bound object handed to the FunctionReferenceImpl constructor; each case casts it to
        // the single type it expects.
        Object receiver = this.receiver;
        switch (i) {
            case 0:
                // Turns each payment-history Tab into a PaymentTab and nests a TabMessage built
                // from the tab's message. Every tab must carry a non-null message, because its
                // title, text and type are read without a check.
                List<Tab> list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "p0");
                ((UserMapperViewModel) receiver).getClass();
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
                for (Tab tab : list) {
                    String key = tab.getKey();
                    String title = tab.getTitle();
                    int sort = tab.getSort();
                    String title2 = tab.getMessage().getTitle();
                    String text = tab.getMessage().getText();
                    String type = tab.getMessage().getType();
                    TabMessage tabMessage = new TabMessage(title2, text, type);
                    arrayList.add(new PaymentTab(key, title, sort, tabMessage));
                }
                return arrayList;
            // Cases 1, 2 and 3 behave identically: each checks the list and forwards it to the
            // static UserMapperViewModel.mapItems. The separate numbers only tell call sites
            // apart.
            case 1:
                List list2 = (List) obj;
                Intrinsics.checkNotNullParameter(list2, "p0");
                UserMapperViewModel userMapperViewModel = (UserMapperViewModel) receiver;
                userMapperViewModel.getClass();
                return UserMapperViewModel.mapItems(list2);
            case 2:
                List list3 = (List) obj;
                Intrinsics.checkNotNullParameter(list3, "p0");
                ((UserMapperViewModel) receiver).getClass();
                return UserMapperViewModel.mapItems(list3);
            case 3:
                List list4 = (List) obj;
                Intrinsics.checkNotNullParameter(list4, "p0");
                ((UserMapperViewModel) receiver).getClass();
                return UserMapperViewModel.mapItems(list4);
            case 4:
                // Reports the message first and only then leaves the screen, so the listener sees
                // the message before navigation. If no listener is set, the message is dropped but
                // navigation still happens.
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(message, "p0");
                AppealsFragment appealsFragment = (AppealsFragment) receiver;
                Function1 formCallbacks = appealsFragment.listener;
                if (formCallbacks != null) {
                    formCallbacks.invoke(message);
                }
                // A parent BaseTabFragment handles back navigation inside its own tab stack.
                // Otherwise the hosting activity gets a back press. With neither present, nothing
                // navigates.
                Fragment parentFragment = appealsFragment.getParentFragment();
                if (parentFragment != null && (parentFragment instanceof BaseTabFragment)) {
                    ((BaseTabFragment) parentFragment).goBack();
                } else {
                    FragmentActivity activity = appealsFragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                return unit2;
            case 5:
                // Cases 5 and 6 are the same. Whatever mapFiles returns is discarded, and the very
                // AppealForm instance that came in is passed on downstream.
                AppealForm appealForm = (AppealForm) obj;
                Intrinsics.checkNotNullParameter(appealForm, "p0");
                ((AppealFilesMapper) receiver).getClass();
                AppealFilesMapper.mapFiles(appealForm);
                return appealForm;
            case 6:
                AppealForm appealForm2 = (AppealForm) obj;
                Intrinsics.checkNotNullParameter(appealForm2, "p0");
                ((AppealFilesMapper) receiver).getClass();
                AppealFilesMapper.mapFiles(appealForm2);
                return appealForm2;
            case 7:
                // Cases 7, 17 and 23 all map a single File through the static FileMapper.mapFile.
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "p0");
                ((FileMapper) receiver).getClass();
                return FileMapper.mapFile(file);
            case 8:
                // Cases 8 and 9 are the same; unlike the static mappers, mapScreen is called on
                // the receiver instance.
                ScreenAppeals screenAppeals = (ScreenAppeals) obj;
                Intrinsics.checkNotNullParameter(screenAppeals, "p0");
                return ((ScreenAppealsMapper) receiver).mapScreen(screenAppeals);
            case 9:
                ScreenAppeals screenAppeals2 = (ScreenAppeals) obj;
                Intrinsics.checkNotNullParameter(screenAppeals2, "p0");
                return ((ScreenAppealsMapper) receiver).mapScreen(screenAppeals2);
            case 10:
                // Builds the receipt details screen in two sections. The summary becomes a
                // ReceiptSectionPair of the mapped payment plus formatted summary cells. The
                // accruals become an AccrualsSection of header plus formatted accrual cells.
                DetailsReceipt detailsReceipt = (DetailsReceipt) obj;
                Intrinsics.checkNotNullParameter(detailsReceipt, "p0");
                ApiConfigProvider apiConfigProvider = (ApiConfigProvider) receiver;
                apiConfigProvider.getClass();
                Summary summary = detailsReceipt.getSummary();
                // The payment mapper is read from the provider and cast to PaymentMapperImpl. The
                // provider must therefore hold that implementation, not just any ApiConfig.
                ApiConfig apiConfig = apiConfigProvider.paymentMapper;
                Payments payment = summary.getPayment();
                PaymentInfo map = ((PaymentMapperImpl) apiConfig).map(payment);
                List<Cell> cells = summary.getCells();
                Payments payment1 = summary.getPayment();
                Form paymentForm;
                Unit paymentUnit;
                // Null-safe walk from payment to form to unit to value. For example, a summary
                // whose payment has no form gives null here, which the next step turns into an
                // empty string, so mapCells always receives a non-null unit.
                String value = (payment1 == null || (paymentForm = payment1.getForm()) == null || (paymentUnit = paymentForm.getUnit()) == null) ? null : paymentUnit.getValue();
                if (value == null) {
                    value = "";
                }
                ArrayList summaryCells = apiConfigProvider.mapCells(value, cells);
                ReceiptSectionPair receiptSectionPair = new ReceiptSectionPair(map, summaryCells);
                Accruals accruals = detailsReceipt.getAccruals();
                // Repeats the same unit lookup through detailsReceipt.getSummary(). Summary cells
                // and accrual cells are therefore formatted with one and the same unit value.
                Payments payment2 = detailsReceipt.getSummary().getPayment();
                Form paymentForm2;
                Unit paymentUnit2;
                String value2 = (payment2 == null || (paymentForm2 = payment2.getForm()) == null || (paymentUnit2 = paymentForm2.getUnit()) == null) ? null : paymentUnit2.getValue();
                if (value2 == null) {
                    value2 = str;
                }
                String header = accruals.getHeader();
                ArrayList accrualCells = apiConfigProvider.mapCells(value2, accruals.getCells());
                AccrualsSection accrualsSection = new AccrualsSection(header, accrualCells);
                return new ReceiptDetailsViewModel(receiptSectionPair, accrualsSection);
            case 11:
                // Cases 11 and 13 are the same. The receiver is typed as ApiConfig but must be a
                // PaymentMapperImpl for the cast to succeed. The payments value is passed without
                // a null check.
                Payments payments = (Payments) obj;
                return ((PaymentMapperImpl) ((ApiConfig) receiver)).map(payments);
            case 12:
                // The throwable goes to the presenter unchecked, so a null value would reach
                // handleError as is.
                Throwable throwable = (Throwable) obj;
                ((ReceiptsPresenter) receiver).handleError(throwable);
                return unit2;
            case 13:
                Payments payments2 = (Payments) obj;
                return ((PaymentMapperImpl) ((ApiConfig) receiver)).map(payments2);
            case 14:
                // Cases 14, 15 and 16 are identical forwards to the static
                // AppealPresentationMapper.mapAppeal.
                DetailsAppeal detailsAppeal = (DetailsAppeal) obj;
                Intrinsics.checkNotNullParameter(detailsAppeal, "p0");
                ((AppealPresentationMapper) receiver).getClass();
                return AppealPresentationMapper.mapAppeal(detailsAppeal);
            case 15:
                DetailsAppeal detailsAppeal2 = (DetailsAppeal) obj;
                Intrinsics.checkNotNullParameter(detailsAppeal2, "p0");
                ((AppealPresentationMapper) receiver).getClass();
                return AppealPresentationMapper.mapAppeal(detailsAppeal2);
            case 16:
                DetailsAppeal detailsAppeal3 = (DetailsAppeal) obj;
                Intrinsics.checkNotNullParameter(detailsAppeal3, "p0");
                ((AppealPresentationMapper) receiver).getClass();
                return AppealPresentationMapper.mapAppeal(detailsAppeal3);
            case 17:
                File file2 = (File) obj;
                Intrinsics.checkNotNullParameter(file2, "p0");
                ((FileMapper) receiver).getClass();
                return FileMapper.mapFile(file2);
            case 18:
                // Wraps the tapped category in CategoryArgs and navigates from the fragment to a
                // CategoryScreen built from those args.
                MainCategoryPresentationModel mainCategoryPresentationModel = (MainCategoryPresentationModel) obj;
                Intrinsics.checkNotNullParameter(mainCategoryPresentationModel, "p0");
                MainCategoriesFragment mainCategoriesFragment = (MainCategoriesFragment) receiver;
                mainCategoriesFragment.getClass();
                CategoryArgs categoryArgs = new CategoryArgs(mainCategoryPresentationModel);
                NavigationUtils.navigateTo(mainCategoriesFragment, new CategoryScreen(categoryArgs));
                return unit2;
            case 19:
                // Cases 19 and 20 both forward the list to the static
                // CategoryMapper.mapCategories.
                List list5 = (List) obj;
                Intrinsics.checkNotNullParameter(list5, "p0");
                CategoryMapper categoryMapper = (CategoryMapper) receiver;
                categoryMapper.getClass();
                return CategoryMapper.mapCategories(list5);
            case 20:
                List list6 = (List) obj;
                Intrinsics.checkNotNullParameter(list6, "p0");
                CategoryMapper categoryMapper2 = (CategoryMapper) receiver;
                categoryMapper2.getClass();
                return CategoryMapper.mapCategories(list6);
            case 21:
                // Builds the paid-receipt details view model. It produces a status with an
                // optional colour, five title/value cells (number, date, accrued, paid, to pay),
                // and a list of accrual rows. It then adds the link, which passes through
                // unchanged, plus an optional message and an optional offer file.
                DetailsPaidReceipt detailsPaidReceipt = (DetailsPaidReceipt) obj;
                Intrinsics.checkNotNullParameter(detailsPaidReceipt, "p0");
                PaidReceiptMapper paidReceiptMapper = (PaidReceiptMapper) receiver;
                paidReceiptMapper.getClass();
                Context context = paidReceiptMapper.context;
                String color = detailsPaidReceipt.getCurrentStatus().getColor();
                // The server colour has no leading hash, so one is prefixed before parsing. For
                // example, "FF0000" becomes "#FF0000" and parses to opaque red. A null colour
                // leaves the status uncoloured, and a malformed one makes Color.parseColor throw
                // IllegalArgumentException.
                Integer statusColor = color != null ? Integer.valueOf(Color.parseColor("#" + color)) : null;
                String title3 = detailsPaidReceipt.getCurrentStatus().getTitle();
                StatusViewModel statusViewModel = new StatusViewModel(title3, statusColor);
                String title4 = detailsPaidReceipt.getNumber().getTitle();
                String number = String.valueOf(detailsPaidReceipt.getNumber().getNumber());
                CellViewModel cellViewModel = new CellViewModel(title4, number);
                String title5 = detailsPaidReceipt.getDate().getTitle();
                String date = detailsPaidReceipt.getDate().getDate();
                CellViewModel cellViewModel2 = new CellViewModel(title5, date);
                String title6 = detailsPaidReceipt.getAccrualSum().getTitle();
                // All three sums go through PaidReceiptMapper.formatSum with the mapper passed
                // explicitly, so they share one formatting rule.
                String accrualSum = PaidReceiptMapper.formatSum(paidReceiptMapper, detailsPaidReceipt.getAccrualSum().getSum());
                CellViewModel cellViewModel3 = new CellViewModel(title6, accrualSum);
                String title7 = detailsPaidReceipt.getPaidSum().getTitle();
                String paidSum = PaidReceiptMapper.formatSum(paidReceiptMapper, detailsPaidReceipt.getPaidSum().getSum());
                CellViewModel cellViewModel4 = new CellViewModel(title7, paidSum);
                String title8 = detailsPaidReceipt.getToPay().getTitle();
                String toPaySum = PaidReceiptMapper.formatSum(paidReceiptMapper, detailsPaidReceipt.getToPay().getSum());
                CellViewModel cellViewModel5 = new CellViewModel(title8, toPaySum);
                String accrualRowsTitle = detailsPaidReceipt.getAccrualsRows().getTitle();
                if (accrualRowsTitle != null) {
                    str = accrualRowsTitle;
                }
                // Each accrual row becomes an ItemViewModel with the title, a formatted sum, and
                // two localized lines. Cost is formatted by AppUtils.formatPrice into the cost
                // template. Count and unit go into the count template; for example, count 3 enters
                // as the text "3" next to the unit.
                List<Item> items = detailsPaidReceipt.getAccrualsRows().getItems();
                ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(items, 10));
                for (Item item : items) {
                    String title9 = item.getTitle();
                    String itemSum = PaidReceiptMapper.formatSum(paidReceiptMapper, item.getSum());
                    String string = context.getString(R.string.paid_receipt_item_cost, AppUtils.formatPrice(item.getCost()));
                    // Guards the non-null contract of the resource lookup; a null string would
                    // throw here rather than reach the view model.
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = context.getString(R.string.paid_receipt_item_count, String.valueOf(item.getCount()), item.getUnit());
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    arrayList2.add(new ItemViewModel(title9, itemSum, string, string2));
                }
                AccrualsRowsViewModel accrualsRowsViewModel = new AccrualsRowsViewModel(str, arrayList2);
                Link link = detailsPaidReceipt.getLink();
                Message message2 = detailsPaidReceipt.getMessage();
                // The message and offer file are optional. When either is absent, the result holds
                // null in its place instead of an empty view model.
                MessageViewModel messageViewModel = message2 != null ? new MessageViewModel(message2.getTitle(), message2.getText(), message2.getType()) : null;
                OfferFile offerAgreementFileUrl = detailsPaidReceipt.getOfferAgreementFileUrl();
                return new DetailsPaidReceiptViewModel(statusViewModel, cellViewModel, cellViewModel2, cellViewModel3, cellViewModel4, cellViewModel5, accrualsRowsViewModel, link, messageViewModel, offerAgreementFileUrl != null ? new OfferFile2(offerAgreementFileUrl.getName(), offerAgreementFileUrl.getUrl()) : null);
            case 22:
                // Maps each list entry to receipt.PaidReceipt. The entry carries an optional
                // status colour, its number as text, its services joined into one text, the status
                // title and the date.
                List<PaidReceipt> list7 = (List) obj;
                Intrinsics.checkNotNullParameter(list7, "p0");
                ((PaidReceiptMapper) receiver).getClass();
                ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOrDefault(list7, 10));
                for (PaidReceipt paidReceipt : list7) {
                    String color2 = paidReceipt.getStatus().getColor();
                    Integer statusColor2 = color2 != null ? Integer.valueOf(Color.parseColor("#" + color2)) : null;
                    long accrualsId = paidReceipt.getAccrualsId();
                    String number2 = String.valueOf(paidReceipt.getNumber());
                    List<String> services = paidReceipt.getServices();
                    StringBuilder builder = new StringBuilder();
                    // every service but the last one ends with a line break
                    int lastIndex = services.size() - 1;
                    // For example, services ["Water", "Gas", "Power"] give lastIndex 2. The loop
                    // appends "Water\n" and "Gas\n", and the last element adds "Power". An empty
                    // list gives lastIndex -1, so the loop is skipped and the text stays empty.
                    for (int index = 0; index < lastIndex; index++) {
                        builder.append(services.get(index) + "\n");
                    }
                    // The isEmpty check avoids asking IndexUtils.last for an element that does not
                    // exist. A single service skips the loop and is appended alone, with no line
                    // break.
                    String servicesText = (services.isEmpty() ? builder : builder.append(IndexUtils.last(services))).toString();
                    Intrinsics.checkNotNullExpressionValue(servicesText, "toString(...)");
                    String title10 = paidReceipt.getStatus().getTitle();
                    StatusViewModel statusViewModel2 = new StatusViewModel(title10, statusColor2);
                    String date2 = paidReceipt.getDate();
                    arrayList3.add(new receipt.PaidReceipt(accrualsId, number2, servicesText, statusViewModel2, date2));
                }
                return arrayList3;
            case 23:
                File file3 = (File) obj;
                Intrinsics.checkNotNullParameter(file3, "p0");
                ((FileMapper) receiver).getClass();
                return FileMapper.mapFile(file3);
            case 24:
                // Cases 24 and 25 route errors to SplashPresenter.handleError through its static
                // accessor, because that method is not called directly on the receiver.
                Throwable splashError = (Throwable) obj;
                Intrinsics.checkNotNullParameter(splashError, "p0");
                SplashPresenter.access$handleError((SplashPresenter) receiver, splashError);
                return unit2;
            case 25:
                Throwable splashError2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(splashError2, "p0");
                SplashPresenter.access$handleError((SplashPresenter) receiver, splashError2);
                return unit2;
            case 26:
                // Cases 26 and 27 both convert a BunchRequests value to cards through the static
                // BunchRequestsMapper.toCards.
                BunchRequests bunchRequests = (BunchRequests) obj;
                Intrinsics.checkNotNullParameter(bunchRequests, "p0");
                ((BunchRequestsMapper) receiver).getClass();
                return BunchRequestsMapper.toCards(bunchRequests);
            case 27:
                BunchRequests bunchRequests2 = (BunchRequests) obj;
                Intrinsics.checkNotNullParameter(bunchRequests2, "p0");
                ((BunchRequestsMapper) receiver).getClass();
                return BunchRequestsMapper.toCards(bunchRequests2);
            case 28:
                // Case 28 and the default branch do the same work, so any unlisted caseId also
                // treats its argument as a meter History. With a non-History argument, the cast
                // fails.
                History history = (History) obj;
                Intrinsics.checkNotNullParameter(history, "p0");
                return ((MetersHistoryMapper) receiver).buildChartData(history);
            default:
                History history2 = (History) obj;
                Intrinsics.checkNotNullParameter(history2, "p0");
                return ((MetersHistoryMapper) receiver).buildChartData(history2);
        }
    }
}
