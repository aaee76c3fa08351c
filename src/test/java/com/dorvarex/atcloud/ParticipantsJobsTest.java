/*
 * Robolectric tests that drive the participants features of the app through its real screens. Each
 * test first seeds Firestore through event() and participant(), then openTab() starts the activity
 * and selects tab 0, and the test clicks views and reads the stored documents back. The activity
 * field is set only by openTab(), so fab(), cardMenu(), openAnna() and startedForResult() work
 * only after it has run. The static Contacts.ROWS list is shared between openPicker(), which fills
 * it, and the Contacts provider, which serves it to the app as contact data rows.
 */
package com.dorvarex.atcloud;

import static com.dorvarex.atcloud.TestApp.click;
import static com.dorvarex.atcloud.TestApp.doc;
import static com.dorvarex.atcloud.TestApp.idle;
import static com.dorvarex.atcloud.TestApp.paid;
import static com.dorvarex.atcloud.TestApp.current;
import static com.dorvarex.atcloud.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Data;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.dorvarex.atcloud.app.NavigationMainActivity;
import com.dorvarex.atcloud.features.event.EventTabsMainFragment;
import com.dorvarex.atcloud.features.participants.EditParticipantFragment;
import com.dorvarex.atcloud.features.participants.SpreadsheetImportConfirmImportFragment;
import com.dorvarex.atcloud.features.participants.SpreadsheetPickWorksheetFragment;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.storage.FirebaseStorage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Jobs J48-J63: the participants tab, the participant form, the contacts and spreadsheet imports and the copy to another event. */
@RunWith(RobolectricTestRunner.class)
public class ParticipantsJobsTest {
    /**
     * Null until openTab() assigns it; every helper that reads it needs openTab() to have run
     * first.
     */
    private NavigationMainActivity activity;

