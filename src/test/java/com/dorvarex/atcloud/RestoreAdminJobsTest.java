/*
 * Robolectric tests that start the app from scratch and check backup restore, migration from the
 * Realtime Database, the admin console, subscriptions and ad display. Data is seeded directly: a
 * zip archive in the cache directory for restore, Realtime Database nodes for migration, Firestore
 * user documents for the console, and purchases handed to the app's BillingRepository for billing.
 * Much of this work finishes asynchronously, so tests poll with waitFor(), which advances the main
 * looper and sleeps briefly until a condition holds. The class keeps no fields, and every helper
 * is static.
 */
package com.dorvarex.atcloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import app.billing.BillingRepository;
import app.core.common.utils.MailCrypto;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.dorvarex.atcloud.app.NavigationMainActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Backup restore, legacy migration, admin console, subscriptions and ads gating, each driven from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RestoreAdminJobsTest {

    /**
     * One event (id 1) with instance 10 on 2020-03-04 at 18:00, participants 100 and 101, and one
     * attendance linking 100 to instance 10 as status 1, late, note "bus". Participant 100's id
     * matches the "100.png" thumbnail that pickBackup() always adds.
     */
    private static final String BACKUP = "{\"events\":[{\"id\":1,\"name\":\"Choir\",\"description\":\"Tuesday choir\"}],"
            + "\"instances\":[{\"id\":10,\"event_id\":1,\"year\":2020,\"month\":3,\"day\":4,\"hour\":18,\"minute\":0}],"
            + "\"participation\":[{\"id\":100,\"event_id\":1,\"name\":\"Ann Lee\",\"company\":\"Acme\",\"job_title\":\"Alto\",\"email\":\"ann@x.org\"},"
            + "{\"id\":101,\"event_id\":1,\"name\":\"Bob Ray\"}],"
            + "\"attendance\":[{\"id\":1000,\"participant_id\":100,\"instance_id\":10,\"status\":1,\"isLate\":true,\"note\":\"bus\"}]}";

    // ---- backup restore

    @Test
    public void openBackupFile() throws Exception {
        NavigationMainActivity a = openBackup();
        RecyclerView list = a.findViewById(R.id.recycler);
        View row = list.getChildAt(0);
        assertEquals("Choir", text(row, R.id.textViewEventName));
        // The row counts two participants and one instance, as in BACKUP.
        assertEquals("2", text(row, R.id.textViewNrOfParticipants));
        assertEquals("1", text(row, R.id.textViewNrOfInstances));
        // Opening the archive unpacks the thumbnail into the app's files directory under its entry
        // name.
        assertTrue(new File(a.getFilesDir(), "100.png").exists());
    }

    @Test
    public void openFileWithoutBackupData() throws Exception {
        // Collects exceptions that reach the default handler from any thread, so a crash in
        // background parsing fails the test instead of passing unseen.
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            NavigationMainActivity a = pickBackup(null);
            TestApp.idle();
            // An archive without data keeps the app on the parse screen.
            assertEquals(R.id.parseAndSelectEvents, nav(a).getCurrentDestination().getId());
        } finally {
            // Restored in finally, so the handler swap cannot outlast this test even when an
            // assertion fails.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void selectBackupEvents() throws Exception {
        NavigationMainActivity a = openBackup();
        View fab = a.findViewById(R.id.fab);
        // The button stays hidden until at least one event is selected.
        assertFalse(fab.isShown());
        TestApp.click(a, "Choir");
        assertTrue(fab.isShown());
        shadowOf(a).clickMenuItem(R.id.de_select_all);
        TestApp.idle();
        assertFalse(fab.isShown());
        shadowOf(a).clickMenuItem(R.id.select_all);
        TestApp.idle();
        fab.performClick();
        assertEquals(R.id.restoreFragment, nav(a).getCurrentDestination().getId());
        // The restore screen receives the selected event ids; BACKUP holds only id 1.
        long[] ids = nav(a).getBackStackEntry(R.id.restoreFragment).getArguments().getLongArray("selectedEventIdList");
        assertEquals(1, ids.length);
        assertEquals(1L, ids[0]);
    }

    @Test
    public void restoreSelectedEvents() throws Exception {
        NavigationMainActivity a = openBackup();
        TestApp.click(a, "Choir");
        a.findViewById(R.id.fab).performClick();
        // Waits for the success title, then below for the written event and the return to the
        // event selection screen.
        waitFor(() -> TestApp.text(a, a.getString(R.string.title_import_successful)) != null);
        String uid = TestApp.uid();
        waitFor(() -> docs("events", "owner", uid).size() == 1 && nav(a).getCurrentDestination().getId() == R.id.selectOrCreateEventFragment);
        Map<String, Object> event = docs("events", "owner", uid).get(0);
        assertEquals("Choir", event.get("name"));
        assertEquals("Tuesday choir", event.get("description"));
        // docs() adds each document's id under "id", which builds the paths of its subcollections.
        String base = "events/" + event.get("id");
        Map<String, Map<String, Object>> people = new HashMap<>();
        // Keyed by name, so participants sharing a name would collapse into one entry; the size
        // check expects both.
        for (Map<String, Object> p : docs(base + "/participants", null, null)) {
            people.put((String) p.get("name"), p);
        }
        assertEquals(2, people.size());
        assertEquals("Acme", people.get("Ann Lee").get("company"));
        assertEquals("Alto", people.get("Ann Lee").get("jobtitle"));
        String thumb = (String) people.get("Ann Lee").get("thumbnailRef");
        // The thumbnail is uploaded under participant_thumbnails using the new participant's
        // thumbnailRef, read with a 1000-byte cap.
        Task<byte[]> bytes = FirebaseStorage.getInstance().getReference().child("participant_thumbnails/" + thumb).getBytes(1000);
        waitFor(bytes::isComplete);
        assertEquals(3, bytes.getResult().length);
        List<Map<String, Object>> instances = docs(base + "/instances", null, null);
        assertEquals(1, instances.size());
        // Year, month, day, hour and minute 2020/3/4 18:00 become "202003041800". The end is two
        // hours later, "202003042000".
        assertEquals("202003041800", instances.get(0).get("startDateTime"));
        assertEquals("202003042000", instances.get(0).get("endDateTime"));
        List<Map<String, Object>> attendances = docs(base + "/attendances", null, null);
        assertEquals(1, attendances.size());
        // Firestore returns whole numbers as Long, hence 1L.
        assertEquals(1L, attendances.get(0).get("status"));
        assertEquals("bus", attendances.get(0).get("note"));
        assertEquals(true, attendances.get(0).get("late"));
        // The old numeric ids 100 and 10 are replaced by the new document ids of the participant
        // and the instance.
        assertEquals(people.get("Ann Lee").get("id"), attendances.get(0).get("participantKey"));
        assertEquals(instances.get(0).get("id"), attendances.get(0).get("instanceKey"));
        // The unpacked thumbnail is gone from the files directory after the restore.
        assertFalse(new File(a.getFilesDir(), "100.png").exists());
    }

    // ---- legacy migration

    @Test
    public void migrateLegacyProfile() {
        // The legacy user owns no events, so only the profile is migrated.
        String uid = legacyUser(Collections.emptyMap());
        NavigationMainActivity a = TestApp.start(null);
        // The migrated profile is written asynchronously; the wait lasts until the Firestore user
        // document exists and the main screen is shown.
        waitFor(() -> TestApp.doc("users/" + uid) != null && nav(a).getCurrentDestination().getId() == R.id.mainFragment);
        Map<String, Object> user = TestApp.doc("users/" + uid);
        // The mail is stored encrypted, exactly as in the legacy node.
        assertEquals(MailCrypto.encrypt("local.user@example.com"), user.get("mail"));
        assertEquals("201901010000", user.get("dateOfFirstUse"));
        // vip comes from the vipUsers entry keyed by the encrypted mail, which legacyUser()
        // writes.
        assertEquals(true, user.get("vip"));
        assertEquals(true, user.get("appRateOk"));
        assertEquals(true, user.get("prefLateRegistration"));
        assertEquals("Migration finished successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void migrateLegacyEvents() {
        // The user owns legacy event "k1", which is written below under events/k1.
        String uid = legacyUser(Collections.singletonMap("k1", true));
        Map<String, Object> info = new HashMap<>();
        info.put("name", "Old club");
        info.put("color", 2);
        info.put("owner", uid);
        info.put("startDate", "201801010000");
        info.put("endDate", "202101010000");
        Map<String, Object> event = new HashMap<>();
        event.put("generalInfo", info);
        // p2 has no "active" field.
        event.put("participants", map("p1", map("name", "Cy Dee", "active", true), "p2", map("name", "Di Eve")));
        event.put("instances", map("i1", map("startDateTime", "201905051000", "endDateTime", "201905051200", "note", "n")));
        event.put("attendances", map("a1", map("participantKey", "p1", "instanceKey", "i1", "status", 2, "note", "ill")));
        FirebaseDatabase.getInstance().getReference().child("events/k1").setValue(event);
        NavigationMainActivity a = TestApp.start(null);
        waitFor(() -> docs("events", "owner", uid).size() == 1 && nav(a).getCurrentDestination().getId() == R.id.mainFragment);
        Map<String, Object> migrated = docs("events", "owner", uid).get(0);
        assertEquals("Old club", migrated.get("name"));
        // The color 2 reads back as a Long.
        assertEquals(2L, migrated.get("color"));
        String base = "events/" + migrated.get("id");
        Map<String, String> names = new HashMap<>();
        for (Map<String, Object> p : docs(base + "/participants", null, null)) {
            names.put((String) p.get("id"), (String) p.get("name"));
            // Every migrated participant gets the event's end date, "202101010000", as its leave
            // date.
            assertEquals("202101010000", p.get("leaveDate"));
        }
        assertEquals(2, names.size());
        List<Map<String, Object>> instances = docs(base + "/instances", null, null);
        assertEquals("201905051000", instances.get(0).get("startDateTime"));
        Map<String, Object> statusByName = new HashMap<>();
        for (Map<String, Object> att : docs(base + "/attendances", null, null)) {
            // Every attendance points at the single migrated instance. Di Eve had none in the
            // legacy data, yet the expected map gives her status 0, so the migration creates one
            // for her.
            assertEquals(instances.get(0).get("id"), att.get("instanceKey"));
            statusByName.put(names.get((String) att.get("participantKey")), att.get("status"));
        }
        assertEquals(map("Cy Dee", 2L, "Di Eve", 0L), statusByName);
    }

    // ---- admin console

    @Test
    public void openAdminConsole() {
        NavigationMainActivity a = openConsole();
        assertTrue(log(a).contains("Ready for us, running in production!"));
    }

    @Test
    public void lookUpUser() {
        NavigationMainActivity a = openConsole();
        // An unknown mail produces only a toast.
        search(a, "nobody@x.org");
        assertEquals("User not found", ShadowToast.getTextOfLatestToast());
        user("u2", "someone@x.org");
        search(a, "someone@x.org");
        assertTrue(log(a), log(a).contains("--- User ID is u2"));
        assertTrue(log(a), log(a).contains("--- User details for someone@x.org"));
        assertTrue(log(a), log(a).contains(" - VIP: true"));
        // Clear empties both the log and the mail input.
        a.findViewById(R.id.buttonClear).performClick();
        assertEquals("", log(a));
        assertEquals("", ((EditText) a.findViewById(R.id.mail)).getText().toString());
    }

    @Test
    public void perEventConsistencyReport() {
        NavigationMainActivity a = openConsole();
        user("u2", "someone@x.org");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The event of user u2 has two participants and one instance, so 2 × 1 = 2 attendances are
        // expected, but only one exists.
        db.collection("events").document("e1").set(map("owner", "u2", "name", "Chess"));
        db.collection("events/e1/participants").document("p1").set(map("name", "Ann"));
        db.collection("events/e1/participants").document("p2").set(map("name", "Bob"));
        db.collection("events/e1/instances").document("i1").set(map("startDateTime", "202001010900"));
        db.collection("events/e1/attendances").document("a1").set(map("participantKey", "p1", "instanceKey", "i1", "status", 1));
        search(a, "someone@x.org");
        // The report is built asynchronously; "DONE" marks its end.
        waitFor(() -> log(a).contains("DONE"));
        String log = log(a);
        assertTrue(log, log.contains("  - Event (0): Chess"));
        assertTrue(log, log.contains("---expected attendance (p * i) : 2"));
        assertTrue(log, log.contains("---real attendance             : 1"));
        assertTrue(log, log.contains("usage: 100%"));
    }

    // ---- subscriptions, billing and ads

    @Test
    public void subscriptionList() {
        NavigationMainActivity a = openSubscriptions(null);
        RecyclerView list = a.findViewById(R.id.recycler);
        // The adapter holds eight entries, even though only the laid-out rows can be read through
        // getChildAt().
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(a.getString(R.string.title_basic_subscription), text(list.getChildAt(0), R.id.textViewTitle));
        // With an empty price argument the label reads as the bare billing period.
        assertEquals(a.getString(R.string.title_price_billed_monthly, ""), text(list.getChildAt(0), R.id.textViewPrice));
        assertEquals(a.getString(R.string.title_price_billed_annually, ""), text(list.getChildAt(1), R.id.textViewPrice));
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.vipCrown).getVisibility());
        // getChildAt() indexes only the rows laid out on screen, so the list is scrolled to
        // position 2 before that plan's title is searched.
        list.scrollToPosition(2);
        TestApp.idle();
        assertNotNull(TestApp.text(a, a.getString(R.string.title_full_subscription)));
    }

    @Test
    public void buyOrChangePlan() {
        NavigationMainActivity a = openSubscriptions("basic_subscription_1");
        RecyclerView list = a.findViewById(R.id.recycler);
        // Child 1 is a plan other than the active basic one.
        list.getChildAt(1).performClick();
        TestApp.idle();
        // the stand-in's purchase sheet ends unpaid: the plan stays as it was
        assertEquals(Collections.singletonList("basic_subscription_1"), a.billingRepository.getActiveSkuLiveData().getValue());
        // The purchase list still holds only the purchase from buy().
        assertEquals(1, a.billingRepository.getPurchases().size());
        // No store page is opened for a plan change.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void manageActivePlan() {
        NavigationMainActivity a = openSubscriptions("basic_subscription_1");
        RecyclerView list = a.findViewById(R.id.recycler);
        // Clicking the active plan opens a store page for that SKU through ACTION_VIEW.
        list.getChildAt(0).performClick();
        Intent store = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString(), store.getDataString().endsWith("&sku=basic_subscription_1"));
    }

    @Test
    public void applyPurchasesTier() {
        // Ads are switched on before start, so the check below shows the purchase is what hides
        // them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("DISPLAY_ADS", true).apply();
        NavigationMainActivity a = TestApp.startSignedIn();
        // An unacknowledged yearly purchase of the full plan.
        buy(a, "full_subscription_yearly_1", false);
        TestApp.click(a, a.getString(R.string.title_select_event));
        assertEquals(View.GONE, a.findViewById(R.id.adView).getVisibility());
        assertEquals(Collections.singletonList("full_subscription_yearly_1"), a.billingRepository.getActiveSkuLiveData().getValue());
    }

    @Test
    public void adsGating() {
        TestApp.signIn();
        // A user document with vip true exists for the signed-in user, yet the assertions below
        // expect ads to stay on.
        user(TestApp.uid(), "local.user@example.com");
        NavigationMainActivity a = TestApp.start(null);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(a).getBoolean("DISPLAY_ADS", false));
        TestApp.click(a, a.getString(R.string.title_select_event));
        assertEquals(View.VISIBLE, a.findViewById(R.id.adView).getVisibility());
    }

    // ---- helpers

    private static NavigationMainActivity openBackup() throws Exception {
        NavigationMainActivity a = pickBackup(BACKUP);
        // Parsing the archive is asynchronous; the event's row showing up marks its end.
        waitFor(() -> TestApp.text(a, "Choir") != null);
        return a;
    }

    /** Picks a backup archive holding data, when given, and one thumbnail. */
    private static NavigationMainActivity pickBackup(String data) throws Exception {
        // Always the same path, so each call overwrites the previous archive.
        File zip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "backup.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            if (data != null) {
                // The JSON goes into the "gson_data" entry, UTF-8 encoded, only when data is
                // given; null builds an archive with the thumbnail alone.
                out.putNextEntry(new ZipEntry("gson_data"));
                out.write(data.getBytes("UTF-8"));
            }
            // The three-byte thumbnail is always added.
            out.putNextEntry(new ZipEntry("100.png"));
            out.write(new byte[] {1, 2, 3});
        }
        NavigationMainActivity a = TestApp.startSignedIn();
        androidx.appcompat.widget.Toolbar toolbar = a.findViewById(R.id.defaultOverviewToolbar);
        // The import item must start a content picker, which is answered with the archive's URI.
        // The method does not idle afterwards, so callers wait for the results themselves.
        toolbar.getMenu().performIdentifierAction(R.id.import_backup, 0);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        return a;
    }

    /** A signed-in user that only the legacy Realtime Database knows, listed as VIP. */
    private static String legacyUser(Map<String, Boolean> ownedEvents) {
        TestApp.signIn();
        String uid = TestApp.uid();
        // The encrypted mail is both the profile's mail field and the key of the vipUsers entry.
        String mail = MailCrypto.encrypt("local.user@example.com");
        FirebaseDatabase.getInstance().getReference().child("users/" + uid).setValue(map("mail", mail, "dateOfFirstUse", "201901010000",
                "appRateOk", true, "prefLateRegistration", true, "ownedEvents", ownedEvents));
        FirebaseDatabase.getInstance().getReference().child("vipUsers/" + mail).setValue("yes");
        return uid;
    }

    private static void user(String uid, String mail) {
        // Stores the mail encrypted, with vip and admin set, plus fixed first-use and last-use
        // dates.
        FirebaseFirestore.getInstance().collection("users").document(uid).set(map("mail", MailCrypto.encrypt(mail),
                "vip", true, "dateOfFirstUse", "201901010000", "dateOfLastUse", "202001010000", "admin", true));
        // Flushes the asynchronous write before the app or a search reads it.
        TestApp.idle();
    }

    private static NavigationMainActivity openConsole() {
        TestApp.signIn();
        // The signed-in user is made an admin, so the admin entry can be opened.
        user(TestApp.uid(), "local.user@example.com");
        NavigationMainActivity a = TestApp.start(null);
        TestApp.click(a, a.getString(R.string.title_admin));
        assertEquals(R.id.adminFragment, nav(a).getCurrentDestination().getId());
        return a;
    }

    private static void search(NavigationMainActivity a, String mail) {
        ((EditText) a.findViewById(R.id.mail)).setText(mail);
        a.findViewById(R.id.buttonCheck).performClick();
        TestApp.idle();
    }

    private static String log(Activity a) {
        // The console writes its output into this status text view.
        return ((TextView) a.findViewById(R.id.textViewStatus)).getText().toString();
    }

    private static NavigationMainActivity openSubscriptions(String activeSku) {
        NavigationMainActivity a = TestApp.startSignedIn();
        if (activeSku != null) {
            // An acknowledged purchase of the given SKU is delivered before the subscriptions
            // screen opens, so that plan is already active.
            buy(a, activeSku, true);
        }
        TestApp.click(a, a.getString(R.string.title_subscriptions));
        return a;
    }

    /** Pays from test code, as Play would report a purchase (the stand-in itself never does). */
    private static void buy(NavigationMainActivity a, String sku, boolean acknowledged) {
        try {
            // BillingResult's (int, String) constructor is not public, so reflection opens it.
            Constructor<BillingResult> ok = BillingResult.class.getDeclaredConstructor(int.class, String.class);
            ok.setAccessible(true);
            BillingRepository billing = a.billingRepository;
            // Response code 0 is BillingResponseCode.OK. The purchase JSON carries the product id,
            // token "t1" and the acknowledged flag, with an empty signature.
            billing.onPurchasesUpdated(ok.newInstance(0, ""), Collections.singletonList(new Purchase(
                    "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"t1\",\"acknowledged\":" + acknowledged + "}", "")));
        } catch (Exception e) {
            // Wraps the checked reflection exceptions, so callers need no throws clause.
            throw new RuntimeException(e);
        }
        TestApp.idle();
    }

    private static NavController nav(Activity a) {
        return Navigation.findNavController(a, R.id.nav_host_fragment);
    }

    private static List<Map<String, Object>> docs(String collection, String field, Object value) {
        com.google.firebase.firestore.Query q = FirebaseFirestore.getInstance().collection(collection);
        // Filters on field equal to value only when field is non-null; otherwise every document of
        // the collection is returned.
        Task<QuerySnapshot> task = (field == null ? q : q.whereEqualTo(field, value)).get();
        TestApp.idle();
        List<Map<String, Object>> found = new ArrayList<>();
        for (DocumentSnapshot d : task.getResult().getDocuments()) {
            // Copies each document's data and adds its document id under "id"; a stored field
            // named "id" would be overwritten.
            found.add(new HashMap<>(d.getData()));
            found.get(found.size() - 1).put("id", d.getId());
        }
        return found;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 1000 rounds, each advancing the main looper by 100 ms and sleeping 5 ms of real
        // time so background threads can progress. That allows at most 100 s of looper time and
        // about 5 s of real sleep.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Checks once more after the last round and fails with a message if the condition still
        // does not hold.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new HashMap<>();
        // Arguments alternate key and value, and each key must be a String. An odd count leaves
        // the last key without a value and throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put((String) keyValues[i], keyValues[i + 1]);
        }
        return m;
    }
}
