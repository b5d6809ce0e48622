/*
 * Drives the app from its start through news, notification history, bottom-bar badges and incoming
 * pushes, checking what the screens show and which HTTP calls reach the served API. Each test
 * calls serve with the shared seed or a changed deep copy, then reaches the main screen and taps
 * through by visible text. Results are read from the requests list, api.log and the seed object,
 * which byId searches. Pushes are built by deliver from key=value text and handed to the messaging
 * service. lastNotification reads what was posted, and a tap is replayed by starting the
 * notification's saved content intent.
 */
package app.selratra.ru.selratra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.selratra.ru.selratra.fcm.AppFirebaseMessagingService;
import app.selratra.ru.selratra.fcm.PushHandlingActivity;
import app.selratra.ru.selratra.presentation.ui.activities.BaseActivity;
import app.selratra.ru.selratra.presentation.ui.activities.main.MainActivity;
import app.ui.list2.NewsItem2;
import app.ui.list2.NotificationItem2;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import news.NewsListFragment;
import news.details.NewsDetailsArgs;
import news.details.NewsDetailsFragment;
import notificationdetails.NotificationDetailsFragment;
import notifications.list.NotificationListFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import receiptdetails.ReceiptsArgs;
import vote.result.TypedPayload;

/** News, notification history, badges and pushes, driven from the app's start against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewsJobsTest extends AppTestBase {

    /**
     * Covers the first page of ten items and their read states in order, then shows that a refresh
     * asks for page 1 again and that scrolling to the end fetches page 2, which adds two items for
     * twelve in all.
     */
    @Test
    public void newsListShowsTheOrganizationsNewsAndReloads() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        NewsListFragment list = find(main.getSupportFragmentManager(), NewsListFragment.class);
        // Waiting for exactly ten items keeps the index-based check below (subList(0, 6)) from
        // running against a list that is still loading.
        settleUntil(() -> items(list).size() == 10, 10000);
        assertEquals(List.of("101:unread", "102:unread", "103:read", "104:read", "105:read", "106:unread"), states(items(list)).subList(0, 6));
        // pull to refresh asks for the first page again
        requests.clear();
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) field(list.binding.swipeRefreshLayout, "mListener")).onRefresh();
        // requests was cleared just before the listener's onRefresh was called directly, so a
        // page-1 GET seen now can only come from the refresh and not from the first load.
        settleUntil(() -> requests.contains("GET /2.0/news_list/1 200"), 5000);
        assertTrue(requests.toString(), requests.contains("GET /2.0/news_list/1 200"));
        // the end of the list loads the next page
        RecyclerView rv = list.binding.contentNewsItemListView.getListView();
        // Scrolls 400 px per step for at most 20 steps and stops as soon as the list grows past
        // ten, so a list that never pages cannot loop forever.
        for (int i = 0; i < 20 && items(list).size() == 10; i++) {
            rv.scrollBy(0, 400);
            settle(100);
        }
        settleUntil(() -> items(list).size() == 12, 5000);
        assertTrue(requests.toString(), requests.contains("GET /2.0/news_list/2 200"));
        // Indexes 10 and 11 are page 2's two items, appended after the first page rather than
        // replacing it.
        assertEquals(List.of("111:read", "112:unread"), states(items(list)).subList(10, 12));
    }

    /**
     * Opening an item fetches its details and posts its id to make_read; its list row shows read
     * after the details screen closes.
     */
    @Test
    public void newsItemOpensAndIsMarkedRead() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        NewsListFragment list = find(main.getSupportFragmentManager(), NewsListFragment.class);
        settleUntil(() -> items(list).size() == 10, 10000);
        tap(main, "Hot water off on June 17");
        // awaitStart yields the intent that would launch the details screen, and start turns it
        // into a running activity; the cast expects a FragmentActivity.
        FragmentActivity details = (FragmentActivity) start(awaitStart(BaseActivity.class, 5000));
        // The asserts below need the make_read POST, so the test waits for it first.
        settleUntil(() -> requests.contains("POST /2.0/news/make_read 200"), 5000);
        assertTrue(requests.toString(), requests.contains("GET /2.0/news/101 200"));
        NewsDetailsFragment f = find(details.getSupportFragmentManager(), NewsDetailsFragment.class);
        // The body is loaded into binding.fadeAnimator, cast to WebView, with loadDataWithBaseURL;
        // the Robolectric shadow keeps the last such call, so its HTML can be searched without
        // rendering.
        assertTrue(shadowOf((WebView) f.binding.fadeAnimator).getLastLoadDataWithBaseURL().data.contains("for pipe maintenance"));
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/news/make_read 200 {\"ads_ids\":[101]}"));
        // news(101) reads the seed object itself, so a read_by entry holding LOGIN shows that the
        // server side recorded the read, beyond the UI.
        assertTrue("read by the resident in the stand-in", news(101).getAsJsonArray("read_by").toString().contains(LOGIN));
        details.finish();
        settle(500);
        // Item 101 sits at index 0 and must show read on return, with no new list fetch asserted.
        assertEquals("101:read", states(items(list)).get(0));
    }

    /**
     * Plain notifications open their own details screen and post their read status; a news entry
     * goes through push handling instead.
     */
    @Test
    public void notificationHistoryOpensAnItemAndSendsItsStatus() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        // The history URL contains the device id registered for LOGIN, so the test first waits
        // until devices() has that entry.
        settleUntil(() -> devices().containsKey(LOGIN), 10000);
        tap(main, "More");
        tap(main, "Notifications");
        FragmentActivity history = (FragmentActivity) start(awaitStart(BaseActivity.class, 5000));
        NotificationListFragment list = find(history.getSupportFragmentManager(), NotificationListFragment.class);
        settleUntil(() -> list.adapter.items.size() == 3, 10000);
        assertTrue(requests.toString(), requests.contains("GET /2.0/push-history/pushes/" + devices().get(LOGIN) + "/page/1 200"));
        // Of the three entries, the first is new and the third is already read.
        assertTrue(((NotificationItem2) list.adapter.items.get(0)).isNew);
        assertFalse(((NotificationItem2) list.adapter.items.get(2)).isNew);
        // an item of its own kind opens its details
        tap(history, "Water supply notice");
        FragmentActivity details = (FragmentActivity) start(awaitStart(BaseActivity.class, 5000));
        NotificationDetailsFragment f = find(details.getSupportFragmentManager(), NotificationDetailsFragment.class);
        // The details arrive after GET push/id/501, so the text is awaited before it is checked.
        settleUntil(() -> f.binding.contentTV.getText().length() > 0, 5000);
        assertTrue(String.valueOf(f.binding.contentTV.getText()).startsWith("Cold water pressure will be low tonight"));
        assertTrue(requests.toString(), requests.contains("GET /2.0/push-history/push/id/501 200"));
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/push-history/push/status 200 {\"pushes_ids\":[501]}"));
        assertTrue("read in the stand-in", push(501).get("read").getAsBoolean());
        // The list under the details screen updates its row's isNew on its own, possibly later
        // than the POST, hence this separate wait.
        settleUntil(() -> !((NotificationItem2) list.adapter.items.get(0)).isNew, 3000);
        assertFalse("read in the list", ((NotificationItem2) list.adapter.items.get(0)).isNew);
        // a news item's push opens the news item it names
        tap(history, "News: Hot water off on June 17");
        // This entry starts PushHandlingActivity rather than a BaseActivity, and only that start
        // is checked.
        assertNotNull("push handling started", awaitStart(PushHandlingActivity.class, 5000));
    }

    @Test
    public void badgesCountWhatIsUnreadAndFall() throws Exception {
        // Every news item except 101 gets LOGIN in read_by, in a deep copy, so exactly one unread
        // item is left to count.
        JsonObject s = seed.deepCopy();
        for (JsonElement e : s.getAsJsonArray("news")) if (e.getAsJsonObject().get("id").getAsLong() != 101) e.getAsJsonObject().getAsJsonArray("read_by").add(LOGIN);
        serve(s, 0);
        // seed is replaced with the copy passed to serve so that byId lookups read the same
        // object.
        seed = s;
        MainActivity main = mainScreen();
        BottomNavigationView bar = main.getBinding().mainBottomNavigationView;
        // Badge 0 belongs to the first bar item; the wait also covers the push-history amount
        // request, whose answer feeds the More badge.
        settleUntil(() -> bar.getBadge(0) != null && requests.stream().anyMatch(r -> r.startsWith("GET /2.0/push-history/amount/")), 10000);
        assertEquals("unread news of the organization", 1, bar.getBadge(0).getNumber());
        // More is taken as the last menu item, so the lookup holds whatever number of sections the
        // bar shows.
        BadgeDrawable more = bar.getBadge(bar.getMenu().getItem(bar.getMenu().size() - 1).getItemId());
        assertTrue("More shows the unread notifications", more != null && more.isVisible());
        tap(main, "More");
        TextViewProbe row = new TextViewProbe(main, R.id.notificationsSettingItemView);
        // 2 is the unread notification count that the More tab's notifications row should show.
        settleUntil(() -> "2".equals(row.badge()), 5000);
        assertEquals("2", row.badge());
        // reading the last unread news item clears its badge
        tap(main, "News");
        NewsListFragment list = find(main.getSupportFragmentManager(), NewsListFragment.class);
        settleUntil(() -> items(list).size() == 10, 5000);
        tap(main, "Hot water off on June 17");
        start(awaitStart(BaseActivity.class, 5000));
        // After the only unread item is read, the count goes from 1 to 0, and the assert expects
        // the badge gone (null) rather than showing 0.
        settleUntil(() -> bar.getBadge(0) == null, 5000);
        assertNull("no news badge at 0; requests " + requests, bar.getBadge(0));
    }

    @Test
    public void incomingPushShowsANotificationThatOpensTheNewsItem() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        // Pushes are sent only after the device is registered for LOGIN.
        settleUntil(() -> devices().containsKey(LOGIN), 10000);
        deliver("type=announcement.new,lk_ads_id=102,organization_id=3,accounts_id=7,app_source=selratra,title=Courtyard cleaning day,body=Join us");
        Notification n = lastNotification();
        assertNotNull("a notification", n);
        assertEquals("selratra_notification_common", n.getChannelId());
        assertEquals("Courtyard cleaning day", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)));
        // tapping it
        Intent tapped = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(PushHandlingActivity.class.getName(), tapped.getComponent().getClassName());
        start(tapped);
        Intent screen = awaitStart(BaseActivity.class, 5000);
        assertNotNull("the news item opens; requests " + requests, screen);
        // The push with lk_ads_id=102 must become a TypedPayload of type 4 whose NewsDetailsArgs
        // name ads id 102.
        TypedPayload payload = (TypedPayload) screen.getSerializableExtra("extra_payload");
        assertEquals(4, payload.type);
        assertEquals(102, ((NewsDetailsArgs) payload.payload).newsItem.getAdsId());
        FragmentActivity details = (FragmentActivity) start(screen);
        settle(500);
        // The title shown comes from the push's title key; binding.changeDuration is read as a
        // TextView.
        assertEquals("Courtyard cleaning day", String.valueOf(((android.widget.TextView) find(details.getSupportFragmentManager(), NewsDetailsFragment.class).binding.changeDuration).getText()));
        assertTrue(api.log.toString(), api.log.contains("POST /2.0/news/make_read 200 {\"ads_ids\":[102]}"));
    }

    /** A push makes a notification only with a stored session token, a supported type and this app's source. */
    @Test
    public void onlySupportedPushesOfThisAppAfterSignInMakeANotification() throws Exception {
        serve(seed, 0);
        String news = "type=announcement.new,lk_ads_id=102,organization_id=3,accounts_id=7,app_source=selratra";
        // Before sign-in the app stays on the login screen, and the same news push then posts
        // nothing.
        launchApp();
        awaitStart(app.selratra.ru.selratra.presentation.ui.activities.login.LoginActivity.class, 10000);
        deliver(news);
        assertNull("none before sign-in", lastNotification());
        mainScreen();
        // vote.new serves as the unsupported type, with every other key valid.
        deliver("type=vote.new,id=5,organization_id=3,accounts_id=7,app_source=selratra");
        assertNull("none for an unsupported type", lastNotification());
        // Only app_source differs from the supported push, isolating that one check.
        deliver(news.replace("app_source=selratra", "app_source=psk"));
        assertNull("none for another app", lastNotification());
        deliver(news);
        // Nothing was posted before, so a non-null result here comes from this push.
        assertNotNull("one for a supported push of this app", lastNotification());
    }

    /** A receipt push for another account switches to it and opens the receipt of the push's period. */
    @Test
    public void receiptPushSwitchesAccountAndOpensItsPeriod() throws Exception {
        serve(seed, 0);
        mainScreen();
        settleUntil(() -> devices().containsKey(LOGIN), 10000);
        // Cleared so that only calls made while handling this push are checked.
        requests.clear();
        // Organization 4 and account 8 differ from the 3 and 7 of the other pushes, which forces
        // an account switch.
        deliver("type=receipt.new,organization_id=4,accounts_id=8,calculations_period_month=5,calculations_period_year=2024,app_source=selratra");
        // The activity is kept so its prefs can show which organization and account it switched
        // to.
        PushHandlingActivity handling = (PushHandlingActivity) start(shadowOf(lastNotification().contentIntent).getSavedIntent());
        Intent screen = awaitStart(BaseActivity.class, 10000);
        assertNotNull("the receipt opens; requests " + requests, screen);
        assertTrue(requests.toString(), requests.contains("GET /2.0/profile/accounts 200"));
        assertEquals("4", handling.prefs.getOrganizationId());
        assertEquals("8", handling.prefs.getAccountId());
        ReceiptsArgs receipt = (ReceiptsArgs) screen.getParcelableExtra("extra_screen");
        // primaryId carries the period's year (2024) and secondaryId its month (5).
        assertEquals(2024, receipt.primaryId);
        assertEquals(5, receipt.secondaryId);
    }

    /** A request push asks for the request it names; one that can't be had leaves the main screen. */
    @Test
    public void requestPushLoadsItsRequest() throws Exception {
        serve(seed, 0);
        mainScreen();
        settleUntil(() -> devices().containsKey(LOGIN), 10000);
        deliver("type=requests.worker.status,requests_id=77,organization_id=3,accounts_id=7,app_source=selratra");
        start(shadowOf(lastNotification().contentIntent).getSavedIntent());
        assertNotNull("main screen; requests " + requests, awaitStart(MainActivity.class, 5000));
        // The served API answers 404 for request 77; the assert above shows the handling then
        // falls back to MainActivity.
        assertTrue(requests.toString(), requests.contains("GET /2.0/requests/view/77 404"));
    }

    /** A push's section not on the bottom bar opens in the More tab. */
    @Test
    public void metersPushOpensMetersInTheMoreTabWhenNotOnTheBar() throws Exception {
        JsonObject s = seed.deepCopy();
        JsonArray menu = s.getAsJsonArray("organizations").get(0).getAsJsonObject().getAsJsonArray("menu");
        // remove(3) followed by add moves that entry to the end of the organization's menu list.
        menu.add(menu.remove(3)); // meters last
        serve(s, 0);
        MainActivity main = mainScreen();
        settleUntil(() -> devices().containsKey(LOGIN), 10000);
        deliver("type=meter.submit,organization_id=3,accounts_id=7,app_source=selratra");
        start(shadowOf(lastNotification().contentIntent).getSavedIntent());
        settleUntil(() -> find(main.getSupportFragmentManager(), meters.MetersFragment.class) != null, 5000);
        BottomNavigationView bar = main.getBinding().mainBottomNavigationView;
        // Opening a section off the bar must select the last item, More.
        assertEquals("More selected", bar.getMenu().getItem(bar.getMenu().size() - 1).getItemId(), bar.getSelectedItemId());
        assertTrue("meters shown", find(main.getSupportFragmentManager(), meters.MetersFragment.class).isVisible());
    }

    /** "Choose all N" in selection mode loads the news not loaded yet from their page on, all chosen. */
    @Test
    public void choosingAllLoadsTheRestFromTheirPage() throws Exception {
        serve(seed, 0);
        MainActivity main = mainScreen();
        NewsListFragment list = find(main.getSupportFragmentManager(), NewsListFragment.class);
        settleUntil(() -> items(list).size() == 10, 10000);
        // A long click on the first row's container enters selection mode.
        list.binding.contentNewsItemListView.getListView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.containerContentVG).performLongClick();
        settle(300);
        tap(main, main.getString(R.string.action_choose_all));
        // The second tap hits the confirm label formatted with the total 12, ten loaded plus two
        // not yet loaded.
        tap(main, main.getString(R.string.action_choose_formatted, 12));
        settleUntil(() -> items(list).size() == 12, 5000);
        // from-page/2 fetches the remaining news from page 2 on in a single request.
        assertTrue(requests.toString(), requests.contains("GET /2.0/news_list/from-page/2 200"));
        assertTrue("all chosen", items(list).stream().allMatch(i -> i.isChecked));
    }

    // --- helpers

    /** The badge text of a More row (SettingItemView's badgeTV), or null when hidden. */
    private static final class TextViewProbe {
        final Activity a;
        final int id;
        TextViewProbe(Activity a, int id) { this.a = a; this.id = id; }
        /**
         * Returns null when the row is not found, has no badgeTV, or its badge is not VISIBLE.
         */
        String badge() {
            View row = a.findViewById(id);
            android.widget.TextView t = row == null ? null : row.findViewById(R.id.badgeTV);
            return t == null || t.getVisibility() != View.VISIBLE ? null : String.valueOf(t.getText());
        }
    }

    /** Hands a push with these data keys to the app's messaging service, as FCM does. */
    private static void deliver(String keyValues) throws InterruptedException {
        Map<String, String> data = new LinkedHashMap<>();
        // Each pair is split at its first '=', so a value may hold '=' but not ',';
        // "title=A,body=B" gives {title=A, body=B}.
        for (String kv : keyValues.split(",")) data.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        // setupService creates the service through Robolectric, and onMessageReceived is called on
        // it directly with a RemoteMessage built from the map.
        Robolectric.setupService(AppFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app").setData(data).build());
        // Gives the service's work time to post a notification before callers check.
        settle(200);
    }

    private static Notification lastNotification() {
        List<Notification> all = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Returns the last entry of the shadow's list, or null when nothing has been posted.
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    @SuppressWarnings("unchecked")
    private static List<NewsItem2> items(NewsListFragment list) {
        // The cast through List<?> views the adapter's items as List<NewsItem2>; an element of
        // another type fails only when it is read.
        return (List<NewsItem2>) (List<?>) list.binding.contentNewsItemListView.getAdapter().items;
    }

    private static List<String> states(List<NewsItem2> items) {
        List<String> out = new ArrayList<>();
        // isNotRead true on news 101 gives "101:unread", false gives "101:read".
        for (NewsItem2 i : items) out.add(i.newsId + (i.isNotRead ? ":unread" : ":read"));
        return out;
    }

    private JsonObject news(long id) { return byId("news", id); }

    private JsonObject push(long id) { return byId("pushes", id); }

    /** The stand-in's state: it keeps the seed object it was given. */
    private JsonObject byId(String key, long id) {
        // A linear search by id; an absent id fails the test with the key and id as its message.
        for (JsonElement e : seed.getAsJsonArray(key)) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        throw new AssertionError(key + " " + id);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        // Depth-first through each fragment and its child fragments, returning the first match in
        // getFragments order, or null.
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return (T) f;
            T in = find(f.getChildFragmentManager(), cls);
            if (in != null) return in;
        }
        return null;
    }
}