    /** The phone's contacts as ContactsContract data rows: contact id, name, kind, data1, data4. */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so it outlives a single test; openPicker() clears it before adding rows. Each
         * row holds five values in the fixed order contact id, display name, MIME type, DATA1,
         * DATA4, which query() relies on when it picks a value by column.
         */
        static final List<Object[]> ROWS = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A null projection means all five columns, in the same fixed order as the rows.
            String[] cols = projection != null ? projection : new String[]{Data.CONTACT_ID, Data.DISPLAY_NAME, Data.MIMETYPE, Data.DATA1, Data.DATA4};
            MatrixCursor cursor = new MatrixCursor(cols);
            for (Object[] row : ROWS) {
                // Any query whose selection names the photo item type gets an empty cursor, so no
                // contact ever has a photo. The flag does not depend on the row.
                boolean photo = selection != null && selection.contains(CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                // With no selection arguments every row is returned. Otherwise only rows whose
                // contact id, as a string, equals the first argument are kept; for example, args
                // {"5"} yields the four "Anna Smith" rows and skips Carl (id 7).
                if (!photo && (args == null || args[0].equals(String.valueOf(row[0])))) {
                    Object[] values = new Object[cols.length];
                    for (int i = 0; i < cols.length; i++) {
                        // Each requested column is mapped to its place in the fixed order, so a
                        // projection of {DATA1, CONTACT_ID} gives {"0123", 5L} for Anna's phone
                        // row. A column outside these five yields index -1, so projections must
                        // stay within them.
                        values[i] = row[List.of(Data.CONTACT_ID, Data.DISPLAY_NAME, Data.MIMETYPE, Data.DATA1, Data.DATA4).indexOf(cols[i])];
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        /**
         * Writes and type lookups are no-ops; the tests only read contacts.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void signIn() {
        // Runs before every test and ahead of the seeding helpers, which put TestApp.uid() into
        // the event's owner field.
        TestApp.signIn();
    }

    /**
     * Writes an event owned by the signed-in user, with twelve-digit yyyyMMddHHmm date strings
     * covering the whole of 2024, no admins and sharing off.
     */
    private static void event(String key, String name) {
        Map<String, Object> e = new HashMap<>();
        e.put("owner", TestApp.uid());
        e.put("name", name);
        e.put("color", 1);
        e.put("startDate", "202401010000");
        e.put("endDate", "202412310000");
        e.put("shared", false);
        e.put("description", "");
        e.put("logoRef", "");
        e.put("admins", new HashMap<>());
        FirebaseFirestore.getInstance().collection("events").document(key).set(e);
    }

    /**
     * Always writes under event "e1", whatever other events exist. All text fields are blank, and
     * both lowercase fields get the whole name lowercased, so "Anna" stores "anna" in each.
     */
    private static void participant(String key, String name, boolean active) {
        Map<String, Object> p = new HashMap<>();
        for (String field : new String[]{"telephone", "mail", "address", "company", "jobtitle", "note", "startDate", "leaveDate"}) {
            p.put(field, "");
        }
        p.put("name", name);
        p.put("nameLowercase", name.toLowerCase());
        p.put("lastnameLowercase", name.toLowerCase());
        p.put("active", active);
        p.put("thumbnailRef", "");
        p.put("created", 0L);
        FirebaseFirestore.getInstance().collection("events").document("e1").collection("participants").document(key).set(p);
    }

    /** Event "Chess club" with Anna (active, one attendance "in") and Ben (deactivated); the app started, paid when asked, on the participants tab. */
    private void openTab(boolean paid) throws Exception {
        // The seed is written before the app starts, so the first screens already have this data
        // to show.
        event("e1", "Chess club");
        participant("p1", "Anna", true);
        participant("p2", "Ben", false);
        Map<String, Object> a = new HashMap<>();
        a.put("participantKey", "p1");
        a.put("instanceKey", "i1");
        // Attendance a1 ties Anna (p1) to instance "i1" with status 1. j48 reads this back as the
        // "1" on her card, and j50 counts it beside the new participant's attendance.
        a.put("status", 1);
        a.put("note", "");
        a.put("late", false);
        a.put("payed", false);
        a.put("breakMade", false);
        a.put("childPickupMade", false);
        FirebaseFirestore.getInstance().collection("events").document("e1").collection("attendances").document("a1").set(a);
        activity = TestApp.start(null);
        // Paid state is applied after start and before navigation, so the participants tab opens
        // with it already set.
        if (paid) {
            paid(activity);
        }
        click(activity, "Select event");
        click(activity, "Chess club");
        ((EventTabsMainFragment) current(activity)).getBinding().tabLayout.getTabAt(0).select();
        // Runs the main looper so the tab switch completes before any test looks for views in it.
        idle();
    }
    /** The add button of the participants tab, or of the screen shown over the tabs. */
    private View fab() {
        // While the tab host is shown, the participants page is its child fragment tagged "f0",
        // the tag ViewPager2's FragmentStateAdapter gives the page with id 0. Otherwise the
        // current fragment itself owns the button, for example the import confirmation screen in
        // j61.
        Fragment shown = current(activity) instanceof EventTabsMainFragment ? current(activity).getChildFragmentManager().findFragmentByTag("f0") : current(activity);
        return shown.requireView().findViewById(R.id.fab);
    }

    private static List<Map<String, Object>> participants(String event) {
        // Fetches every participant document of the given event, with no filter or order.
        Task<QuerySnapshot> task = FirebaseFirestore.getInstance().collection("events").document(event).collection("participants").get();
        // The query runs asynchronously; idling first lets it complete, because getResult() on an
        // unfinished Task throws.
        idle();
        List<Map<String, Object>> list = new ArrayList<>();
        for (QueryDocumentSnapshot d : task.getResult()) {
            list.add(d.getData());
        }
        return list;
    }

    /**
     * Returns the data of the first participant whose name matches exactly, in query order, or
     * null when none does.
     */
    private static Map<String, Object> named(String event, String name) {
        for (Map<String, Object> p : participants(event)) {
            if (name.equals(p.get("name"))) {
                return p;
            }
        }
        return null;
    }

    /** The shown view with this text in any window (popup menus included). */
    private static View anywhere(String text) {
        // Popup menus live in windows of their own, so every root view is searched, not only the
        // activity's. The first match is returned.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View found = find(WindowManagerGlobal.getInstance().getRootView(name), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Depth-first search that skips any view not shown, together with its whole subtree, and
     * matches the full text exactly, not a prefix.
     */
    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // The instanceof test sits in the loop condition, so leaf views loop zero times.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the card menu of this participant and picks the item. */
    private void cardMenu(String name, String item) {
        // Climbs from the name label to the nearest ancestor that contains a menuButton, which is
        // the card. The name must be on screen, or text() gives no view to start from.
        View card = text(activity, name);
        while (card.findViewById(R.id.menuButton) == null) {
            card = (View) card.getParent();
        }
        card.findViewById(R.id.menuButton).performClick();
        idle();
        // The popup item is found by its text in any window. Climbing then stops at the row that
        // is a direct child of the AdapterView, because performItemClick needs that row and its
        // position.
        View row = anywhere(item);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        // The row's position comes from the list itself; the item id passed is 0.
        list.performItemClick(row, list.getPositionForView(row), 0);
        idle();
    }

    private EditParticipantFragment openAnna() throws Exception {
        openTab(false);
        // Clicking Anna's name opens her form, which the cast expects to be the current fragment.
        click(activity, "Anna");
        return (EditParticipantFragment) current(activity);
    }

    private void startedForResult(Intent data) {
        // Takes the oldest activity started for a result that has not yet been consumed, answers
        // it with RESULT_OK and the given data, then idles so the app handles the reply. Repeated
        // calls answer starts in order; j56 answers the gallery pick first and the crop second.
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        shadow.receiveResult(started.intent, Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void j48ParticipantsTab() throws Exception {
        openTab(false);
        assertNotNull(text(activity, "Anna"));
        assertNotNull(text(activity, "Ben (deactivated)"));
        View anna = text(activity, "Anna");
        // Climbs from the name to the card that holds the count field.
        while (anna.findViewById(R.id.insText) == null) {
            anna = (View) anna.getParent();
        }
        // Anna's single attendance "a1" with status 1 appears as "1".
        assertEquals("1", ((TextView) anna.findViewById(R.id.insText)).getText().toString());
        assertEquals(View.VISIBLE, fab().getVisibility());
    }

    @Test
    public void j49AddParticipantsChooser() throws Exception {
        // the served free limit is fifty participants; the tab's seed adds Anna and Ben
        for (int i = 3; i <= 50; i++) {
            participant("p" + i, "Member " + i, true);
        }
        openTab(false);
        fab().performClick();
        idle();
        // Unpaid at the limit, the add button shows the limit message instead of the chooser.
        assertNotNull(text(activity, "The free version's limit is reached"));
        // Once paid, the same button opens the chooser with its three ways of adding.
        paid(activity);
        fab().performClick();
        idle();
        assertNotNull(text(activity, "Create participants"));
        assertNotNull(text(activity, "Import from contacts"));
        assertNotNull(text(activity, "Import from a spreadsheet"));
    }

    @Test
    public void j50CreateOneParticipant() throws Exception {
        Map<String, Object> instance = new HashMap<>();
        instance.put("startDateTime", "202406010900");
        instance.put("endDateTime", "202406011000");
        instance.put("note", "");
        // Instance "i1" is seeded before start, so the event has one instance when the participant
        // is created.
        FirebaseFirestore.getInstance().collection("events").document("e1").collection("instances").document("i1").set(instance);
        openTab(false);
        fab().performClick();
        idle();
        click(activity, "Create participants");
        // A participant created from the chooser is stored as "New participant".
        Map<String, Object> p = named("e1", "New participant");
        assertNotNull(p);
        assertEquals(true, p.get("active"));
        assertNotNull(text(activity, "New participant"));
        // the new participant gets an attendance for the event's instance, beside Anna's
        Task<QuerySnapshot> attendances = FirebaseFirestore.getInstance().collection("events").document("e1").collection("attendances").whereEqualTo("instanceKey", "i1").get();
        idle();
        assertEquals(2, attendances.getResult().size());
    }

    @Test
    public void j51OpenParticipant() throws Exception {
        EditParticipantFragment form = openAnna();
        // The form is opened with p1's key in its navigation arguments.
        assertEquals("p1", form.getArgs().getParticipantKey());
    }

    @Test
    public void j52DeleteParticipant() throws Exception {
        openTab(false);
        // A deactivated participant's label carries the suffix " (deactivated)", and the menu is
        // found through that full label.
        cardMenu("Ben (deactivated)", "Delete");
        assertNotNull(text(activity, "Delete participant?"));
        click(activity, "OK");
        // Confirming with OK removes the stored document as well as the card.
        assertNull(doc("events/e1/participants/p2"));
        assertNull(text(activity, "Ben (deactivated)"));
    }

    @Test
    public void j53ParticipantDetails() throws Exception {
        EditParticipantFragment form = openAnna();
        // descriptionInput holds the participant's name.
        assertEquals("Anna", form.binding.descriptionInput.getText().toString());
        assertTrue(form.binding.activeSwitch.isChecked());
        assertTrue(form.binding.codeInput.isEnabled());
        assertEquals("1", form.binding.titleText.getText().toString());
    }

    @Test
    public void j54EditParticipantFields() throws Exception {
        EditParticipantFragment form = openAnna();
        // The inputs do not store to the fields their names suggest. As asserted below, codeInput
        // goes to telephone, phoneInput to jobtitle, emailInput to company, descriptionInput to
        // name (with nameLowercase), and addressInput to mail.
        type(form.binding.codeInput, "0123 456", form);
        type(form.binding.phoneInput, "Teacher", form);
        type(form.binding.emailInput, "ACME", form);
        type(form.binding.descriptionInput, "Anna Smith", form);
        Map<String, Object> p = doc("events/e1/participants/p1");
        assertEquals("0123 456", p.get("telephone"));
        assertEquals("Teacher", p.get("jobtitle"));
        assertEquals("ACME", p.get("company"));
        assertEquals("anna smith", p.get("nameLowercase"));
        // Text that is not an email address sets an error on inputLayout, and the stored mail
        // stays "".
        type(form.binding.addressInput, "not a mail", form);
        assertEquals("Enter a valid email address", form.binding.inputLayout.getError().toString());
        assertEquals("", doc("events/e1/participants/p1").get("mail"));
    }

    /** Types into the input and moves the focus away, as leaving the field does. */
    private static void type(TextView input, String text, EditParticipantFragment form) {
        // Focus enters the input, the text is set, and focus moves to noteInput. j54 reads the
        // store right after, so it depends on this change of focus. Because focus must move away,
        // this helper cannot be used to type into noteInput itself.
        input.requestFocus();
        input.setText(text);
        form.binding.noteInput.requestFocus();
        idle();
    }

    @Test
    public void j55ActivateDeactivate() throws Exception {
        EditParticipantFragment form = openAnna();
        // One click turns Anna from active to inactive, both in the store and in the switch label.
        form.binding.activeSwitch.performClick();
        idle();
        assertEquals(false, doc("events/e1/participants/p1").get("active"));
        assertEquals("deactivated", form.binding.activeSwitch.getText().toString());
    }

    @Test
    public void j56ParticipantPhoto() throws Exception {
        EditParticipantFragment form = openAnna();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A three-byte file stands for the picked image; only its length is checked later.
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Choosing the gallery item starts the image picker for a result.
        form.binding.toolbar.getMenu().performIdentifierAction(R.id.select_from_gallery, 0);
        idle();
        startedForResult(new Intent().setData(Uri.fromFile(image)));
        // The second result answers the crop step, which returns its output under the
        // "com.yalantis.ucrop.OutputUri" extra.
        startedForResult(new Intent().putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(image)));
        String ref = (String) doc("events/e1/participants/p1").get("thumbnailRef");
        assertFalse(ref.isEmpty());
        // The download is capped at 1 << 20 = 1,048,576 bytes, far above the 3 bytes expected.
        Task<byte[]> stored = FirebaseStorage.getInstance().getReference().child("participant_thumbnails").child(ref).getBytes(1 << 20);
        idle();
        assertEquals(3, stored.getResult().length);
    }

    /** Anna Smith (phone, mail, company and job title) and Carl in the phone's contacts; the picker opened from the chooser. */
    private void openPicker() throws Exception {
        // Clearing first keeps rows left by earlier tests out of the provider.
        Contacts.ROWS.clear();
        // Carl (id 7) has only a name row, so he has no phone, mail or organization.
        Contacts.ROWS.add(new Object[]{7L, "Carl", CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Carl", null});
        Contacts.ROWS.add(new Object[]{5L, "Anna Smith", CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Anna Smith", null});
        Contacts.ROWS.add(new Object[]{5L, "Anna Smith", CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "0123", null});
        Contacts.ROWS.add(new Object[]{5L, "Anna Smith", CommonDataKinds.Email.CONTENT_ITEM_TYPE, "anna@example.com", null});
        // For the organization kind, DATA1 is the company and DATA4 the job title, hence "ACME"
        // and "Teacher".
        Contacts.ROWS.add(new Object[]{5L, "Anna Smith", CommonDataKinds.Organization.CONTENT_ITEM_TYPE, "ACME", "Teacher"});
        // Registers the provider under the contacts authority, so the app's contact queries reach
        // Contacts.query().
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // Grants READ_CONTACTS up front, so no permission request comes between the chooser and
        // the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        openTab(true);
        fab().performClick();
        idle();
        click(activity, "Import from contacts");
    }

    @Test
    public void j57PickPhoneContacts() throws Exception {
        openPicker();
        TextView first = (TextView) text(activity, "Anna Smith");
        assertNotNull(text(activity, "Carl"));
        assertNotNull(first);
        click(activity, "Anna Smith");
        // The confirm button shows how many contacts are picked: one after clicking Anna.
        assertNotNull(text(activity, "Select (1)"));
        click(activity, "Select all");
        // "Select all" picks both contacts, Anna and Carl.
        assertNotNull(text(activity, "Select (2)"));
    }

    @Test
    public void j58ImportPickedContacts() throws Exception {
        openPicker();
        click(activity, "Anna Smith");
        // Pressing the counted button imports the one picked contact into event "e1".
        click(activity, "Select (1)");
        Map<String, Object> p = named("e1", "Anna Smith");
        assertEquals("0123", p.get("telephone"));
        assertEquals("anna@example.com", p.get("mail"));
        assertEquals("ACME", p.get("company"));
        assertEquals("Teacher", p.get("jobtitle"));
        assertNotNull(text(activity, "Anna Smith"));
    }

    /** A workbook with the sheets "Members" (two rows) and "Other"; chosen in the file picker opened from the chooser. */
    private void pickSpreadsheet() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "members.xlsx");
        try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            XSSFSheet sheet = wb.createSheet("Members");
            // Row cells in order; j61 confirms column 1 as address, column 2 as telephone and
            // column 3 as mail. The last three columns are not checked.
            String[][] rows = {{"Dora", "Main St 1", "0456", "dora@example.com", "Cook", "Inn", "vegan"}, {"Emil", "Side St 2", "0789", "emil@example.com", "Clerk", "Bank", ""}};
            for (int r = 0; r < rows.length; r++) {
                org.apache.poi.ss.usermodel.Row row = sheet.createRow(r);
                for (int c = 0; c < rows[r].length; c++) {
                    row.createCell(c).setCellValue(rows[r][c]);
                }
            }
            // An empty second sheet gives the worksheet picker two choices.
            wb.createSheet("Other");
            // Writing inside try-with-resources closes both the workbook and the stream, so the
            // file is complete before the app reads it.
            wb.write(out);
        }
        openTab(true);
        fab().performClick();
        idle();
        click(activity, "Import from a spreadsheet");
        // Answers the file picker started by the chooser with the workbook's file URI.
        startedForResult(new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void j59PickSpreadsheet() throws Exception {
        pickSpreadsheet();
        assertTrue(current(activity) instanceof SpreadsheetPickWorksheetFragment);
        assertNotNull(text(activity, "Members"));
        assertNotNull(text(activity, "Other"));
    }

    @Test
    public void j60PickWorksheet() throws Exception {
        pickSpreadsheet();
        click(activity, "Members");
        // Picking a sheet opens the confirmation screen, which previews its rows by name.
        assertTrue(current(activity) instanceof SpreadsheetImportConfirmImportFragment);
        assertNotNull(text(activity, "Dora"));
        assertNotNull(text(activity, "Emil"));
    }

    @Test
    public void j61ConfirmSpreadsheetImport() throws Exception {
        pickSpreadsheet();
        click(activity, "Members");
        // The confirmation screen is the current fragment here, so fab() returns its own button;
        // pressing it imports both rows and returns to the tabs.
        fab().performClick();
        idle();
        assertTrue(current(activity) instanceof EventTabsMainFragment);
        Map<String, Object> dora = named("e1", "Dora");
        assertEquals("0456", dora.get("telephone"));
        assertEquals("dora@example.com", dora.get("mail"));
        assertEquals("Main St 1", dora.get("address"));
        assertNotNull(named("e1", "Emil"));
    }

    @Test
    public void j62ChooseTargetEvent() throws Exception {
        // A second event, "Choir", gives the copy a target besides "Chess club".
        event("e2", "Choir");
        openTab(false);
        // The menu item's label includes the question mark, and the match is exact.
        cardMenu("Anna", "Copy to another event?");
        assertNotNull(text(activity, "Choir"));
    }

    @Test
    public void j63CopyParticipant() throws Exception {
        event("e2", "Choir");
        openTab(false);
        cardMenu("Anna", "Copy to another event?");
        click(activity, "Choir");
        // OK confirms the chosen target; the copy then appears under "e2" with the same name.
        click(activity, "OK");
        assertNotNull(named("e2", "Anna"));
    }
}
