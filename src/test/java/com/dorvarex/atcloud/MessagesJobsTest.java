/*
 * Drives the app under Robolectric to check messages to participants, the attendance notification
 * channel, per-instance notification work and event deletion. setUp swaps in a WorkManager that
 * runs work inline with the app's own configuration, registers a fake mail activity for mailto
 * SENDTO intents, and signs in. Each test then writes Firestore documents with put, mostly through
 * seedEvent, and calls start() to launch NavigationMainActivity. It steers the screens with
 * toolbarMenu, shown, row and popupWindowItem, which search the view tree depth-first. Results are
 * read from dialog texts, started intents, the WorkManager database, posted notifications and
 * Firestore.
 */
package com.dorvarex.atcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import app.intent.DateUtilsKt;
import com.dorvarex.atcloud.app.NavigationMainActivity;
import com.dorvarex.atcloud.application.ATCApplication;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.joda.time.LocalDateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Jobs J77-J81 and J87-J90: messages to participants, instance notifications and the remove-event worker. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {
    /**
     * Seeded as the name of e1, tapped as card text by openEvent, and expected as the mail subject
     * in j80 and j81.
     */
    private static final String EVENT = "Choir";
    /**
     * setUp casts this to ATCApplication, so the test application must be that type or setUp fails
     * with a ClassCastException.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start() and, in j89, by TestApp.start with the tap intent; the helpers that read it
     * only work after one of these has run.
     */
    private NavigationMainActivity activity;

    @Before
    public void setUp() {
        // WorkManager with the app's own configuration (its Hilt worker factory), run in place on an in-memory
        // database, as work-testing's WorkManagerTestInitHelper sets it up.
        Configuration config = new Configuration.Builder(((ATCApplication) app).getWorkManagerConfiguration())
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate replaces the instance that WorkManagerImpl.getInstance returns, so the app's
        // scheduling and scheduled() both use this inline instance; it has to be in place before
        // start() launches the activity.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        // a mail app on the device
        ComponentName mailApp = new ComponentName("com.example.mail", "com.example.mail.Compose");
        // An implicit SENDTO intent with a mailto URI resolves only to an activity whose filter
        // has this action, the default category and the mailto scheme.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        // The activity is registered first so that the filter can be attached to it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailApp, filter);
        // Runs before every test seeds data, so the owner that seedEvent writes is TestApp.uid()
        // of the signed-in user.
        TestApp.signIn();
    }

    @Test
    public void j77_messageAllParticipantsOfAllEvents() {
        seedEvent(DateUtilsKt.formatDateTime(new LocalDateTime().plusDays(2)));
        // A second own event adds Eve, who has only a phone, for four participants over both
        // events: phones for Bob, Cid and Eve, and mail for Ann and Cid.
        put("events/e2", map("owner", TestApp.uid(), "name", "Band", "color", 1, "startDate", "202001010000", "endDate", "209912310000"));
        put("events/e2/participants/q1", participant("Eve", "", "0633"));
        start();
        menu(R.id.send_message);
        // Before any channel is tapped, the count equals the three phone holders.
        assertTrue(TestApp.text(activity, "3 of 4 participants will receive this message") != null);
        TestApp.click(activity, "E-mail");
        // With E-mail chosen only Ann and Cid qualify, so the count becomes 2 of 4.
        assertTrue(TestApp.text(activity, "2 of 4 participants will receive this message") != null);
        // The absent/sick filter is not offered when the message goes to all events.
        assertNull(TestApp.text(activity, "Absent, sick"));
    }

    @Test
    public void j78_messageOneEventsParticipants() {
        seedEvent(DateUtilsKt.formatDateTime(new LocalDateTime().plusDays(2)));
        start();
        openEvent();
        menu(R.id.send_message);
        // Only e1 counts here: Bob and Cid have phones and Ann has none, so 2 of 3.
        assertTrue(TestApp.text(activity, "2 of 3 participants will receive this message") != null);
        assertNull(TestApp.text(activity, "Absent, sick"));
    }

    @Test
    public void j79_messageAnInstancesParticipants() {
        seedEvent(DateUtilsKt.formatDateTime(new LocalDateTime().plusDays(2)));
        start();
        openEvent();
        // The first shown overflow button in the event view belongs to the card of i1, the only
        // instance; its menu opens as a list in a popup window, hence popupWindowItem rather than
        // menu().
        shown(activity.getWindow().getDecorView(), R.id.overflowButton).performClick();
        popupWindowItem(R.id.send_message);
        // phone: Bob (sick) and Cid (not registered); Ann is present but has no phone
        assertTrue(TestApp.text(activity, "2 of 3 participants will receive this message") != null);
        // The filter keeps only participants marked absent or sick on i1, which leaves Bob, so the
        // count drops to 1 of 3.
        TestApp.click(activity, "Absent, sick");
        assertTrue(TestApp.text(activity, "1 of 3 participants will receive this message") != null);
    }

    @Test
    public void j80_messageOneParticipant() {
        seedEvent(DateUtilsKt.formatDateTime(new LocalDateTime().plusDays(2)));
        start();
        openEvent();
        // Clicks the card that holds the first overflow button, which opens instance i1 with its
        // participant rows.
        row(shown(activity.getWindow().getDecorView(), R.id.overflowButton)).performClick();
        TestApp.idle();
        // Ann's row overflow opens an android.widget.PopupMenu; its item listener is called
        // directly through the shadow instead of clicking a rendered item.
        row(TestApp.text(activity, "Ann")).findViewById(R.id.overflowButton).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.send_message));
        TestApp.idle();
        // Ann has a mail address only: the mail app opens at once, the event name as subject
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:ann@example.com?subject=Choir&body=", mail.getDataString());
    }

    @Test
    public void j81_chooseChannelAndSend() {
        seedEvent(DateUtilsKt.formatDateTime(new LocalDateTime().plusDays(2)));
        // Dan has a mail value with no @ and no phone, so he counts toward mail recipients but is
        // dropped when the mail is sent.
        put("events/e1/participants/p4", participant("Dan", "dan-at-home", ""));
        start();
        openEvent();
        menu(R.id.send_message);
        TestApp.click(activity, "SMS");
        TestApp.click(activity, "OK");
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // Only Bob and Cid have phones; the regex accepts either order because the test does not
        // fix the order of recipients.
        assertTrue(sms.getDataString().matches("sms:(0611;0622|0622;0611)"));

        menu(R.id.send_message);
        TestApp.click(activity, "E-mail");
        // Ann, Cid and Dan have non-empty mail values, so 3 of 4 are counted even though Dan's
        // address is rejected later.
        assertTrue(TestApp.text(activity, "3 of 4 participants will receive this message") != null);
        TestApp.click(activity, "OK");
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertTrue(mail.getDataString().matches("mailto:(ann@example.com,cid@example.com|cid@example.com,ann@example.com)\\?subject=Choir&body="));
        // Dan's value is left out of the mailto list and reported in a toast.
        assertEquals("Invalid mail addresses (Dan), skipped.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j87_notificationChannel() {
        start();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The channel may only exist after more idling, so the test idles up to 40 times before it
        // checks.
        for (int i = 0; i < 40 && manager.getNotificationChannel("Attendance Notifications Channel") == null; i++) {
            TestApp.idle();
        }
        NotificationChannel channel = manager.getNotificationChannel("Attendance Notifications Channel");
        assertNotNull(channel);
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());
    }

    @Test
    public void j88_scheduleInstanceNotifications() throws Exception {
        // Seconds and millis are zeroed because the seeded date strings carry minutes only, so the
        // stored start equals this value exactly.
        LocalDateTime start = new LocalDateTime().plusDays(2).withSecondOfMinute(0).withMillisOfSecond(0);
        seedEvent(DateUtilsKt.formatDateTime(start));
        // This 2020 instance has already passed; exactly one work item is expected, so it must not
        // be scheduled.
        put("events/e1/instances/i0", map("startDateTime", "202001010900", "endDateTime", "202001011000", "note", ""));
        start();
        List<WorkInfo> work = scheduled();
        // Work may only be enqueued after more idling, so up to 40 idle rounds are allowed before
        // the list is checked.
        for (int i = 0; i < 40 && work.isEmpty(); i++) {
            TestApp.idle();
            work = scheduled();
        }
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
        // the alert waits until the instance starts
        long delay = WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao()
                .getWorkSpec(work.get(0).getId().toString()).initialDelay;
        // Worked bound: at 10:15:42 the start becomes 10:15:00 two days later, a delay of 47 h 59
        // min 18 s minus the time until enqueueing, which fits (47 h, 48 h] unless more than an
        // hour passes.
        assertTrue(delay > 47 * 3600_000L && delay <= 48 * 3600_000L);
    }

    @Test
    public void j89_postInstanceNotification() throws Exception {
        // an instance that starts within the minute, so its notification is due at once
        long toNextMinute = 60_000 - System.currentTimeMillis() % 60_000;
        // With under 15 s left in the minute, the test sleeps past the boundary so the instance
        // start stays at least about 15 s ahead; e.g. at 10:15:50 it sleeps 10.5 s and next
        // becomes 10:17:00, 59.5 s away.
        if (toNextMinute < 15_000) {
            Thread.sleep(toNextMinute + 500);
        }
        LocalDateTime next = new LocalDateTime().plusMinutes(1).withSecondOfMinute(0).withMillisOfSecond(0);
        seedEvent(DateUtilsKt.formatDateTime(next));
        start();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The notification may only be posted after more idling, so the test idles up to 40 times.
        for (int i = 0; i < 40 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            TestApp.idle();
        }
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Tap to register attendance", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        // The content intent carries the keys of the seeded event e1 and its instance i1.
        assertEquals("e1", tap.getStringExtra("event_key"));
        assertEquals("i1", tap.getStringExtra("instance_key"));
        // the tap opens the register screen of that instance
        activity = TestApp.start(tap);
        assertEquals(R.id.registerAttendanceFragment, NavHostFragment.findNavController(
                activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getCurrentDestination().getId());
    }

    @Test
    public void j90_removeAnEventsData() {
        seedEvent(DateUtilsKt.formatDateTime(new LocalDateTime().plusDays(2)));
        start();
        openEvent();
        menu(R.id.event_delete);
        TestApp.click(activity, "OK");
        // Idles so the deletion finishes before Firestore is read.
        TestApp.idle();
        assertNull(TestApp.doc("events/e1"));
        for (String sub : new String[] {"participants", "instances", "attendances"}) {
            // Each query is idled before getResult, which throws on a Task that has not completed.
            Task<QuerySnapshot> left = FirebaseFirestore.getInstance().collection("events").document("e1").collection(sub).get();
            TestApp.idle();
            // The subcollection name is the assertion message, so a failure shows which one still
            // has documents.
            assertEquals(sub, 0, left.getResult().size());
        }
    }

    /** An own event with three participants (mail only, phone only, both) and one instance with their attendances. */
    private void seedEvent(String instanceStart) {
        put("events/e1", map("owner", TestApp.uid(), "name", EVENT, "color", 0, "startDate", "202001010000", "endDate", "209912310000"));
        put("events/e1/participants/p1", participant("Ann", "ann@example.com", ""));
        put("events/e1/participants/p2", participant("Bob", "", "0611"));
        put("events/e1/participants/p3", participant("Cid", "cid@example.com", "0622"));
        // The instance ends one hour after it starts, computed by parsing the given start and
        // formatting it again.
        String end = DateUtilsKt.formatDateTime(DateUtilsKt.parseDateTime(instanceStart).plusHours(1));
        put("events/e1/instances/i1", map("startDateTime", instanceStart, "endDateTime", end, "note", ""));
        // These statuses stand for Ann present, Bob sick and Cid not registered, as j79 relies on.
        put("events/e1/attendances/a1", map("participantKey", "p1", "instanceKey", "i1", "status", 1));
        put("events/e1/attendances/a2", map("participantKey", "p2", "instanceKey", "i1", "status", 4));
        put("events/e1/attendances/a3", map("participantKey", "p3", "instanceKey", "i1", "status", 0));
    }

    private static Map<String, Object> participant(String name, String mail, String telephone) {
        // Every participant is active from 2020 with no leave date; an empty mail or telephone
        // means that channel is missing, as in Ann's case in j79.
        return map("name", name, "nameLowercase", name.toLowerCase(), "mail", mail, "telephone", telephone,
                "active", true, "startDate", "202001010000", "leaveDate", "");
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        // Reads alternating key/value pairs; an odd count throws ArrayIndexOutOfBoundsException, a
        // non-String key throws ClassCastException, and a repeated key keeps its last value.
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private static void put(String path, Map<String, Object> fields) {
        // Paths alternate collection and document segments and need an even count; e.g.
        // events/e1/participants/p1 walks collection events, document e1, collection participants,
        // document p1.
        String[] p = path.split("/");
        com.google.firebase.firestore.DocumentReference ref = FirebaseFirestore.getInstance().collection(p[0]).document(p[1]);
        for (int i = 2; i < p.length; i += 2) {
            ref = ref.collection(p[i]).document(p[i + 1]);
        }
        // set replaces the whole document; the returned Task is not awaited here.
        ref.set(fields);
    }

    private void start() {
        // Every test calls this after seeding, so the activity starts with the documents already
        // written.
        activity = TestApp.start(null);
    }

    /** Dashboard "Select event", then the event's card. */
    private void openEvent() {
        activity.findViewById(R.id.buttonSelectEvent).performClick();
        TestApp.idle();
        TestApp.click(activity, EVENT);
    }

    /** Picks an item of the shown toolbar's menu. */
    private void menu(int id) {
        // Searches the whole window, so the toolbar of whichever screen is shown supplies the
        // item.
        Menu menu = toolbarMenu(activity.getWindow().getDecorView(), id);
        assertNotNull("no toolbar item " + id, menu);
        // Runs the item as if the user had picked it, then idles so the resulting dialog or screen
        // is ready.
        menu.performIdentifierAction(id, 0);
        TestApp.idle();
    }

    private static Menu toolbarMenu(View view, int id) {
        // Hidden subtrees are pruned, so a toolbar of a screen that is not on view is never
        // chosen.
        if (!view.isShown()) {
            return null;
        }
        // Both the appcompat and the platform Toolbar are checked; a toolbar whose menu lacks the
        // id is passed over and its children are still searched.
        Menu menu = view instanceof androidx.appcompat.widget.Toolbar ? ((androidx.appcompat.widget.Toolbar) view).getMenu()
                : view instanceof android.widget.Toolbar ? ((android.widget.Toolbar) view).getMenu() : null;
        if (menu != null && menu.findItem(id) != null) {
            return menu;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Menu found = toolbarMenu(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view with this id (the first card's or row's control). */
    private static View shown(View view, int id) {
        // Pre-order and depth-first: the first match in child order wins, and hidden branches are
        // skipped.
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (card) that holds this view. */
    private static View row(View inRow) {
        assertNotNull(inRow);
        View row = inRow;
        // Stops at the view whose parent is the RecyclerView, which is the row; for a view outside
        // any RecyclerView the climb ends in an exception instead of a result.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Picks an item of the popup menu now shown (an appcompat PopupMenu shows as a list in a popup window). */
    private void popupWindowItem(int id) {
        // Robolectric records the last PopupWindow shown on the application shadow; the item list
        // inside it is found by findList.
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        ListView list = findList(window.getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Items are matched by menu item id; performItemClick with a null view still passes
            // the position and id to the list's item click listener.
            if (item instanceof android.view.MenuItem && ((android.view.MenuItem) item).getItemId() == id) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                TestApp.idle();
                return;
            }
        }
        // Reached only when no list item has the id.
        throw new AssertionError("no popup item " + id);
    }

    private static ListView findList(View view) {
        // Returns the first ListView in depth-first order, or null if there is none; unlike shown,
        // it does not check visibility.
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<WorkInfo> scheduled() throws Exception {
        // Reads the work tagged INSTANCE_NOTIFICATIONS; get() blocks until the query's future
        // completes.
        return WorkManagerImpl.getInstance(app).getWorkInfosByTag("INSTANCE_NOTIFICATIONS").get();
    }
}
