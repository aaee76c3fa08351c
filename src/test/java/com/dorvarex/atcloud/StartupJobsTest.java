/*
 * Robolectric tests that drive start-up routing, login, dashboard, settings, help, about and
 * tutorial flows, each starting the main activity afresh through the TestApp helpers. A test first
 * seeds state in Firebase Auth, Realtime Database, Firestore, Remote Config or the default
 * SharedPreferences, then starts the activity. It then asserts on the nav controller's current
 * destination, the texts on screen, the intents the activity started and the stored user
 * documents. Small private helpers read the destination, fire toolbar menu items and reach the
 * preference file the app's settings use.
 */
package com.dorvarex.atcloud;

import static com.dorvarex.atcloud.TestApp.click;
import static com.dorvarex.atcloud.TestApp.doc;
import static com.dorvarex.atcloud.TestApp.idle;
import static com.dorvarex.atcloud.TestApp.start;
import static com.dorvarex.atcloud.TestApp.startSignedIn;
import static com.dorvarex.atcloud.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ExpandableListView;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;
import androidx.preference.PreferenceManager;
import com.dorvarex.atcloud.app.NavigationMainActivity;
import com.dorvarex.atcloud.features.navpane.SettingsFragment;
import com.dorvarex.atcloud.features.tutorial.AppTutorial;
import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Start-up, login, main screen, settings, help, about and tutorial, each from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class StartupJobsTest {

    /**
     * Looks up the NavController that owns nav_host_fragment and returns its current destination
     * id; this throws if the graph has not yet chosen a destination.
     */
    private static int destination(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId();
    }

    /**
     * performIdentifierAction runs the item's handler as if the user picked it, and the idle
     * afterwards lets the resulting navigation or sign-out finish before the caller asserts.
     */
    private static void menu(Activity activity, int item) {
        ((Toolbar) activity.findViewById(R.id.defaultOverviewToolbar)).getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /**
     * The default preference file, which the settings screens read and write, so tests can seed
     * settings before start-up or check what a screen stored.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void J01_appHost() {
        NavigationMainActivity activity = startSignedIn();
        click(activity, "Help");
        assertNotNull(text(activity, "Basic use"));
        // Up navigation from Help has to land back on the dashboard, which is identified both by
        // destination id and by its "Select event" button.
        activity.onSupportNavigateUp();
        idle();
        assertEquals(R.id.mainFragment, destination(activity));
        assertNotNull(text(activity, "Select event"));
    }

    @Test
    public void J02_startUpRouting() {
        // With nobody signed in, start-up must route to the login screen.
        NavigationMainActivity activity = start(null);
        assertEquals(R.id.loginFragment, destination(activity));
        TestApp.signIn();
        Map<String, Object> profile = new HashMap<>();
        // The mail is stored as URL-safe Base64 without line breaks, the same encoding J05 decodes
        // back to plain text.
        profile.put("mail", android.util.Base64.encodeToString("local.user@example.com".getBytes(), android.util.Base64.URL_SAFE | android.util.Base64.NO_WRAP));
        profile.put("dateOfFirstUse", "202401011000");
        FirebaseDatabase.getInstance().getReference().child("users").child(TestApp.uid()).setValue(profile);
        activity = start(null);
        // The legacy user is routed to the migration screen, which moves the profile (no events) and returns to the dashboard.
        assertEquals("Migration finished successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.mainFragment, destination(activity));
        // Migration copies dateOfFirstUse unchanged from the Realtime Database profile into the
        // Firestore users document.
        assertEquals("202401011000", doc("users/" + TestApp.uid()).get("dateOfFirstUse"));
        // With a Firestore profile that also carries dateOfLastUse, the next start goes straight
        // to the dashboard without migrating and shows the decoded mail.
        profile.put("dateOfLastUse", "202401011000");
        FirebaseFirestore.getInstance().collection("users").document(TestApp.uid()).set(profile);
        activity = start(null);
        assertEquals(R.id.mainFragment, destination(activity));
        assertNotNull(text(activity, "local.user@example.com"));
    }

    @Test
    public void J03_loginScreen() {
        NavigationMainActivity activity = start(null);
        assertNotNull(text(activity, "Attendance Register"));
        assertNotNull(text(activity, "1.9.3_1029"));
        // Back on the login screen finishes the activity instead of navigating anywhere.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void J04_signIn() {
        NavigationMainActivity activity = start(null);
        click(activity, "Sign in");
        // The first sign-in attempt is answered with RESULT_CANCELED and no data, which must
        // produce the cancellation message on screen.
        ShadowActivity.IntentForResult cancelled = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(cancelled.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNotNull(text(activity, "Sign-in cancelled"));

        click(activity, "Sign in");
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The second attempt actually runs the sign-in library's KickoffActivity with the captured
        // intent, so the user is signed in against the test backend before the OK result is handed
        // back to the main activity.
        KickoffActivity kickoff = Robolectric.buildActivity(KickoffActivity.class, signIn).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(kickoff).getResultCode());
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
        idle();
        assertEquals(R.id.mainFragment, destination(activity));
        assertNotNull(text(activity, "local.user@example.com"));
    }

    @Test
    public void J05_dashboardProfileStartUp() {
        NavigationMainActivity activity = startSignedIn();
        assertNotNull(text(activity, "local.user@example.com"));
        Map<String, Object> user = doc("users/" + TestApp.uid());
        // A new profile defaults to late registration on and break registration off, and
        // dateOfFirstUse is a twelve-character string.
        assertEquals(true, user.get("prefLateRegistration"));
        assertEquals(false, user.get("prefBreakRegistration"));
        assertEquals(12, ((String) user.get("dateOfFirstUse")).length());
        assertEquals("local.user@example.com", new String(android.util.Base64.decode((String) user.get("mail"), android.util.Base64.URL_SAFE)));
    }

    @Test
    public void J07_forcedUpdateLock() {
        // The default lists locked versions; the test expects the running version to match one, so
        // start-up shows a blocking dialog whose OK opens a VIEW intent and finishes the activity.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("locked_versions", "1.9.2,1.9.3"));
        NavigationMainActivity activity = startSignedIn();
        assertNotNull(text(activity, "Update required"));
        click(activity, "OK");
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void J08_notificationDeepLink() {
        TestApp.signIn();
        // The event must exist and belong to the signed-in user; the event_key and instance_key
        // extras then make start-up open the registration screen directly.
        FirebaseFirestore.getInstance().collection("events").document("e1").set(Collections.singletonMap("owner", TestApp.uid()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NavigationMainActivity.class)
                .putExtra("event_key", "e1").putExtra("instance_key", "i1");
        NavigationMainActivity activity = start(intent);
        assertEquals(R.id.registerAttendanceFragment, destination(activity));
    }

    @Test
    public void J09_dashboardNavigation() {
        NavigationMainActivity activity = startSignedIn();
        // The two arrays run in parallel, so index i pairs a button label with the destination it
        // must open; navigating up after each click means the next click starts from the dashboard
        // again.
        String[] buttons = {"Select event", "Subscriptions", "Help", "Settings"};
        int[] screens = {R.id.selectOrCreateEventFragment, R.id.subscriptionFragment, R.id.help, R.id.settingsFragment};
        for (int i = 0; i < buttons.length; i++) {
            click(activity, buttons[i]);
            assertEquals(screens[i], destination(activity));
            activity.onSupportNavigateUp();
            idle();
        }
    }

    @Test
    public void J10_signOut() {
        NavigationMainActivity activity = startSignedIn();
        // Breaks are switched on first, so the later check proves sign-out reset them.
        prefs().edit().putBoolean("prefkey_enable_breaks", true).apply();
        menu(activity, R.id.signout);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(R.id.loginFragment, destination(activity));
        assertNotNull(text(activity, "Sign in"));
        // Each read uses the opposite of the expected value as its default, so a missing key fails
        // the assertion instead of passing by accident.
        assertFalse(prefs().getBoolean("prefkey_enable_breaks", true));
        assertTrue(prefs().getBoolean("prefkey_enable_late", false));
    }

    @Test
    public void J11_askToRate() {
        TestApp.signIn();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("events").document("e1").set(Collections.singletonMap("owner", TestApp.uid()));
        for (int i = 1; i <= 8; i++) {
            Map<String, Object> instance = new HashMap<>();
            // Eight instances i1 to i8 get start and end strings that end in the digit i, so each
            // one differs; the test expects this history to trigger the rating prompt at the next
            // start.
            instance.put("startDateTime", "20240101100" + i);
            instance.put("endDateTime", "20240101110" + i);
            db.collection("events").document("e1").collection("instances").document("i" + i).set(instance);
        }
        NavigationMainActivity activity = start(null);
        assertNotNull(text(activity, "Rate this app"));
        click(activity, "OK");
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        // The default of 4 differs from the expected 3, so the assertion only passes if accepting
        // the prompt wrote RATE_STATUS.
        assertEquals(3, prefs().getInt("RATE_STATUS", 4));
        assertEquals(true, doc("users/" + TestApp.uid()).get("appRateOk"));
    }

    @Test
    public void J98_registerRowLayout() {
        NavigationMainActivity activity = startSignedIn();
        click(activity, "Settings");
        // Late arrival stays disabled while the registration screen type is the default, and
        // choosing Detailed stores "1" and enables it.
        assertFalse(text(activity, "Late arrival").isEnabled());
        click(activity, "Registration screen");
        click(activity, "Detailed");
        assertEquals("1", prefs().getString("prefkey_attendance_registration_screentype", "0"));
        assertTrue(text(activity, "Late arrival").isEnabled());
    }

    @Test
    public void J99_registrationFeatures() {
        // Seeding screen type "1" before start-up enables the Late arrival switch, so the click
        // below toggles it and writes false to both the preferences and the Firestore profile.
        prefs().edit().putString("prefkey_attendance_registration_screentype", "1").apply();
        NavigationMainActivity activity = startSignedIn();
        click(activity, "Settings");
        click(activity, "Late arrival");
        assertFalse(prefs().getBoolean("prefkey_enable_late", true));
        assertEquals(false, doc("users/" + TestApp.uid()).get("prefLateRegistration"));
    }

    @Test
    public void J100_sortOrder() {
        NavigationMainActivity activity = startSignedIn();
        click(activity, "Settings");
        click(activity, "Sort events by");
        click(activity, "Start date");
        // Choosing Start date must map to sort method 1.
        assertEquals(1, SettingsFragment.PreferenceHelper.getEventSortMethod());
    }

    @Test
    public void J101_helpAndFaq() {
        NavigationMainActivity activity = startSignedIn();
        click(activity, "Help");
        for (String section : new String[]{"Basic use", "Export and metrics", "Importing data", "Subscriptions",
                "Working with several people", "App icons", "Short introduction"}) {
            // The section name is passed as the assertion message, so a failure names the missing
            // section.
            assertNotNull(section, text(activity, section));
        }
        click(activity, "Basic use");
        String question = activity.getString(R.string.FAQ_Q1);
        assertNotNull(text(activity, question));
        ((ExpandableListView) activity.findViewById(R.id.listView)).expandGroup(0);
        idle();
        assertNotNull(text(activity, activity.getString(R.string.FAQ_A1)));
    }

    @Test
    public void J102_iconsLegend() {
        NavigationMainActivity activity = startSignedIn();
        click(activity, "Help");
        click(activity, "App icons");
        assertNotNull(text(activity, "Instance"));
        assertNotNull(text(activity, "Events"));
    }

    @Test
    public void J103_aboutScreen() {
        NavigationMainActivity activity = startSignedIn();
        menu(activity, R.id.about);
        assertEquals(R.id.aboutFragment, destination(activity));
        assertNotNull(text(activity, activity.getString(R.string.long_about_text)));
    }

    @Test
    public void J104_shareTheApp() {
        NavigationMainActivity activity = startSignedIn();
        menu(activity, R.id.about);
        click(activity, "Share");
        Intent share = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Share starts a for-result activity with the app-invite action rather than a plain share
        // chooser.
        assertEquals("com.google.android.gms.appinvite.ACTION_APP_INVITE", share.getAction());
    }

    @Test
    public void J105_contactTheDeveloper() {
        NavigationMainActivity activity = startSignedIn();
        menu(activity, R.id.about);
        click(activity, "Contact");
        String mail = shadowOf(activity).getNextStartedActivity().getDataString();
        // The started URI is used as the failure message; it must be a mailto link to the support
        // address whose subject contains Attendance.
        assertTrue(mail, mail.startsWith("mailto:support@example.com") && mail.contains("subject=Attendance"));
    }

    @Test
    public void J106_onboardingTutorial() {
        NavigationMainActivity activity = start(null);
        click(activity, "Get started");
        // Get started on the login screen launches AppTutorial and finishes the main activity;
        // Skip in the tutorial finishes it and relaunches the main activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppTutorial.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        AppTutorial tutorial = Robolectric.buildActivity(AppTutorial.class, intent).setup().get();
        idle();
        assertNotNull(text(tutorial, "Welcome"));
        click(tutorial, "Skip");
        assertTrue(tutorial.isFinishing());
        assertEquals(NavigationMainActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void J107_featureChoiceSlide() {
        // The tutorial is built straight from AppTutorial.newIntent(1), and three Next clicks
        // reach the settings slide, whose switches write their preferences immediately.
        AppTutorial tutorial = Robolectric.buildActivity(AppTutorial.class, AppTutorial.newIntent(1)).setup().get();
        idle();
        for (int i = 0; i < 3; i++) {
            click(tutorial, "Next");
        }
        assertNotNull(text(tutorial, "Your settings"));
        tutorial.findViewById(R.id.switchLate).performClick();
        tutorial.findViewById(R.id.switchPayments).performClick();
        idle();
        assertFalse(prefs().getBoolean("prefkey_enable_late", true));
        assertTrue(prefs().getBoolean("prefkey_enable_paid", false));
    }

    @Test
    public void J108_firstUseShowcases() {
        NavigationMainActivity activity = startSignedIn();
        click(activity, "Select event");
        click(activity, "Tap here to create your first event");
        // The first-use hint disappears once tapped and stays hidden on the next visit to the
        // event list, so its dismissal must persist beyond that screen.
        assertNull(text(activity, "Tap here to create your first event"));
        activity.onSupportNavigateUp();
        idle();
        click(activity, "Select event");
        assertNull(text(activity, "Tap here to create your first event"));
    }
}
