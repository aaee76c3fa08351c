/*
 * Robolectric tests that drive an event's instances through real views and check the results both
 * on screen and in Firestore. They cover the instances tab, the new-instance wizard, the instance
 * card menu and the attendance register. Before each test, the app signs in and writes one event
 * e1, participants p1 and p2, instance i1 and attendances a1 and a2; the tests rely on these keys.
 * Each test opens the app through openEvent, openRegister or wizard, which also set the activity
 * field. The view helpers search every window, newest first, act on a view and idle, and the tests
 * then read stored documents through doc or all.
 */
package com.dorvarex.atcloud;

import static com.dorvarex.atcloud.TestApp.click;
import static com.dorvarex.atcloud.TestApp.doc;
import static com.dorvarex.atcloud.TestApp.idle;
import static com.dorvarex.atcloud.TestApp.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import app.attendance.ui.OverviewFragment;
import app.intent.DateUtilsKt;
import com.dorvarex.atcloud.app.NavigationMainActivity;
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;
import com.dorvarex.atcloud.features.participants.EditParticipantFragment;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs J31-J47: the instances tab, the new-instance wizard, the instance card menu and the register. */
@RunWith(RobolectricTestRunner.class)
public class InstancesJobsTest {
    /**
     * Computed once when the class loads, so every test and every derived string uses the same
     * local date.
     */
    private static final LocalDate TODAY = new LocalDate();
    /**
     * Keeps the 8-character date part of the formatted date and appends "1000". The stored layout
     * is date plus HHmm, which the j33 checks also rely on, so this value means 10:00 today.
     */
    private static final String START = DateUtilsKt.formatDate(TODAY).substring(0, 8) + "1000";
    private static final String END = DateUtilsKt.formatDate(TODAY).substring(0, 8) + "1200";
    /**
     * Null until a test opens the app; current(activity) reads the fragment it is showing.
     */
    private NavigationMainActivity activity;

    @Before
    public void signInAndSeed() {
        // Signing in comes first because seed stores TestApp.uid() as the event owner.
        TestApp.signIn();
        seed();
    }

