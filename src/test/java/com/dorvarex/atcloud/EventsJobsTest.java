/*
 * Drives the app under Robolectric through the event screens and checks both what is shown and
 * what lands in Firestore. Each test signs in, writes one or more events documents with event(),
 * starts the activity through start(), then moves with the helpers open, menu, back, settings and
 * managersTab. Assertions read views, menus, dialogs and documents fetched with doc or events().
 * Tests that need the subscription call paid(activity) before reaching those screens, as cloning
 * and the fifth tab do.
 */
package com.dorvarex.atcloud;

import static com.dorvarex.atcloud.TestApp.click;
import static com.dorvarex.atcloud.TestApp.doc;
import static com.dorvarex.atcloud.TestApp.idle;
import static com.dorvarex.atcloud.TestApp.find;
import static com.dorvarex.atcloud.TestApp.current;
import static com.dorvarex.atcloud.TestApp.paid;
import static com.dorvarex.atcloud.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import app.core.common.utils.MailCrypto;
import app.event.ui.EventColorsKt;
import com.dorvarex.atcloud.app.NavigationMainActivity;
import com.dorvarex.atcloud.features.event.EventSettingsFragment;
import com.dorvarex.atcloud.features.event.EventTabsMainFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Jobs J12-J30: the event list, the event tabs, the event settings and the managers. */
@RunWith(RobolectricTestRunner.class)
public class EventsJobsTest {
    /**
     * A second user's mail; managers are keyed by MailCrypto.encrypt of it, so tests encrypt it
     * before writing or reading admins.
     */
    private static final String BOB = "bob@example.com";
    /**
     * Set by start(); every helper that navigates needs start() to have run first.
     */
    private NavigationMainActivity activity;

    @Before
    public void signIn() {
        // Runs before each test; me() dereferences the current user, so it depends on this.
        TestApp.signIn();
    }

