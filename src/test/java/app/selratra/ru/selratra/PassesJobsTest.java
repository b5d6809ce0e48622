/*
 * Walks the passes screens the way a resident does, starting from More, and checks both the shown
 * text and the exact requests and JSON bodies in api.log. Screens are reached by tapping visible
 * text; open waits for the next BaseActivity intent, starts it, and waits for a named request.
 * Views are collected from every window root WindowManagerGlobal holds, so dialogs and pickers of
 * an activity are searched too. type and hinted write into an EditText found by its label or its
 * hint.
 */
package app.selratra.ru.selratra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.selratra.ru.selratra.presentation.ui.activities.BaseActivity;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The passes jobs (list, visitor pass, vehicle pass, details), tapped through from the app's start against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PassesJobsTest extends AppTestBase {

    /**
     * The list opens on the active tab, page 1; the Passed tab loads type=closed, and a closed
     * visitor pass opens details with type=single.
     */
    @Test
    public void theListHasActiveAndPassedTabsAndAPassOpensItsDetails() throws Exception {
        Activity list = passList();
        assertTrue(api.log.contains("GET /3.0/pass?type=active&page=1 200"));
        assertTrue(shown(list, "A123BC77 Lada"));
        // This name belongs to a closed pass, so it must not appear on the active tab.
        assertFalse("a passed pass is not active", shown(list, "Orlova Anna Petrovna"));
        tap(list, "Passed");
        settleUntil(() -> shown(list, "Orlova Anna Petrovna"), 5000);
        assertTrue(api.log.contains("GET /3.0/pass?type=closed&page=1 200"));
        Activity details = open(list, "Orlova Anna Petrovna", "GET /3.0/pass/101?type=single 200");
        settleUntil(() -> shown(details, "Guests"), 5000);
        assertTrue(shown(details, "Visitor №101"));
        assertTrue(shown(details, "Passed"));
        assertTrue(shown(details, "Orlova Anna Petrovna"));
    }

    @Test
    public void aVisitorPassIsOrderedWithTheCalendarsDateAndShowsInActive() throws Exception {
        Activity list = passList();
        Activity form = orderForm(list, "Visitor", "GET /3.0/pass/create?type=single 200");
        assertTrue(requests.contains("GET /3.0/visitors 200"));
        tap(form, "Yes");
        // The name fields stand in the form's order: last name, first name, middle name.
        View last = form.findViewById(R.id.lastNameKeyInputColumnView), first = form.findViewById(R.id.firstNameKeyInputColumnView);
        android.view.ViewGroup names = (android.view.ViewGroup) last.getParent();
        // Checking >= 0 first makes sure last is a child of names before the two indexes are
        // compared.
        assertTrue(names.indexOfChild(last) >= 0 && names.indexOfChild(last) < names.indexOfChild(first));
        View calendar = form.findViewById(R.id.openCalendarIV);
        assertTrue("the calendar button shows beside the date", seen(calendar));
        calendar.performClick();
        settle(800);
        LocalDate today = LocalDate.now();
        // Today's day number is tapped in the calendar, and the field is then expected to show
        // that date as dd.MM.yyyy with zero-padded day and month.
        tap(form, String.valueOf(today.getDayOfMonth()));
        tap(form, "Choose");
        String day = today.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        assertTrue("the picked day is in the field", shown(form, day));
        type(form, "First name *", "Petr");
        form.findViewById(R.id.containerScrollableVG).scrollBy(0, 100000); // the rest of the form is below the fold
        type(form, "Last name *", "Volkov");
        tap(form, "Save the visitor for later passes");
        tap(form, "Order a visitor pass");
        settleUntil(() -> shown(form, "Visitor pass No. 105 for " + day + " is ordered"), 5000);
        // The untyped middle name is sent as middlename, and the checked box sets save_visitor to
        // true.
        assertTrue(api.log.contains("POST /3.0/pass/create 200 {\"single\":{\"date\":\"" + day + "\",\"has_fio\":true,\"new_visitor\":true,"
                + "\"lastname\":\"Volkov\",\"name\":\"Petr\",\"middlename\":\"\",\"save_visitor\":true}}"));
        // The list screen is checked, not the form, to show that it reloads with the new pass.
        settleUntil(() -> shown(list, "Volkov Petr"), 5000);
        assertTrue("the list is reloaded with the new pass; requests " + requests, shown(list, "Volkov Petr"));
    }

    @Test
    public void anEmptyRequiredFieldIsCaughtBeforeSending() throws Exception {
        Activity form = orderForm(passList(), "Visitor", "GET /3.0/pass/create?type=single 200");
        tap(form, "Order a visitor pass");
        assertTrue(shown(form, form.getString(R.string.pass_error_empty_selecting)));
        // The error text appears and no create POST is logged, so the check runs before anything
        // is sent.
        assertFalse("nothing sent: " + requests, requests.toString().contains("POST /3.0/pass/create"));
    }

    @Test
    public void aVehiclePassIsOrderedOnceThePlateNumberKeepsTheRules() throws Exception {
        Activity list = passList();
        Activity form = orderForm(list, "Vehicle", "GET /3.0/pass/create?type=transport 200");
        // Known vehicles are fetched with count 250 when the form opens.
        assertTrue(api.log.contains("GET /3.0/transports?search=&count=250&page=1 200"));
        tap(form, "Yes");
        tap(form, "New vehicle");
        tap(form, "Tomorrow");
        // The Tomorrow choice is expected in the body as the next day's date.
        String day = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        hinted(form, "Car brand", "Skoda");
        // Typing a brand triggers a search request carrying that text and count 25.
        settleUntil(() -> api.log.contains("GET /3.0/transports/brands?search=Skoda&count=25&page=1 200"), 5000);
        // Z is no plate letter: the code's own plate rules stop the order
        hinted(form, "A", "Z");
        hinted(form, "123", "455");
        hinted(form, "BC", "MP");
        hinted(form, "77", "77");
        tap(form, "Order a vehicle pass");
        assertTrue(shown(form, form.getString(R.string.pass_error_format_number_mask)));
        assertFalse("nothing sent: " + requests, requests.toString().contains("POST /3.0/pass/create"));
        // Only the first letter is changed; the plate is then sent as its four parts joined,
        // K455MP77.
        hinted(form, "A", "K");
        tap(form, "Order a vehicle pass");
        settleUntil(() -> shown(form, "Vehicle pass No. 105 for " + day + " is ordered"), 5000);
        assertTrue(api.log.contains("POST /3.0/pass/create 200 {\"transport\":{\"date\":\"" + day + "\",\"has_plate\":true,\"new_transport\":true,"
                + "\"another_plate_number\":false,\"plate_number\":\"K455MP77\",\"brand\":\"Skoda\",\"save_transport\":false}}"));
        settleUntil(() -> shown(list, "K455MP77 Skoda"), 5000);
        assertTrue("the list is reloaded with the new pass; requests " + requests, shown(list, "K455MP77 Skoda"));
    }

    /** Signs in and opens the passes from More, as a resident does; waits for the active tab to show. */
    private Activity passList() throws Exception {
        return fromMore("Passes", "Sokolov Ivan Andreevich");
    }

    /** "+" (Choose pass type), then the type: its order form, once the stand-in answered request. */
    private Activity orderForm(Activity list, String type, String request) throws Exception {
        for (View v : views(list)) {
            // Clicks the first shown view described "Choose pass type", then stops.
            if (seen(v) && "Choose pass type".contentEquals(String.valueOf(v.getContentDescription()))) {
                v.performClick();
                break;
            }
        }
        settle(800);
        Activity form = open(list, type, request);
        // "Yes" showing is taken as the sign that the order form has loaded.
        settleUntil(() -> shown(form, "Yes"), 5000);
        return form;
    }

    /** Taps text and returns the screen it opens, once the stand-in answered request. */
    private Activity open(Activity from, String text, String request) throws Exception {
        tap(from, text);
        Intent next = awaitStart(BaseActivity.class, 5000);
        assertNotNull(text + " opens a screen; requests " + requests, next);
        Activity a = start(next);
        // The extra settle after the request lets the answer reach the screen.
        settleUntil(() -> api.log.contains(request), 5000);
        settle(500);
        return a;
    }

    /** Types into the field under the label, as a person does. */
    private static void type(Activity a, String label, String text) throws InterruptedException {
        boolean after = false;
        for (View v : views(a)) {
            if (after && v instanceof EditText) {
                ((EditText) v).setText(text);
                settle(300);
                return;
            }
            // Once a shown, non-editable TextView with the trimmed label is passed, the next
            // EditText in traversal order gets the text.
            after |= v instanceof TextView && !(v instanceof EditText) && seen(v) && label.equals(((TextView) v).getText().toString().trim());
        }
        throw new AssertionError("no field " + label);
    }

    /** Types into the shown field with that hint. */
    private static void hinted(Activity a, String hint, String text) throws InterruptedException {
        for (View v : views(a)) {
            // Only a shown EditText whose hint equals the given text exactly is written to.
            if (v instanceof EditText && seen(v) && hint.equals(String.valueOf(((EditText) v).getHint()))) {
                ((EditText) v).setText(text);
                settle(300);
                return;
            }
        }
        throw new AssertionError("no field with hint " + hint);
    }

    private static List<View> views(Activity a) {
        List<View> views = new ArrayList<>();
        // WindowManagerGlobal's mViews list, read by reflection, holds every window root,
        // including dialogs and popups.
        List<View> roots = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (View r : roots) {
            android.content.Context c = r.getContext();
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
            // A root counts when it is shown and belongs to the activity or is its decor view.
            if (r.isShown() && (c == a || r == a.getWindow().getDecorView())) collect(r, views);
        }
        return views;
    }

    private static boolean shown(Activity a, String text) {
        // EditText is a TextView, so typed text matches too; the comparison is exact after
        // trimming.
        for (View v : views(a)) if (v instanceof TextView && seen(v) && text.equals(((TextView) v).getText().toString().trim())) return true;
        return false;
    }
}
