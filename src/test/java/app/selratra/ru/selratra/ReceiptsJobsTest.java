package app.selratra.ru.selratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.selratra.ru.selratra.presentation.ui.activities.BaseActivity;
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import pdf.PdfDetailsFragment;

/** Receipts, receipt details, the PDF, paid-service receipts, payment and payment history, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReceiptsJobsTest extends AppTestBase {

    /** Job 0: the receipts item's children make the container's tabs, and its strip stays with it. */
    @Test
    public void receiptsContainerShowsItsTabs() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        tap(main, "Receipts");
        await(main, "March 2024");
        assertTrue(shown(main, "Communal"));
        assertTrue(shown(main, "Paid services"));
        tap(main, "Payment");
        await(main, "Pay");
        assertFalse("the receipts strip left with its tab", shown(main, "Communal"));
    }

    /** Job 1: the latest year's receipts with the pay block; another year through the year picker, and a month of it. */
    @Test
    public void receiptsByYear() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        tap(main, "Receipts");
        await(main, "March 2024");
        assertTrue(shown(main, "12 724.48"));
        assertFalse(shown(main, "December 2023"));
        // the pay block opens the payment form (the server's payment data) for the debt and its last month
        tap(main, "Pay");
        Activity form = screen();
        await(form, "03/2024");
        assertTrue(api.log.toString(), api.log.contains("GET /2.0/payments 200"));
        tap(form, "Pay");
        screen();
        assertTrue(api.log.toString(), api.log.stream().anyMatch(l -> l.startsWith("GET /gateway/link?") && l.contains("&month=03&year=2024&sum=12724.48&")));
        // back from the payment screens (the list went behind them and came back), another year still loads
        leaveAndReturn(main);
        tap(main, "2024");
        tap(main, "2023");
        await(main, "December 2023");
        assertTrue(api.log.toString(), api.log.contains("GET /3.0/receipts?year=2023 200"));
        assertFalse(shown(main, "March 2024"));
        // a month of that year opens with the year picked
        tap(main, "December 2023");
        Activity details = screen();
        await(details, "Heating");
        assertTrue(api.log.toString(), api.log.contains("GET /3.0/receipts?year=2023&month=12 200"));
        assertTrue(shown(details, "December 2023"));
    }

    /** Job 2: a month's receipt with its lines and sums. */
    @Test
    public void receiptDetails() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        tap(main, "Receipts");
        await(main, "March 2024");
        tap(main, "March 2024");
        Activity details = screen();
        await(details, "Heating");
        assertTrue(api.log.toString(), api.log.contains("GET /3.0/receipts?year=2024&month=3 200"));
        for (String text : new String[] {"2 464.11", "Privilege", "150.00", "Total", "6 192.51", "Pay 6 192.51", "10.04.2024"}) assertTrue(text, shown(details, text));
        // back from another screen (the receipt went behind it and came back) the receipt is loaded again and shown
        leaveAndReturn(details);
        settleUntil(() -> api.log.stream().filter("GET /3.0/receipts?year=2024&month=3 200"::equals).count() == 2, 10000);
        assertEquals(api.log.toString(), 2, api.log.stream().filter("GET /3.0/receipts?year=2024&month=3 200"::equals).count());
        await(details, "Heating");
    }

    /**
     * Job 3: the paid receipt's offer agreement is downloaded through the @Url call, shown with the
     * page count the file gives, saved through the DownloadManager and shared through the FileProvider.
     */
    @Test
    public void pdfIsShownSavedAndShared() throws Exception {
        // FileProvider keeps each authority's roots in a static cache, while each test has its own files directory
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(androidx.core.content.FileProvider.class, "sCache")).clear();
        JsonObject s = seed.deepCopy();
        JsonArray rows = s.getAsJsonObject("paid_services").getAsJsonArray("7").get(0).getAsJsonObject().getAsJsonArray("rows");
        for (int i = 0; i < 11; i++) rows.add(rows.get(0).deepCopy());   // 13 rows: two pages of the stand-in's PDF
        serve(s, 0);
        Activity details = paidReceipt("Receipt No. 17 of 12.02.2024");
        await(details, "By paying you accept the offer");
        link(details, "offer");
        FragmentActivity pdfScreen = (FragmentActivity) screen();
        PdfDetailsFragment pdf = find(pdfScreen.getSupportFragmentManager(), PdfDetailsFragment.class);
        settleUntil(() -> pdf.binding.pdfView.getPageCount() > 0, 10000);
        assertTrue(api.log.toString(), api.log.contains("GET /2.0/paid-services/501/offer.pdf 200"));
        assertEquals(2, pdf.binding.pdfView.getPageCount());
        assertEquals(View.VISIBLE, pdf.binding.pdfView.getVisibility());

        pdf.binding.appTopBarView.getFirstActionIcon().performClick();
        settle(300);
        DownloadManager dm = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        java.util.Map<Long, DownloadManager.Request> saved = org.robolectric.util.ReflectionHelpers.getStaticField(org.robolectric.shadows.ShadowDownloadManager.class, "requestMap");
        DownloadManager.Request request = saved.values().iterator().next();
        assertEquals(url + "2.0/paid-services/501/offer.pdf", shadowOf(request).getUri().toString());
        assertEquals("Offer agreement.pdf", String.valueOf(shadowOf(request).getTitle()));

        pdf.binding.appTopBarView.getSecondActionIcon().performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://app.selratra.ru.selratra.provider/documents/Documents/Offer%20agreement.pdf", String.valueOf(stream));
    }

    /** Job 4: the paid-service receipts, one of them in detail, and its html receipt in the web screen. */
    @Test
    public void paidServiceReceipts() throws Exception {
        serve(seed, 0);
        Activity details = paidReceipt("Receipt No. 23 of 05.03.2024");
        await(details, "Washing machine connection");
        assertTrue(api.log.toString(), api.log.contains("GET /2.0/paid-services/502 200"));
        assertTrue(shown(details, "Awaiting payment"));
        assertTrue(shown(details, "950.00"));
        tap(details, "Pay");
        Activity web = screen();
        settle(500);
        assertTrue(api.log.toString(), api.log.contains("GET /2.0/paid-services/502/receipt 200"));
        android.webkit.WebView page = web.findViewById(R.id.contentWebView);
        String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("Washing machine connection") && html.contains("To pay: 950.00 RUB"));
    }

    /** Job 5: the payment form from the server's payment data; pay asks the gateway for the page and posts to it. */
    @Test
    public void payReachesTheGateway() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        tap(main, "Payment");
        await(main, "6192.51");
        assertTrue(shown(main, "03/2024"));
        tap(main, "Pay");
        screen();
        settleUntil(() -> api.log.stream().anyMatch(l -> l.startsWith("POST /gateway/pay 200")), 10000);
        // the gateway address carries the form's values in the code's order, ending in "&"
        assertTrue(api.log.toString(), api.log.contains("GET /gateway/link?payment_type=ZHKU&organization_id=3&account=100200&month=03&year=2024&sum=6192.51&surcharge=0.0& 200"));
        assertTrue(api.log.toString(), api.log.contains("POST /gateway/pay 200 order=1001&sum=6192.51&device=android"));
        // the receipts now show March paid
        main.onBackPressed();
        tap(main, "Receipts");
        await(main, "March 2024");
        assertTrue(shown(main, "Total to pay"));
        assertTrue("only February is left to pay", shown(main, "6 531.97") && !shown(main, "12 724.48"));
    }

    /** Job 6: the history's tabs from the server and their pages, the payment just made among them. */
    @Test
    public void paymentHistoryShowsThePayment() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        tap(main, "Payment");
        await(main, "6192.51");
        tap(main, "Pay");
        screen();
        settleUntil(() -> api.log.stream().anyMatch(l -> l.startsWith("POST /gateway/pay 200")), 10000);
        tap(main, "More");
        tap(main, "Payment history");
        Activity history = screen();
        await(history, "In processing");
        assertTrue(api.log.toString(), api.log.contains("GET /2.0/payment-history 200"));
        assertTrue(api.log.toString(), api.log.contains("GET /2.0/payment-history/IN_PROCESSING/page/0 200"));
        assertTrue(shown(history, "Housing and utilities, February 2024"));
        tap(history, "History");
        await(history, "Housing and utilities, March 2024");
        assertTrue(shown(history, new SimpleDateFormat("dd.MM.yyyy", Locale.ROOT).format(new Date())));
        assertTrue(api.log.toString(), api.log.contains("GET /2.0/payment-history/PAYMENTS_HISTORY/page/0 200"));
    }

    /** An empty or zero sum disables paying; another sum goes to the gateway as typed. */
    @Test
    public void sumCheck() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        tap(main, "Payment");
        await(main, "6192.51");
        app.payments.presenter.PaymentFragment form = find(main.getSupportFragmentManager(), app.payments.presenter.PaymentFragment.class);
        form.binding.keyInputColumn.getInput().setText("0");
        assertFalse(form.binding.payButton.isEnabled());
        form.binding.keyInputColumn.getInput().setText("");
        assertFalse(form.binding.payButton.isEnabled());
        // a sum typed with a space between thousands, as the app writes sums, is read whole
        form.binding.keyInputColumn.getInput().setText("1 500,5");
        assertTrue(form.binding.payButton.isEnabled());
        tap(main, "Pay");
        screen();
        assertTrue(api.log.toString(), api.log.contains("GET /gateway/link?payment_type=ZHKU&organization_id=3&account=100200&month=03&year=2024&sum=1500.5&surcharge=0.0& 200"));
    }

    /** The HTML sheet: the insurance card's info opens it with the offer; its Add turns the card on, and the payment carries the insurance. */
    @Test
    public void insuranceSheetAddsTheInsuranceToThePayment() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        tap(main, "Payment");
        await(main, "Apartment insurance");
        app.payments.presenter.PaymentFragment form = find(main.getSupportFragmentManager(), app.payments.presenter.PaymentFragment.class);
        form.binding.insuranceCard.getInfoIcon().performClick();
        settle(500);
        calendar.DetailsWebViewFragment sheet = find(main.getSupportFragmentManager(), calendar.DetailsWebViewFragment.class);
        assertNotNull(sheet);
        String html = shadowOf((android.webkit.WebView) sheet.requireView().findViewById(R.id.contentWebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<body>Covers water damage"));
        assertFalse(form.binding.insuranceCard.getTurnOnSwitch().isChecked());
        tap(main, "Add insurance");
        assertTrue(form.binding.insuranceCard.getTurnOnSwitch().isChecked());
        tap(main, "Pay");
        screen();
        assertTrue(api.log.toString(), api.log.contains("GET /gateway/link?payment_type=ZHKU&organization_id=3&account=100200&month=03&year=2024&sum=6192.51&surcharge=0.0&insurance_service=3001& 200"));
        assertTrue(api.log.toString(), api.log.contains("POST /gateway/pay 200 order=1001&sum=6342.51&device=android"));
    }

    // ---- helpers

    /** The paid-service receipts tab, then the receipt's details screen. */
    private Activity paidReceipt(String title) throws Exception {
        MainActivity main = mainScreen();
        tap(main, "Receipts");
        await(main, "Paid services");
        tap(main, "Paid services");
        await(main, title);
        tap(main, title);
        return screen();
    }

    /** The next BaseActivity the app starts, started. */
    private Activity screen() throws Exception {
        Intent next = awaitStart(BaseActivity.class, 10000);
        assertNotNull("a screen opens; requests " + api.log, next);
        Activity a = start(next);
        settle(500);
        return a;
    }

    private static void await(Activity a, String text) throws InterruptedException {
        settleUntil(() -> shown(a, text), 10000);
        assertTrue(text + " shown; texts " + texts(a), shown(a, text));
    }

    /** The text is on the screen, looked for as a person does (scrolling the shown lists). */
    private static boolean shown(Activity a, String text) {
        return find(a, text) != null;
    }

    /** The texts of the activity's shown views (its dialogs too). */
    private static List<String> texts(Activity a) {
        List<View> views = new ArrayList<>();
        List<View> roots = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (View root : roots) if (root.isShown() && (root == a.getWindow().getDecorView() || root.getContext() == a)) collect(root, views);
        List<String> out = new ArrayList<>();
        for (View v : views) if (v instanceof TextView && seen(v)) out.add(String.valueOf(((TextView) v).getText()).trim());
        return out;
    }

    /** Taps the link that reads text inside a shown text, as a person taps a link. */
    private static void link(Activity a, String text) throws InterruptedException {
        List<View> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), views);
        for (View v : views) {
            if (!(v instanceof TextView) || !seen(v) || !(((TextView) v).getText() instanceof Spanned)) continue;
            Spanned s = (Spanned) ((TextView) v).getText();
            for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
                if (s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().equals(text)) {
                    span.onClick(v);
                    settle(500);
                    return;
                }
            }
        }
        throw new AssertionError("no link " + text);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return (T) f;
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }
}
