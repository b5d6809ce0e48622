/*
 * Drives the estate screens from the app's main screen. House, apartment and organization open
 * from More or from the bottom bar, alongside the real-estate list, its details and the three-step
 * add form. Each test seeds the server with serve, reaches a screen by tapping visible text, and
 * asserts on shown texts and on requests logged as "METHOD path status". The button helper walks
 * the activity's own view tree. dialogTexts walks every other shown window, so choices offered in
 * dialogs can be read.
 */
package app.selratra.ru.selratra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** House, apartment, organization and real estate, driven from the app's start against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EstateJobsTest extends AppTestBase {

    /** More → House, Apartment, Organization: each opens its screen with the session account's cells. */
    @Test
    public void houseApartmentAndOrganizationShowTheirCells() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        tap(main, "More");
        // openShowing taps the item on main and returns the screen once the given text is shown.
        Activity house = openShowing(main, "House", "Year built");
        assertTrue(screenTexts(house).toString(), screenTexts(house).containsAll(List.of("Address", "12 Green Yard St.", "Floors", "9", "Elevators", "4")));
        // Finishing each screen brings the main activity back on top, so the next item can be
        // tapped there.
        house.finish();
        Activity apartment = openShowing(main, "Apartment", "Residents");
        assertTrue(screenTexts(apartment).toString(), screenTexts(apartment).containsAll(List.of("Лицевой счет", "100200", "12 Green Yard St., apt. 45")));
        apartment.finish();
        Activity organization = openShowing(main, "Organization", "Green Yard Housing");
        assertTrue(screenTexts(organization).toString(), screenTexts(organization).containsAll(List.of("Address", "12 Green Yard St.", "+1 555 0100", "office@greenyard.example")));
        // All three screens load their data from separate endpoints, and each must have answered
        // 200.
        assertTrue(requests.toString(), requests.containsAll(List.of("GET /2.0/house 200", "GET /2.0/apartment 200", "GET /2.0/organization 200")));
    }

    /** With house, apartment and organization on the bottom bar, their tab containers show the same screens as tabs. */
    @Test
    public void bottomBarContainersShowTheirScreens() throws Exception {
        // The seed is copied before editing so the shared seed stays unchanged for other tests.
        JsonObject s = seed.deepCopy();
        JsonArray menu = s.getAsJsonArray("organizations").get(0).getAsJsonObject().getAsJsonArray("menu");
        String[] ids = {"house", "apartment", "organization"};
        for (int k = 0; k < ids.length; k++) {
            // JsonArray.set returns the element it replaced, so this line swaps positions i and k.
            // Over the loop, house, apartment and organization move to indexes 0, 1 and 2. For
            // example, with [news, meters, house] and k = 0, house is found at i = 2 and the array
            // becomes [house, meters, news].
            for (int i = 0; i < menu.size(); i++) if (ids[k].equals(menu.get(i).getAsJsonObject().get("id").getAsString())) menu.set(k, menu.set(i, menu.get(k)));
        }
        serve(s, 0);
        MainActivity main = mainScreen();
        // Each pair is a bar title and a text that only its screen shows.
        String[][] tabs = {{"House", "Year built"}, {"Apartment", "Residents"}, {"Organization", "office@greenyard.example"}};
        for (String[] tab : tabs) {
            tapBar(main, tab[0]);
            // tab is a fresh loop variable on each pass, so the lambda can capture it.
            settleUntil(() -> screenTexts(main).contains(tab[1]), 5000);
            assertTrue(tab[0] + ": " + screenTexts(main), screenTexts(main).contains(tab[1]));
        }
    }

    /** More → Real estate lists the user's objects: address, account number and organization. */
    @Test
    public void realEstateListsTheUsersObjects() throws Exception {
        Activity list = fromMore("Real estate", "12 Green Yard St., apt. 45");
        assertTrue(screenTexts(list).toString(), screenTexts(list).containsAll(List.of("100200\nGreen Yard Housing", "5 River Side Ave., apt. 7", "300400\nRiver Side Management")));
        assertTrue(requests.toString(), requests.contains("GET /2.0/accounts 200"));
    }

    /** Tapping an object opens its details, loaded by its id: its rows, characteristics and service organization. */
    @Test
    public void realEstateDetailsShowTheObjectsParameters() throws Exception {
        // The detail screen opens from a list row. The logged request shows it was loaded by the
        // object's id, 8.
        Activity details = openShowing(fromMore("Real estate", "5 River Side Ave., apt. 7"), "5 River Side Ave., apt. 7", "Total area");
        assertTrue(screenTexts(details).toString(), screenTexts(details).containsAll(List.of("38.0 m²", "300400", "River Side Management", "https://riverside.example")));
        assertTrue(requests.toString(), requests.contains("GET /2.0/accounts/8 200"));
    }

    /**
     * Add real estate runs through its three steps: organization, address (the user's, from the accounts), flat and account;
     * the owner; the document. Next waits for each step's fields; the last step's Next starts the steps over, sending nothing.
     */
    @Test
    public void addRealEstateRunsThroughItsSteps() throws Exception {
        Activity add = openShowing(fromMore("Real estate", "100200\nGreen Yard Housing"), "Add real estate", "Choose an organization");
        // The same Next view is kept through all three steps, and its enabled state is read after
        // each change.
        View next = button(add, "Next");
        assertFalse("nothing chosen yet", next.isEnabled());
        tap(add, "Choose an organization");
        assertTrue("the user's organizations: " + dialogTexts(add), dialogTexts(add).containsAll(List.of("Green Yard Housing", "River Side Management")));
        tap(add, "Green Yard Housing");
        tap(add, "Choose an address");
        assertTrue("the user's addresses: " + dialogTexts(add), dialogTexts(add).containsAll(List.of("12 Green Yard St., apt. 45", "5 River Side Ave., apt. 7")));
        tap(add, "5 River Side Ave., apt. 7");
        tap(add, "Choose a flat");
        tap(add, "Квартира 2");
        // Organization, address and flat are all chosen, yet Next stays disabled until the account
        // is typed.
        assertFalse("the account is not typed yet", next.isEnabled());
        typeUnder(add, "Personal account", "300401");
        assertTrue(next.isEnabled());
        next.performClick();
        settle(500);
        assertTrue(screenTexts(add).toString(), screenTexts(add).contains("Step 2 of 3. Enter the owner details"));
        // Step 2 starts with Next disabled again until every owner field is filled.
        assertFalse(next.isEnabled());
        String[][] owner = {{"First name", "Anna"}, {"Middle name", "Maria"}, {"Last name", "Smith"}, {"Date of birth", "12.03.1985"}, {"Registration address", "5 River Side Ave., apt. 7"}};
        for (String[] field : owner) typeUnder(add, field[0], field[1]);
        assertTrue(next.isEnabled());
        next.performClick();
        settle(500);
        assertTrue(screenTexts(add).toString(), screenTexts(add).contains("Step 3 of 3. Attach the ownership documents"));
        tap(add, "Choose a document type");
        tap(add, "Договор аренды");
        typeUnder(add, "Document date", "01.02.2020");
        assertFalse("no document number yet", next.isEnabled());
        typeUnder(add, "Document number", "77-123");
        assertTrue(next.isEnabled());
        next.performClick();
        settle(500);
        // After the last step the form returns to step 1 with the earlier organization and account
        // still shown.
        assertTrue(screenTexts(add).toString(), screenTexts(add).containsAll(List.of("Step 1 of 3. Choose the organization and address", "Green Yard Housing", "300401")));
        // No POST carries the typed account number, so finishing the steps sent nothing.
        assertFalse(api.log.toString(), api.log.stream().anyMatch(l -> l.startsWith("POST")  && l.contains("300401")));
    }

    /** Taps the bottom bar's item with that title. */
    private static void tapBar(MainActivity main, String title) throws InterruptedException {
        // getTitle returns a CharSequence, so contentEquals compares it with the String. Selecting
        // by item id goes through the bar's own selection handling rather than a click on its
        // view.
        android.view.Menu menu = main.getBinding().mainBottomNavigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (title.contentEquals(menu.getItem(i).getTitle())) main.getBinding().mainBottomNavigationView.setSelectedItemId(menu.getItem(i).getItemId());
        }
        // The wait runs even when no title matched, so a missing tab fails later at the test's
        // text check.
        settle(800);
    }

    private static View button(Activity a, String text) {
        List<View> views = new ArrayList<>();
        collect(a.getWindow().getDecorView(), views);
        // The text matches regardless of case. Any Button can be cast to TextView because it is
        // one. With no match, the AssertionError names the text looked for.
        for (View v : views) if (v instanceof android.widget.Button && text.equalsIgnoreCase(((TextView) v).getText().toString())) return v;
        throw new AssertionError("no button " + text);
    }

    /** The texts of the shown dialog windows over the activity. */
    private static List<String> dialogTexts(Activity a) {
        List<View> views = new ArrayList<>();
        List<View> roots = org.robolectric.util.ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        // The activity's own decor view is skipped, so only other windows such as dialogs and
        // pop-ups are read.
        for (View r : roots) if (r != a.getWindow().getDecorView() && r.isShown()) collect(r, views);
        List<String> out = new ArrayList<>();
        // Empty texts are dropped so the list holds only the labels shown in those windows.
        for (View v : views) if (v instanceof TextView && seen(v) && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString().trim());
        return out;
    }

}