    private static void put(String path, Object... keyValues) {
        Map<String, Object> data = new HashMap<>();
        // Arguments alternate key and value. An odd count throws on the missing last value, and a
        // non-String key throws on the cast.
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put((String) keyValues[i], keyValues[i + 1]);
        }
        String[] p = path.split("/");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // A two-segment path names a top-level document; any other path is read as
        // collection/document/subcollection/document. set replaces the whole document, which j32
        // and j40 use to overwrite seeded values.
        if (p.length == 2) {
            db.collection(p[0]).document(p[1]).set(data);
        } else {
            db.collection(p[0]).document(p[1]).collection(p[2]).document(p[3]).set(data);
        }
    }

    /** Own event "Chess club" (running until next year) with Ann and Bob, and one instance today 10:00-12:00. */
    private static void seed() {
        // The event runs from 30 days ago to 365 days ahead, so today's instance and the wizard's
        // dates in j33 and j37 fall inside it.
        put("events/e1", "owner", TestApp.uid(), "name", "Chess club", "color", 1,
                "startDate", DateUtilsKt.formatDate(TODAY.minusDays(30)), "endDate", DateUtilsKt.formatDate(TODAY.plusDays(365)),
                "shared", false, "description", "", "logoRef", "", "admins", new HashMap<>());
        put("events/e1/participants/p1", "name", "Ann", "nameLowercase", "ann", "lastnameLowercase", "ann", "active", true);
        put("events/e1/participants/p2", "name", "Bob", "nameLowercase", "bob", "lastnameLowercase", "bob", "active", true);
        put("events/e1/instances/i1", "startDateTime", START, "endDateTime", END, "note", "");
        // Both attendances start at status 0, which j40 counts as neither in nor out.
        put("events/e1/attendances/a1", "participantKey", "p1", "instanceKey", "i1", "status", 0, "note", "");
        put("events/e1/attendances/a2", "participantKey", "p2", "instanceKey", "i1", "status", 0, "note", "");
    }

    /** Starts the app and opens the event, which shows its instances tab. */
    private void openEvent() {
        activity = TestApp.start(null);
        click(activity, "Select event");
        click(activity, "Chess club");
    }

    /** The view with this id on the instances tab. */
    private View onTab(int id) {
        // The instances tab is an OverviewFragment hosted among the child fragments of the current
        // fragment. This returns null when the tab is absent, and callers then fail on the null.
        for (Fragment f : current(activity).getChildFragmentManager().getFragments()) {
            if (f instanceof OverviewFragment) {
                return f.requireView().findViewById(id);
            }
        }
        return null;
    }

    /** From the instances tab: the register of the seeded instance. */
    private void openRegister() {
        openEvent();
        // Tapping the row's date label is what opens the register; the assertion stops the test
        // early if the navigation did not happen.
        click(activity, DateUtilsKt.formatMediumDate(START));
        assertTrue(current(activity) instanceof RegisterAttendanceFragment);
    }
    /** All windows on screen, the newest (dialogs, popups) first. */
    private static List<View> windows() {
        List<View> roots = new ArrayList<>();
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            // Inserting each root at index 0 reverses the order that getViewRootNames returns. The
            // roots added last are then searched first, so a dialog's match wins over the activity
            // behind it.
            roots.add(0, WindowManagerGlobal.getInstance().getRootView(name));
        }
        return roots;
    }

    private static View find(View view, Predicate<View> test) {
        // isShown is false when this view or any ancestor is not visible, so a whole hidden
        // subtree is skipped and stale or collapsed views never match.
        if (!view.isShown()) {
            return null;
        }
        // The search is depth-first and checks a parent before its children. The first match ends
        // the search.
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View shown(Predicate<View> test) {
        // Returns the first match from the first window that has one, or null when no visible view
        // passes the test.
        for (View root : windows()) {
            View found = find(root, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View view(int id) {
        return shown(v -> v.getId() == id);
    }

    private static View text(String text) {
        // contentEquals compares the whole text exactly, including case, so a label with extra
        // text or spaces does not match.
        return shown(v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The view with this id in the row (or card) that shows the text. */
    private static View inRow(String text, int id) {
        View row = text(text);
        // findViewById checks the view itself and its descendants. Climbing stops at the nearest
        // ancestor that holds the id, which gives that row's own control rather than another
        // row's. The text must be on screen, or row is null here.
        while (row.findViewById(id) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(id);
    }

    private static void tap(View view) {
        // performClick runs the listener at once; idle follows so the work it starts settles
        // before the caller checks anything.
        view.performClick();
        idle();
    }

    private static void type(View field, String text) {
        ((EditText) field).setText(text);
        idle();
    }

    /** Picks the entry of the popup menu on screen. */
    private static void menu(String title) {
        View item = text(title);
        // Climbs from the label to the direct child of the list, because the list only knows
        // positions for its own children.
        while (!(item.getParent() instanceof AbsListView)) {
            item = (View) item.getParent();
        }
        AbsListView list = (AbsListView) item.getParent();
        int position = list.getPositionForView(item);
        // Popup list menus take choices through the list's item-click listener, so the click goes
        // through the list with the row's position and id rather than through performClick on the
        // row.
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
        idle();
    }

    private static void ok() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may be an androidx AlertDialog or a framework one. DatePickerDialog
        // and TimePickerDialog extend the framework class, so the else branch handles the pickers
        // in j33. Any other dialog type fails the cast.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    private static List<QueryDocumentSnapshot> all(String collection) {
        // Always reads the subcollection of event e1.
        com.google.android.gms.tasks.Task<QuerySnapshot> task =
                FirebaseFirestore.getInstance().collection("events").document("e1").collection(collection).get();
        // get() completes asynchronously; idle runs before getResult, which throws if the task has
        // not finished successfully.
        idle();
        List<QueryDocumentSnapshot> list = new ArrayList<>();
        for (QueryDocumentSnapshot d : task.getResult()) {
            list.add(d);
        }
        return list;
    }

    private static List<String> starts() {
        List<String> starts = new ArrayList<>();
        for (QueryDocumentSnapshot d : all("instances")) {
            starts.add((String) d.getData().get("startDateTime"));
        }
        // Natural string order. Because the values are fixed-width date-and-time strings, this
        // order is also chronological.
        starts.sort(null);
        return starts;
    }

    /** Opens the wizard from the instances tab. */
    private void wizard() {
        openEvent();
        tap(onTab(R.id.fab));
        // The OK button exists only inside the wizard, so this confirms that the wizard opened;
        // j32 asserts it is absent when the wizard is blocked.
        assertNotNull(view(R.id.okButton));
    }

    @Test
    public void j31InstancesTab() {
        openEvent();
        assertNotNull(text(DateUtilsKt.formatMediumDate(START)));
        assertNotNull(text(DateUtilsKt.formatTimeString(START) + " - " + DateUtilsKt.formatTimeString(END)));
        // Counts the participants with an attendance for i1: Ann and Bob, giving 2.
        assertEquals("2", ((TextView) inRow(DateUtilsKt.formatMediumDate(START), R.id.textViewParticipantsNr)).getText().toString());
        assertEquals(View.VISIBLE, onTab(R.id.fab).getVisibility());
        tap(inRow(DateUtilsKt.formatMediumDate(START), R.id.overflowButton));
        menu(activity.getString(R.string.title_send_message));
        // Choosing "send message" opens a screen whose arguments carry the event and instance
        // keys.
        assertEquals("e1", current(activity).requireArguments().getString("eventKey"));
        assertEquals("i1", current(activity).requireArguments().getString("instanceKey"));
    }

    @Test
    public void j32AddInstanceGate() {
        // the served free limit is ten instances; the seed holds one
        for (int k = 1; k < 10; k++) {
            // k runs from 1 to 9, adding i2 to i10 on the nine previous days. With the seeded i1
            // that makes ten instances, the limit.
            String day = DateUtilsKt.formatDate(TODAY.minusDays(k)).substring(0, 8);
            put("events/e1/instances/i" + (k + 1), "startDateTime", day + "1000", "endDateTime", day + "1200", "note", "");
        }
        openEvent();
        tap(onTab(R.id.fab));
        assertNotNull(text("The free version's limit is reached"));
        assertNull(view(R.id.okButton));

        // Rewrites the whole event with a date range that is already over, while keeping its other
        // fields, so the next tap meets the ended-event case.
        put("events/e1", "owner", TestApp.uid(), "name", "Chess club", "color", 1, "startDate", "202001010000",
                "endDate", "202012310000", "shared", false, "description", "", "logoRef", "", "admins", new HashMap<>());
        // Lets the rewritten event be processed before the button is tapped again.
        idle();
        tap(onTab(R.id.fab));
        assertNotNull(text(activity.getString(R.string.msg_event_ended)));
        assertNull(view(R.id.okButton));
    }

    @Test
    public void j33CreateOneInstance() {
        wizard();
        LocalDate day = TODAY.plusDays(2);
        tap(view(R.id.startDate));
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(day.getYear(), day.getMonthOfYear() - 1, day.getDayOfMonth());
        ok();
        tap(view(R.id.startTime));
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(18, 30);
        ok();
        tap(view(R.id.instanceDuration));
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(1, 15);
        ok();
        tap(view(R.id.okButton));
        assertEquals("OK", ShadowToast.getTextOfLatestToast());
        assertNull(view(R.id.okButton));
        String date = DateUtilsKt.formatDate(day).substring(0, 8);
        QueryDocumentSnapshot created = null;
        for (QueryDocumentSnapshot d : all("instances")) {
            // The seed holds only i1, so any other instance is the one the wizard just created.
            if (!d.getId().equals("i1")) {
                created = d;
            }
        }
        assertEquals(date + "1830", created.getData().get("startDateTime"));
        assertEquals(date + "1945", created.getData().get("endDateTime"));
        int attendances = 0;
        for (QueryDocumentSnapshot d : all("attendances")) {
            if (created.getId().equals(d.getData().get("instanceKey"))) {
                // A new instance gets one attendance per participant, each starting at status 0.
                assertEquals(0L, ((Number) d.getData().get("status")).longValue());
                attendances++;
            }
        }
        assertEquals(2, attendances);
        assertNotNull(text(DateUtilsKt.formatMediumDate(date + "1830")));
    }

    @Test
    public void j34CreateRepeatingSeries() {
        wizard();
        tap(view(R.id.repeatingCheckBox));
        tap(view(R.id.radioButtonWeekly));
        tap(view(R.id.toggleMonday));
        tap(view(R.id.toggleWednesday));
        tap(view(R.id.textViewInstance));
        ((NumberPicker) view(R.id.nr_picker_id)).setValue(4);
        ok();
        tap(view(R.id.okButton));
        List<String> starts = starts();
        // remove(Object) drops the seeded start once, leaving only the series.
        starts.remove(START);
        assertEquals(4, starts.size());
        for (String start : starts) {
            int day = DateUtilsKt.parseDate(start).getDayOfWeek();
            // The start string is the failure message; the check accepts day numbers 1 and 3,
            // matching the Monday and Wednesday toggles.
            assertTrue(start, day == 1 || day == 3);
        }
    }

    @Test
    public void j35OpenRegister() {
        openRegister();
        assertNotNull(text("Ann"));
        assertNotNull(text("Bob"));
    }

    @Test
    public void j36ChangeStartAndEndTime() {
        openEvent();
        tap(inRow(DateUtilsKt.formatMediumDate(START), R.id.overflowButton));
        menu(activity.getString(R.string.menu_change_start_time));
        // Switches the material clock face to keyboard input so the hour and minute can be typed.
        tap(view(com.google.android.material.R.id.material_timepicker_mode_button));
        // Each hour or minute field is a layout that wraps the edit text, which is reached by its
        // own id.
        type(view(com.google.android.material.R.id.material_hour_text_input).findViewById(com.google.android.material.R.id.material_timepicker_edit_text), "9");
        type(view(com.google.android.material.R.id.material_minute_text_input).findViewById(com.google.android.material.R.id.material_timepicker_edit_text), "30");
        tap(view(com.google.android.material.R.id.material_timepicker_ok_button));
        // Only the time part changes: hour 9 and minute 30 are stored as "0930", with the hour
        // zero-padded and the date part kept.
        assertEquals(START.substring(0, 8) + "0930", doc("events/e1/instances/i1").get("startDateTime"));

        click(activity, DateUtilsKt.formatMediumDate(START));
        // On the register, this button opens the end-time picker, as the endDateTime check below
        // shows.
        tap(view(R.id.statsButton));
        tap(view(com.google.android.material.R.id.material_timepicker_mode_button));
        // Only the minute is typed, so the hour stays at 12 and the end becomes "1245".
        type(view(com.google.android.material.R.id.material_minute_text_input).findViewById(com.google.android.material.R.id.material_timepicker_edit_text), "45");
        tap(view(com.google.android.material.R.id.material_timepicker_ok_button));
        assertEquals(END.substring(0, 8) + "1245", doc("events/e1/instances/i1").get("endDateTime"));
    }

    @Test
    public void j37MoveInstanceToOtherDates() {
        openEvent();
        tap(inRow(DateUtilsKt.formatMediumDate(START), R.id.overflowButton));
        menu(activity.getString(R.string.menu_change_period));
        // Switches the date range picker from the calendar to text fields.
        tap(view(com.google.android.material.R.id.mtrl_picker_header_toggle));
        LocalDate day = TODAY.plusDays(3);
        // Formats the target day in the pattern that the picker's text fields are given here.
        String typed = org.joda.time.format.DateTimeFormat.forPattern("MM/dd/yyyy").print(day);
        type(((TextInputLayout) view(com.google.android.material.R.id.mtrl_picker_text_input_range_start)).getEditText(), typed);
        // The same day at both ends makes a one-day range. The instance moves to it and keeps its
        // 10:00 and 12:00 times.
        type(((TextInputLayout) view(com.google.android.material.R.id.mtrl_picker_text_input_range_end)).getEditText(), typed);
        tap(view(com.google.android.material.R.id.confirm_button));
        String date = DateUtilsKt.formatDate(day).substring(0, 8);
        assertEquals(date + "1000", doc("events/e1/instances/i1").get("startDateTime"));
        assertEquals(date + "1200", doc("events/e1/instances/i1").get("endDateTime"));
    }

    @Test
    public void j38InstanceNote() {
        openEvent();
        tap(inRow(DateUtilsKt.formatMediumDate(START), R.id.overflowButton));
        menu(activity.getString(R.string.title_edit_note));
        // The note dialog's field has the framework text1 id.
        type(view(android.R.id.text1), "Bring boards");
        ok();
        assertEquals("Bring boards", doc("events/e1/instances/i1").get("note"));
        // Once a note is saved, the card shows its note icon.
        assertEquals(View.VISIBLE, inRow(DateUtilsKt.formatMediumDate(START), R.id.imageViewNote).getVisibility());
    }

    @Test
    public void j39DeleteInstance() {
        openEvent();
        tap(inRow(DateUtilsKt.formatMediumDate(START), R.id.overflowButton));
        menu(activity.getString(R.string.menu_delete));
        ok();
        assertNull(doc("events/e1/instances/i1"));
        // Both seeded attendances belong to i1, so deleting the instance leaves none.
        assertEquals(0, all("attendances").size());
        assertNull(text(DateUtilsKt.formatMediumDate(START)));
    }

    @Test
    public void j40RegisterScreen() {
        // Overwrites a1 with status 1, meaning Ann is in, before the register opens.
        put("events/e1/attendances/a1", "participantKey", "p1", "instanceKey", "i1", "status", 1, "note", "");
        openRegister();
        Toolbar toolbar = (Toolbar) view(R.id.registrationToolbar);
        assertEquals(DateUtilsKt.formatMediumDate(START), toolbar.getTitle().toString());
        assertEquals(DateUtilsKt.formatTimeString(START), toolbar.getSubtitle().toString());
        assertEquals("1", ((TextView) view(R.id.textViewParticipantsIn)).getText().toString());
        // Bob is still at status 0, so the out counter stays at 0 while the total is 2.
        assertEquals("0", ((TextView) view(R.id.textViewParticipantsOut)).getText().toString());
        assertEquals("2", ((TextView) view(R.id.textViewInstancesParticipants)).getText().toString());
        assertTrue(((CompoundButton) inRow("Ann", R.id.radioButtonIn)).isChecked());
    }

    @Test
    public void j41SetOrClearStatus() {
        openRegister();
        tap(inRow("Ann", R.id.radioButtonIn));
        assertEquals(1L, ((Number) doc("events/e1/attendances/a1").get("status")).longValue());
        assertEquals("1", ((TextView) view(R.id.textViewParticipantsIn)).getText().toString());
        tap(inRow("Bob", R.id.radioButtonOut));
        tap(inRow("Bob", R.id.radioButtonExcused));
        // Tapping Excused after Out replaces the status with 5.
        assertEquals(5L, ((Number) doc("events/e1/attendances/a2").get("status")).longValue());
        assertTrue(((CompoundButton) inRow("Bob", R.id.radioButtonExcused)).isChecked());
        // With Bob excused, the out counter reads 1.
        assertEquals("1", ((TextView) view(R.id.textViewParticipantsOut)).getText().toString());
        // A long press on the selected status deletes the attendance document rather than setting
        // it back to 0.
        inRow("Ann", R.id.radioButtonIn).performLongClick();
        idle();
        assertNull(doc("events/e1/attendances/a1"));
    }

    @Test
    public void j42ExtraRowFlags() {
        // commit writes synchronously, so the register reads these preferences when openRegister
        // builds its rows.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(RuntimeEnvironment.getApplication().getString(R.string.prefkey_attendance_registration_screentype), "1")
                .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.prefkey_enable_paid), true).commit();
        put("events/e1/attendances/a1", "participantKey", "p1", "instanceKey", "i1", "status", 1, "note", "");
        openRegister();
        tap(inRow("Ann", R.id.checkBoxLate));
        tap(inRow("Ann", R.id.checkBoxPaid));
        assertEquals(true, doc("events/e1/attendances/a1").get("late"));
        // The paid flag is stored under the key "payed".
        assertEquals(true, doc("events/e1/attendances/a1").get("payed"));
        assertTrue(((CheckBox) inRow("Ann", R.id.checkBoxLate)).isChecked());
        assertTrue(((CheckBox) inRow("Ann", R.id.checkBoxPaid)).isChecked());
        // The pickup box stays hidden with these preferences.
        assertEquals(View.GONE, inRow("Ann", R.id.checkBoxPickup).getVisibility());
    }

    @Test
    public void j43AttendanceNote() {
        openRegister();
        tap(inRow("Ann", R.id.overflowButton));
        menu(activity.getString(R.string.title_edit_note));
        type(view(android.R.id.text1), "Left early");
        ok();
        assertEquals("Left early", doc("events/e1/attendances/a1").get("note"));
        assertEquals(View.VISIBLE, inRow("Ann", R.id.imageViewNote).getVisibility());
    }

    @Test
    public void j44EveryoneInOut() {
        openRegister();
        ((Toolbar) view(R.id.registrationToolbar)).getMenu().performIdentifierAction(R.id.all_to_in, 0);
        idle();
        assertEquals(1L, ((Number) doc("events/e1/attendances/a1").get("status")).longValue());
        assertEquals(1L, ((Number) doc("events/e1/attendances/a2").get("status")).longValue());
        assertEquals("2", ((TextView) view(R.id.textViewParticipantsIn)).getText().toString());
        ((Toolbar) view(R.id.registrationToolbar)).getMenu().performIdentifierAction(R.id.all_to_out, 0);
        idle();
        // After "everyone in" and then "everyone out", Bob's status is 2, and the counter below
        // shows both participants as out.
        assertEquals(2L, ((Number) doc("events/e1/attendances/a2").get("status")).longValue());
        assertEquals("2", ((TextView) view(R.id.textViewParticipantsOut)).getText().toString());
    }

    @Test
    public void j45AddParticipantFromRegister() {
        openRegister();
        ((Toolbar) view(R.id.registrationToolbar)).getMenu().performIdentifierAction(R.id.add_participants, 0);
        idle();
        // The add-participant dialog also uses a text1 field for the name.
        type(view(android.R.id.text1), "Cara");
        ok();
        assertNotNull(text("Cara"));
        String key = null;
        for (QueryDocumentSnapshot d : all("participants")) {
            if ("Cara".equals(d.getData().get("name"))) {
                key = d.getId();
            }
        }
        assertNotNull(key);
        boolean attendance = false;
        for (QueryDocumentSnapshot d : all("attendances")) {
            // The loop ORs over every attendance, so it passes if any document links Cara's key to
            // i1.
            attendance |= key.equals(d.getData().get("participantKey")) && "i1".equals(d.getData().get("instanceKey"));
        }
        assertTrue(attendance);
    }

    @Test
    public void j46SearchRegister() {
        openRegister();
        Toolbar toolbar = (Toolbar) view(R.id.registrationToolbar);
        toolbar.getMenu().findItem(R.id.action_search).expandActionView();
        idle();
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("bo", false);
        idle();
        assertNull(text("Ann"));
        // The lowercase query "bo" still matches "Bob", while Ann drops out of the filtered list.
        assertNotNull(text("Bob"));
    }

    @Test
    public void j47OpenParticipantFromRow() {
        openRegister();
        tap(inRow("Bob", R.id.overflowButton));
        menu(activity.getString(R.string.title_edit_participant));
        assertTrue(current(activity) instanceof EditParticipantFragment);
        // The edit screen opens with the row's participant key, p2 for Bob.
        assertEquals("p2", ((EditParticipantFragment) current(activity)).requireArguments().getString("participantKey"));
    }
}