    private static String me() {
        // The signed-in user's key in an event's admins map, encrypted like every manager mail.
        return MailCrypto.encrypt(FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    /** Writes events/{key} as the app stores an event, for 2024, in colour 1. */
    private static void event(String key, String name, String owner, Map<String, Object> admins, boolean shared) {
        // set replaces the whole document, so writing the same key again overwrites the event.
        Map<String, Object> e = new HashMap<>();
        e.put("owner", owner);
        e.put("name", name);
        e.put("color", 1);
        // Twelve-digit year, month, day, hour, minute strings; j21 and j24 compare against these
        // exact values.
        e.put("startDate", "202401010000");
        e.put("endDate", "202412310000");
        e.put("shared", shared);
        e.put("description", "");
        e.put("logoRef", "");
        e.put("admins", admins);
        // The returned task is not awaited.
        FirebaseFirestore.getInstance().collection("events").document(key).set(e);
    }

    /** Managers by encrypted mail. */
    private static Map<String, Object> admins(String encMail, int level) {
        Map<String, Object> a = new HashMap<>();
        // One manager; callers may put more, as j12 does.
        a.put(encMail, level);
        return a;
    }

    /** Own event "Chess club" with the given managers, then the app started and signed in. */
    private void start(Map<String, Object> admins) {
        // The owner is TestApp.uid(), so the signed-in user owns e1.
        event("e1", "Chess club", TestApp.uid(), admins, false);
        // The event is written before the app starts.
        activity = TestApp.start(null);
    }
    private EventTabsMainFragment tabs() {
        // Valid only while the event tabs are the current screen; anywhere else the cast throws.
        return (EventTabsMainFragment) current(activity);
    }

    /** From the dashboard: the event list, then the card of the event. */
    private void open(String name) {
        // Both steps tap by visible text: first the dashboard button, then the event card.
        click(activity, "Select event");
        click(activity, name);
    }

    private void menu(int id) {
        Menu menu = tabs().getBinding().toolbar.getMenu();
        // Asserting visibility first also checks that this user is offered the item.
        assertTrue(menu.findItem(id).isVisible());
        // Runs the item's action as a tap on it would, then lets pending work finish.
        menu.performIdentifierAction(id, 0);
        idle();
    }

    private void back() {
        // Goes through the back-press dispatcher so callbacks registered there run as on a real
        // back press.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    private static List<Map<String, Object>> events() {
        List<Map<String, Object>> list = new ArrayList<>();
        com.google.android.gms.tasks.Task<com.google.firebase.firestore.QuerySnapshot> task =
                FirebaseFirestore.getInstance().collection("events").get();
        // The query runs during idle(); getResult would throw while the task is still pending.
        idle();
        for (QueryDocumentSnapshot d : task.getResult()) {
            list.add(d.getData());
        }
        return list;
    }
    private View shown(int id) {
        // Only shown views match, so a hidden view carrying the same id is skipped.
        return find(activity.getWindow().getDecorView(), v -> v.getId() == id && v.isShown());
    }

    private void type(int id, String text) {
        ((TextView) shown(id)).setText(text);
        idle();
    }

    /** The card that shows this text. */
    private View card(String text) {
        View view = text(activity, text);
        // Climbs from the text view to its nearest CardView ancestor; the text must sit inside a
        // card.
        while (!(view instanceof androidx.cardview.widget.CardView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static int colour(View view) {
        // Works only for views whose background is a plain ColorDrawable.
        return ((android.graphics.drawable.ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void j12EventList() {
        // Choir belongs to someone else, is shared and has this user at level 10, and also Bob.
        Map<String, Object> choir = admins(MailCrypto.encrypt(BOB), 10);
        choir.put(me(), 10);
        event("e2", "Choir", "someoneElse", choir, true);
        // Drama gives this user level 5 and is not shared.
        event("e3", "Drama", "someoneElse", admins(me(), 5), false);
        start(new HashMap<>());
        click(activity, "Select event");
        assertEquals(EventColorsKt.getEventColor(1), colour(card("Chess club").findViewById(R.id.colorbox)));
        // The list labels level 10 as (Event manager) and shows the shared icon.
        assertEquals(View.VISIBLE, card("Choir (Event manager)").findViewById(R.id.imageViewSharedEvent).getVisibility());
        assertEquals(View.GONE, card("Drama (Instance manager)").findViewById(R.id.imageViewSharedEvent).getVisibility());
        // At level 5 the card shows the unset colour, not the stored colour 1.
        assertEquals(activity.getColor(R.color.color_unset), colour(card("Drama (Instance manager)").findViewById(R.id.colorbox)));
    }

    @Test
    public void j13SharedFlagFollowsTier() throws Exception {
        // e1 is own, has Bob as manager and is written as not shared; e2 is own, has no managers
        // and is written as shared.
        start(admins(MailCrypto.encrypt(BOB), 5));
        event("e2", "Choir", TestApp.uid(), new HashMap<>(), true);
        click(activity, "Select event");
        // Unpaid, opening the list stores shared as false on e2 as well.
        assertEquals(false, doc("events/e2").get("shared"));
        assertEquals(false, doc("events/e1").get("shared"));
        back();
        paid(activity);
        click(activity, "Select event");
        // After paying, e1, which has a manager, is stored as shared and shows the icon.
        assertEquals(true, doc("events/e1").get("shared"));
        assertEquals(View.VISIBLE, card("Chess club").findViewById(R.id.imageViewSharedEvent).getVisibility());
    }

    @Test
    public void j14CreateEvent() throws Exception {
        // Two own events exist before the tap, e1 and e2.
        event("e2", "Choir", TestApp.uid(), new HashMap<>(), false);
        start(new HashMap<>());
        click(activity, "Select event");
        activity.findViewById(R.id.fab).performClick();
        idle();
        assertNotNull(text(activity, "New event"));
        List<Map<String, Object>> events = events();
        // One tap adds a third, owned by the signed-in user and named New event.
        assertEquals(3, events.size());
        assertTrue(events.stream().anyMatch(e -> "New event".equals(e.get("name")) && TestApp.uid().equals(e.get("owner"))));
        // the served free limit is three events: the fourth waits for the subscription
        activity.findViewById(R.id.fab).performClick();
        idle();
        assertNotNull(text(activity, "The free version's limit is reached"));
        // The refused tap writes nothing.
        assertEquals(3, events().size());
        paid(activity);
        activity.findViewById(R.id.fab).performClick();
        idle();
        // Once paid, the same tap makes a fourth.
        assertEquals(4, events().size());
    }

    @Test
    public void j15OpenEvent() {
        start(new HashMap<>());
        open("Chess club");
        assertTrue(current(activity) instanceof EventTabsMainFragment);
        // The tabs open on the first page.
        assertEquals(0, tabs().getBinding().viewPager.getCurrentItem());
    }

    @Test
    public void j16CloneEvent() throws Exception {
        start(new HashMap<>());
        paid(activity);
        open("Chess club");
        // Cloning is done after paid(activity).
        menu(R.id.event_clone);
        assertNotNull(text(activity, "Chess club (copy)"));
        // The copy appears as the name plus (copy), so two events now exist.
        assertEquals(2, events().size());
    }

    @Test
    public void j17DeleteEvent() {
        start(new HashMap<>());
        open("Chess club");
        menu(R.id.event_delete);
        click(activity, "OK");
        idle();
        assertNull(doc("events/e1"));
        // After OK the document is gone and the card no longer shows.
        assertNull(text(activity, "Chess club"));
    }

    @Test
    public void j18EventHeader() {
        start(new HashMap<>());
        open("Chess club");
        assertEquals("Chess club", tabs().getBinding().toolbar.getTitle().toString());
        int colour = EventColorsKt.getEventColor(1);
        // The event colour 1 tints both the toolbar and the tab row.
        assertEquals(colour, colour(tabs().getBinding().toolbar));
        assertEquals(colour, colour(tabs().getBinding().tabLayout));
    }

    @Test
    public void j19TabPagesByRightsAndTier() throws Exception {
        start(new HashMap<>());
        open("Chess club");
        ViewPager2 pager = tabs().getBinding().viewPager;
        // Unpaid, the pager holds 4 pages.
        assertEquals(4, pager.getAdapter().getItemCount());
        tabs().getBinding().tabLayout.getTabAt(2).select();
        idle();
        menu(R.id.event_settings);
        back();
        // Coming back from settings keeps the third tab, index 2, selected.
        assertEquals(2, tabs().getBinding().viewPager.getCurrentItem());
        back();
        paid(activity);
        click(activity, "Chess club");
        // After paying, the same event holds 5 pages.
        assertEquals(5, tabs().getBinding().viewPager.getAdapter().getItemCount());
    }

    @Test
    public void j20EventMenuByRights() {
        // A level-10 manager of someone else's event.
        event("e2", "Choir", "someoneElse", admins(me(), 10), true);
        start(new HashMap<>());
        open("Chess club");
        Menu menu = tabs().getBinding().toolbar.getMenu();
        // The owner sees all three items.
        assertTrue(menu.findItem(R.id.event_settings).isVisible());
        assertTrue(menu.findItem(R.id.event_clone).isVisible());
        assertTrue(menu.findItem(R.id.event_delete).isVisible());
        back();
        click(activity, "Choir (Event manager)");
        menu = tabs().getBinding().toolbar.getMenu();
        assertTrue(menu.findItem(R.id.event_settings).isVisible());
        // The level-10 manager keeps settings but loses clone and delete.
        assertFalse(menu.findItem(R.id.event_clone).isVisible());
        assertFalse(menu.findItem(R.id.event_delete).isVisible());
    }

    private EventSettingsFragment settings() {
        // Needs start() to have written and shown Chess club.
        open("Chess club");
        menu(R.id.event_settings);
        return (EventSettingsFragment) current(activity);
    }

    @Test
    public void j21EventSettingsForm() {
        start(new HashMap<>());
        EventSettingsFragment settings = settings();
        assertEquals("Chess club", settings.getBinding().inputEditText.getText().toString());
        // The secondary button shows the stored start and the primary the end, both as medium
        // dates.
        assertEquals(app.intent.DateUtilsKt.formatMediumDate("202401010000"), settings.getBinding().secondaryButton.getText().toString());
        assertEquals(app.intent.DateUtilsKt.formatMediumDate("202412310000"), settings.getBinding().primaryButton.getText().toString());
    }

    @Test
    public void j22RenameEvent() {
        start(new HashMap<>());
        // Setting the text alone saves the name; no save button is pressed before the document is
        // checked.
        settings().getBinding().inputEditText.setText("Chess club Monday");
        idle();
        assertEquals("Chess club Monday", doc("events/e1").get("name"));
        back();
        assertEquals("Chess club Monday", tabs().getBinding().toolbar.getTitle().toString());
    }

    @Test
    public void j23EventColour() {
        start(new HashMap<>());
        settings().getBinding().tertiaryButton.performClick();
        idle();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog.getListView();
        // Taps list position 3, and the stored colour becomes 3.
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        idle();
        assertEquals(3L, ((Number) doc("events/e1").get("color")).longValue());
    }

    /** Taps the day in the shown date picker, then its OK button. */
    private void pickDay(String day) {
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The day is a TextView with exactly that text whose parent is a GridView, the picker's
        // day grid.
        View cell = find(dialog, v -> v instanceof TextView && day.contentEquals(((TextView) v).getText()) && v.getParent() instanceof GridView);
        GridView grid = (GridView) cell.getParent();
        int position = grid.getPositionForView(cell);
        // Uses the cell's own position and id, as a tap on that item would.
        grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
        idle();
        click(activity, "OK");
    }

    @Test
    public void j24EventPeriod() {
        start(new HashMap<>());
        EventSettingsFragment settings = settings();
        settings.getBinding().secondaryButton.performClick();
        idle();
        // The start picker is on January 2024, so day 15 gives 202401150000.
        pickDay("15");
        assertEquals("202401150000", doc("events/e1").get("startDate"));
        settings.getBinding().primaryButton.performClick();
        idle();
        // The end picker is on December, so day 20 gives 202412200000.
        pickDay("20");
        assertEquals("202412200000", doc("events/e1").get("endDate"));
    }

    @Test
    public void j25EventLogo() throws Exception {
        start(new HashMap<>());
        EventSettingsFragment settings = settings();
        settings.getBinding().toolbar.getMenu().performIdentifierAction(R.id.select_from_gallery, 0);
        idle();
        File image = new File(activity.getCacheDir(), "logo.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Three bytes only; the test checks that a reference is stored, not the picture.
            out.write(new byte[] {1, 2, 3});
        }
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        // Answers the gallery request first; the crop request comes only after it.
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        idle();
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The crop result carries its output uri under the uCrop extra key.
        shadow.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(image)));
        idle();
        String ref = (String) doc("events/e1").get("logoRef");
        assertFalse(ref.isEmpty());
    }

    private Fragment managersTab() throws Exception {
        // Paid first because the fifth page, index 4, exists only then, as j19 shows.
        paid(activity);
        open("Chess club");
        tabs().getBinding().tabLayout.getTabAt(4).select();
        idle();
        // FragmentStateAdapter tags each page f plus its item id, here f4.
        return tabs().getChildFragmentManager().findFragmentByTag("f4");
    }

    @Test
    public void j26ManagersTab() throws Exception {
        start(admins(MailCrypto.encrypt(BOB), 5));
        managersTab();
        assertNotNull(text(activity, BOB));
        // Bob is stored at level 5, shown as (Instance manager).
        assertNotNull(text(activity, "(Instance manager)"));
    }

    @Test
    public void j27AddOrChangeManager() throws Exception {
        start(new HashMap<>());
        managersTab().requireView().findViewById(R.id.fab).performClick();
        idle();
        type(R.id.editTextMail, BOB);
        ((android.widget.RadioButton) shown(R.id.radioButtonEventManager)).setChecked(true);
        shown(R.id.okButton).performClick();
        idle();
        // Event manager is stored as level 10 under Bob's encrypted mail.
        assertEquals(10L, ((Number) ((Map<?, ?>) doc("events/e1").get("admins")).get(MailCrypto.encrypt(BOB))).longValue());
        assertNotNull(text(activity, "(Event manager)"));
        // Tapping the listed mail reopens the dialog for that manager.
        click(activity, BOB);
        ((android.widget.RadioButton) shown(R.id.radioButtonAttendanceManager)).setChecked(true);
        shown(R.id.okButton).performClick();
        idle();
        // Attendance manager replaces it with level 1.
        assertEquals(1L, ((Number) ((Map<?, ?>) doc("events/e1").get("admins")).get(MailCrypto.encrypt(BOB))).longValue());
    }

    @Test
    public void j28RemoveManager() throws Exception {
        start(admins(MailCrypto.encrypt(BOB), 5));
        managersTab().requireView().findViewById(R.id.overflowButton).performClick();
        idle();
        View popup = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.ListView items = (android.widget.ListView) find(popup, v -> v instanceof android.widget.ListView);
        // Popup item 1 removes the manager, leaving admins empty.
        items.performItemClick(null, 1, 1);
        idle();
        assertTrue(((Map<?, ?>) doc("events/e1").get("admins")).isEmpty());
        assertNull(text(activity, BOB));
    }

    @Test
    public void j29InviteManager() throws Exception {
        start(new HashMap<>());
        managersTab().requireView().findViewById(R.id.fab).performClick();
        idle();
        type(R.id.editTextMail, BOB);
        shown(R.id.inviteButton).performClick();
        idle();
        Intent invite = shadowOf(activity).getNextStartedActivity();
        boolean titled = false;
        // The title is looked for under every extra key, so the test does not depend on which
        // extra carries it.
        for (String key : invite.getExtras().keySet()) {
            titled |= "Attendance management for Chess club".equals(String.valueOf(invite.getExtras().get(key)));
        }
        assertTrue(titled);
    }

    @Test
    public void j30ManagerMailFromContacts() throws Exception {
        // ROWS is static and shared with ParticipantsJobsTest, so it is cleared first.
        ParticipantsJobsTest.Contacts.ROWS.clear();
        ParticipantsJobsTest.Contacts.ROWS.add(new Object[]{5L, "Anna Smith", CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Anna Smith", null});
        // Both rows share contact id 5: one gives the name, the other the email.
        ParticipantsJobsTest.Contacts.ROWS.add(new Object[]{5L, "Anna Smith", CommonDataKinds.Email.CONTENT_ITEM_TYPE, "anna@example.com", null});
        Robolectric.setupContentProvider(ParticipantsJobsTest.Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        start(new HashMap<>());
        managersTab().requireView().findViewById(R.id.fab).performClick();
        idle();
        shown(R.id.buttonPickFromContacts).performClick();
        idle();
        click(activity, "Anna Smith");
        // Picking the contact fills the mail field with its email.
        assertEquals("anna@example.com", ((TextView) shown(R.id.editTextMail)).getText().toString());
    }
}
