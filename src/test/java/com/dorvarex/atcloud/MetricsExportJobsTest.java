/*
 * Checks an event's metrics and export tabs end to end under Robolectric. Most tests write the own
 * event Chess club with Ann and Bob, plus two sessions with four attendances, through start(true).
 * They then reach tab page 2 or 3 through tab and page, and find cards by string resource with
 * text and tap, which scroll the page's recycler. metric opens a card and returns the
 * MetricsFragment view model's data, and values reads chart entries from it. export registers
 * Folder as a document store backed by a temp directory, answers the folder picker, runs
 * ExportFileService by hand and opens the one workbook it wrote with Apache POI, which cell reads.
 */
package com.dorvarex.atcloud;

import static com.dorvarex.atcloud.TestApp.idle;
import static com.dorvarex.atcloud.TestApp.find;
import static com.dorvarex.atcloud.TestApp.current;
import static com.dorvarex.atcloud.TestApp.paid;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.GridView;
import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dorvarex.atcloud.app.NavigationMainActivity;
import com.dorvarex.atcloud.features.event.EventTabsMainFragment;
import com.dorvarex.atcloud.features.exporting.ExportFileService;
import com.dorvarex.atcloud.features.metrics.MetricsFragment;
import com.dorvarex.atcloud.features.metrics.data.EventPieChart;
import com.dorvarex.atcloud.features.metrics.data.InstancesBarChart;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.firebase.firestore.FirebaseFirestore;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Jobs J64-J76: the metrics tab, the reporting period, the four metric views, the export tab and the Excel exports. */
@RunWith(RobolectricTestRunner.class)
public class MetricsExportJobsTest {
    /**
     * Set by start and read by every navigation helper, so start must run before them.
     */
    private NavigationMainActivity activity;

    @Before
    public void signIn() {
        // Runs before each test seeds data, so the owner written by start is TestApp.uid() of the
        // signed-in user.
        TestApp.signIn();
    }

    /**
     * Fields come as alternating name/value pairs, and paths alternate collection and document
     * segments; an odd count in either throws ArrayIndexOutOfBoundsException, and set replaces the
     * whole document.
     */
    private static void put(String path, Object... fields) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < fields.length; i += 2) {
            map.put((String) fields[i], fields[i + 1]);
        }
        String[] p = path.split("/");
        com.google.firebase.firestore.DocumentReference ref = FirebaseFirestore.getInstance().collection(p[0]).document(p[1]);
        for (int i = 2; i < p.length; i += 2) {
            ref = ref.collection(p[i]).document(p[i + 1]);
        }
        ref.set(map);
    }

    private static void attendance(String key, String participant, String instance, int status, boolean late, String note) {
        // Always writes under event e1, with the payment, break and child pickup flags false; note
        // may be null, as kimLee passes.
        put("events/e1/attendances/" + key, "participantKey", participant, "instanceKey", instance, "status", status,
                "late", late, "note", note, "payed", false, "breakMade", false, "childPickupMade", false);
    }

    /**
     * Own event "Chess club" (2024) with Ann and Bob and, if wanted, two sessions: 5 January (Ann in and late, Bob
     * sick) and 20 January (Ann out, Bob not set); then the app started signed in.
     */
    private void start(boolean sessions) {
        put("events/e1", "owner", TestApp.uid(), "name", "Chess club", "color", 1, "startDate", "202401010000",
                "endDate", "202412310000", "shared", false, "description", "", "logoRef", "", "admins", new HashMap<>());
        // Empty startDate and leaveDate, created 1 and 2; j70 expects Ann's card at position 0.
        put("events/e1/participants/p1", "name", "Ann Lee", "nameLowercase", "ann lee", "lastnameLowercase", "lee",
                "active", true, "note", "", "startDate", "", "leaveDate", "", "created", 1L);
        put("events/e1/participants/p2", "name", "Bob Kay", "nameLowercase", "bob kay", "lastnameLowercase", "kay",
                "active", true, "note", "", "startDate", "", "leaveDate", "", "created", 2L);
        if (sessions) {
            put("events/e1/instances/i1", "startDateTime", "202401050900", "endDateTime", "202401051000", "note", "");
            put("events/e1/instances/i2", "startDateTime", "202401200900", "endDateTime", "202401201000", "note", "");
            // Status 1 with late set, 4 with note flu, 2 and 0 give the four states named in the
            // doc comment above, in the same order.
            attendance("a1", "p1", "i1", 1, true, "");
            attendance("a2", "p2", "i1", 4, false, "flu");
            attendance("a3", "p1", "i2", 2, false, "");
            attendance("a4", "p2", "i2", 0, false, "");
        }
        activity = TestApp.start(null);
    }
    /** From the dashboard: the event list, the event, then its tab page (2 metrics, 3 export). */
    private View tab(int position) {
        // Clicks by visible text, so the dashboard label and the event name must match exactly.
        TestApp.click(activity, "Select event");
        TestApp.click(activity, "Chess club");
        return page(position);
    }

    /** The tab page of the open event. */
    private View page(int position) {
        EventTabsMainFragment tabs = (EventTabsMainFragment) current(activity);
        // Selecting the tab and idling lets the page's fragment be created before it is looked up.
        tabs.getBinding().tabLayout.getTabAt(position).select();
        idle();
        // The page's child fragment is found by the tag "f" plus the position; requireView throws
        // if that fragment has no view yet.
        return tabs.getChildFragmentManager().findFragmentByTag("f" + position).requireView();
    }
    /** The shown view with this text, scrolling the page's list as far as needed; null if none. */
    private View text(View root, int string) {
        String text = activity.getString(string);
        // contentEquals compares characters, so styled text matches too; hidden views never match.
        Predicate<View> shows = v -> v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText());
        RecyclerView list = root.findViewById(R.id.recycler);
        // Scrolls at most one step per adapter item until the text is shown or the list ends;
        // pages without R.id.recycler are searched once without scrolling.
        for (int i = 0; find(root, shows) == null && list != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
        }
        return find(root, shows);
    }

    /** Taps the card that shows this text. */
    private void tap(View root, int string) {
        View view = text(root, string);
        // Climbs from the text to its nearest clickable ancestor, the card; the text must be found
        // first or this throws NullPointerException.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    private Object metric(View page, int card) {
        tap(page, card);
        // The tap must navigate to MetricsFragment; the view model's data is returned for the
        // caller to cast to the chart type it expects.
        assertTrue(current(activity) instanceof MetricsFragment);
        return ((MetricsFragment) current(activity)).getViewModel().getMetricsData();
    }

    private static float[] values(Chart<?> chart, int set) {
        // Reads the Y of each entry in data set index set; for a stacked BarEntry getY is the
        // stack's sum, which is why j68 reads getYVals instead.
        IDataSet<?> data = (IDataSet<?>) chart.getData().getDataSets().get(set);
        float[] values = new float[data.getEntryCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = data.getEntryForIndex(i).getY();
        }
        return values;
    }

    private RecyclerView list(View root) {
        // Returns the first RecyclerView that has an adapter with at least one item, skipping
        // empty or adapterless ones.
        return (RecyclerView) find(root, v -> v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null
                && ((RecyclerView) v).getAdapter().getItemCount() > 0);
    }

    @Test
    public void j64MetricsTab() throws Exception {
        start(true);
        View page = tab(2);
        // Before paid(), two metric cards and the unlock card show while participant cards stay
        // hidden.
        assertNotNull(text(page, R.string.title_metrics_type_instances_bar_chart));
        assertNotNull(text(page, R.string.title_metrics_type_average_attendance));
        assertNotNull(text(page, R.string.title_unlock_features));
        assertNull(text(page, R.string.title_metrics_type_participant_cards));
        tap(page, R.string.title_unlock_features);
        // The unlock card navigates to subscriptionFragment; going back returns to the tabs before
        // paid() unlocks the features.
        assertEquals(R.id.subscriptionFragment, NavHostFragment.findNavController(current(activity)).getCurrentDestination().getId());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        paid(activity);
        // The page view is fetched again after paid() instead of reusing the earlier one.
        page = page(2);
        assertNotNull(text(page, R.string.title_metrics_type_participant_cards));
        assertNotNull(text(page, R.string.title_instance_overview));
        assertNotNull(text(page, R.string.msg_please_share_your_metrics_needs_with_us));
        assertNull(text(page, R.string.title_unlock_features));
    }

    /** Taps the day in the shown date picker, then its OK button. */
    private void pickDay(String day) {
        View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Day cells are TextViews whose parent is a GridView, which keeps other numbers in the
        // dialog from matching; the day text must occur in the grid.
        View cell = find(dialog, v -> v instanceof TextView && day.contentEquals(((TextView) v).getText()) && v.getParent() instanceof GridView);
        GridView grid = (GridView) cell.getParent();
        int position = grid.getPositionForView(cell);
        // performItemClick with the cell's position and item id selects the day as a tap would,
        // and OK then confirms the dialog.
        grid.performItemClick(cell, position, grid.getItemIdAtPosition(position));
        idle();
        TestApp.click(activity, "OK");
    }

    @Test
    public void j65ReportingPeriod() {
        start(true);
        View page = tab(2);
        TextView from = page.findViewById(R.id.metricsStartDate);
        TextView to = page.findViewById(R.id.metricsEndDate);
        TextView scope = page.findViewById(R.id.textViewInstancesInScope);
        assertEquals(app.intent.DateUtilsKt.formatShortDate(new org.joda.time.LocalDate(2024, 1, 1)), from.getText().toString());
        assertEquals(app.intent.DateUtilsKt.formatShortDate(new org.joda.time.LocalDate(2024, 12, 31)), to.getText().toString());
        // By default the scope is the event's full 2024 period, which holds both sessions: 2 / 2.
        assertEquals("2 / 2", scope.getText().toString());
        page.findViewById(R.id.iconStartDate).performClick();
        idle();
        pickDay("10");
        // Picking 10 gives 10 January, so only the 20 January session stays in scope: 1 / 2.
        assertEquals(app.intent.DateUtilsKt.formatShortDate(new org.joda.time.LocalDate(2024, 1, 10)), from.getText().toString());
        assertEquals("1 / 2", scope.getText().toString());
        page.findViewById(R.id.resetIcon).performClick();
        idle();
        // Reset restores the full event period and says so in a toast.
        assertEquals("Scope reset to full event period.", ShadowToast.getTextOfLatestToast());
        assertEquals(app.intent.DateUtilsKt.formatShortDate(new org.joda.time.LocalDate(2024, 1, 1)), from.getText().toString());
        assertEquals("2 / 2", scope.getText().toString());
    }

    @Test
    public void j66OpenMetric() {
        start(true);
        View page = tab(2);
        page.findViewById(R.id.iconStartDate).performClick();
        idle();
        // From 25 January no session is in scope, so opening a metric shows the no-metrics and
        // create-instances texts.
        pickDay("25");
        tap(page, R.string.title_metrics_type_average_attendance);
        assertNotNull(TestApp.text(activity, activity.getString(R.string.title_no_metrics_available)));
        assertNotNull(TestApp.text(activity, activity.getString(R.string.title_create_instances)));
        page.findViewById(R.id.resetIcon).performClick();
        idle();
        // After reset the average attendance card opens an EventPieChart and passes the full
        // period as arguments.
        assertTrue(metric(page, R.string.title_metrics_type_average_attendance) instanceof EventPieChart);
        Bundle args = current(activity).requireArguments();
        assertEquals(EventPieChart.class.getName(), args.getString("className"));
        assertEquals("202401010000", args.getString("startDate"));
        assertEquals("202412310000", args.getString("endDate"));
        assertNotNull(TestApp.text(activity, activity.getString(R.string.title_metrics_type_average_attendance)));
    }

    @Test
    public void j67AttendancePie() {
        start(true);
        PieChart pie = ((EventPieChart) metric(tab(2), R.string.title_metrics_type_average_attendance)).mPieChart;
        // Three slice values that sum to 4, one unit for each seeded attendance.
        assertArrayEquals(new float[] {1, 2, 1}, values(pie, 0), 0);
    }

    @Test
    public void j68InstancesBarChart() {
        start(true);
        BarChart bars = ((InstancesBarChart) metric(tab(2), R.string.title_metrics_type_instances_bar_chart)).mBarChart;
        IDataSet<?> set = bars.getData().getDataSets().get(0);
        // One stacked bar per session; each stack sums to 2, the two participants of that session.
        assertEquals(2, set.getEntryCount());
        assertArrayEquals(new float[] {1, 1, 0}, ((BarEntry) set.getEntryForIndex(0)).getYVals(), 0);
        assertArrayEquals(new float[] {0, 1, 1}, ((BarEntry) set.getEntryForIndex(1)).getYVals(), 0);
    }

    @Test
    public void j69InstanceCards() throws Exception {
        start(true);
        View page = tab(2);
        // Instance overview is a paid card, so paid() must come before metric.
        paid(activity);
        metric(page, R.string.title_instance_overview);
        RecyclerView cards = list(current(activity).requireView());
        assertEquals(2, cards.getAdapter().getItemCount());
        View first = cards.getLayoutManager().findViewByPosition(0);
        assertEquals("2", ((TextView) first.findViewById(R.id.valueText)).getText().toString());
        // The first card is the 5 January session, whose count text is its formatted start.
        assertEquals(app.intent.DateUtilsKt.formatMediumDateTime("202401050900"), ((TextView) first.findViewById(R.id.countText)).getText().toString());
        BarChart bars = (BarChart) find(first, v -> v instanceof BarChart);
        assertArrayEquals(new float[] {1}, values(bars, 0), 0);
        assertArrayEquals(new float[] {0}, values(bars, 1), 0);
        assertArrayEquals(new float[] {0}, values(bars, 2), 0);
        // The first card's three bar sets hold one entry each, and its pie values sum to 2, one
        // per participant of that session.
        assertArrayEquals(new float[] {1, 1, 0}, values((PieChart) find(first, v -> v instanceof PieChart), 0), 0);
    }

    @Test
    public void j70ParticipantCards() throws Exception {
        start(true);
        View page = tab(2);
        paid(activity);
        metric(page, R.string.title_metrics_type_participant_cards);
        RecyclerView cards = list(current(activity).requireView());
        assertEquals(2, cards.getAdapter().getItemCount());
        View ann = cards.getLayoutManager().findViewByPosition(0);
        assertEquals("Ann Lee", ((TextView) ann.findViewById(R.id.participantNameText)).getText().toString());
        BarChart bars = (BarChart) find(ann, v -> v instanceof BarChart);
        // Ann's bar sets hold 1, 1 and 0, her two seeded attendances split over the first two
        // sets.
        assertArrayEquals(new float[] {1}, values(bars, 0), 0);
        assertArrayEquals(new float[] {1}, values(bars, 1), 0);
        assertArrayEquals(new float[] {0}, values(bars, 2), 0);
    }

    @Test
    public void j71SuggestMetricOrExportType() throws Exception {
        start(true);
        View page = tab(2);
        paid(activity);
        tap(page, R.string.msg_please_share_your_metrics_needs_with_us);
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The metrics suggestion card starts a SENDTO mail with an encoded subject; the export
        // page's card differs only in that subject.
        assertTrue(mail.getData().toString().startsWith("mailto:support@example.com?subject=Idea%20for%20a%20Metrics%20type"));
        tap(page(3), R.string.title_share_export_needs);
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().contains("subject=Idea%20for%20an%20Export%20type"));
    }

    @Test
    public void j72ExportTab() throws Exception {
        start(true);
        View page = tab(3);
        // On the free tier the export page shows event overview and unlock; after paid() the
        // instance and participant overviews and the suggestion card appear.
        assertNotNull(text(page, R.string.title_event_overview));
        assertNotNull(text(page, R.string.title_unlock_features));
        assertNull(text(page, R.string.title_instance_overview));
        paid(activity);
        assertNotNull(text(page, R.string.title_event_overview));
        assertNotNull(text(page, R.string.title_instance_overview));
        assertNotNull(text(page, R.string.title_export_type_participants_overview));
        assertNotNull(text(page, R.string.title_share_export_needs));
        assertNull(text(page, R.string.title_unlock_features));
    }

    /** A folder the user picks: a documents provider that keeps its files in a directory. */
    public static class Folder extends ContentProvider {
        /**
         * Static because Robolectric creates the provider instance itself; export sets it before
         * the provider is registered.
         */
        static File dir;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Treats every call, whatever the method, as creating a document: the display name
            // becomes the document id under the tree URI in EXTRA_URI, which is how
            // DocumentsContract.createDocument sends its extras and reads EXTRA_URI back.
            String name = extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME);
            Uri file = DocumentsContract.buildDocumentUriUsingTree(extras.getParcelable(DocumentsContract.EXTRA_URI), name);
            // Robolectric serves openOutputStream on that URI from this supplier, so the exported
            // bytes land in dir under the display name.
            shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(file, () -> {
                try {
                    return new java.io.FileOutputStream(new File(dir, name));
                } catch (java.io.FileNotFoundException e) {
                    throw new RuntimeException(e);
                }
            });
            Bundle out = new Bundle();
            out.putParcelable(DocumentsContract.EXTRA_URI, file);
            return out;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded; the remaining overrides only return
            // null or 0.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * Taps the export card, picks a folder, runs the export service that the app starts, and returns the workbook
     * it wrote.
     */
    private Workbook export(int card) throws Exception {
        start(true);
        View page = tab(3);
        paid(activity);
        // A fresh temp directory for each export, so the file count below sees only this export's
        // output.
        Folder.dir = java.nio.file.Files.createTempDirectory("export").toFile();
        // The authority matches the tree URI returned from the picker below, which routes the
        // document calls to Folder.
        Robolectric.setupContentProvider(Folder.class, "test.folder");
        // Robolectric's MimeTypeMap starts empty, so the xlsx mapping is added for lookups by
        // extension.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
        tap(page, card);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // Returns a tree URI for root in test.folder, as if the user had picked that folder.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildTreeDocumentUri("test.folder", "root")));
        idle();
        // Robolectric records started services without running them, so the service is built and
        // started here from the recorded intent.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ExportFileService.class.getName(), start.getComponent().getClassName());
        // startCommand passes flags 0 and start id 1.
        ServiceController<ExportFileService> service = Robolectric.buildService(ExportFileService.class, start).create().startCommand(0, 1);
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        assertEquals("Generating export", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent view = null;
        // getNextStartedActivity removes each recorded intent, so other started activities are
        // skipped; up to 50 idles allow the export to finish and open the file.
        for (int i = 0; i < 50 && (view == null || !Intent.ACTION_VIEW.equals(view.getAction())); i++) {
            idle();
            view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        File[] files = Folder.dir.listFiles();
        // Exactly one file, named with today's yyyyMMdd, a word, and the event name with its space
        // turned into an underscore.
        assertEquals(1, files.length);
        String day = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        assertTrue(files[0].getName().matches(day + "_\\w+_Chess_club\\.xlsx"));
        return new XSSFWorkbook(new FileInputStream(files[0]));
    }

    private static String cell(Sheet sheet, int row, int column) {
        org.apache.poi.ss.usermodel.Cell cell = sheet.getRow(row).getCell(column);
        // Numeric cells are truncated to int text so counts compare as strings; fractional values
        // such as j76's 0.5 must be read directly.
        return cell.getCellType() == org.apache.poi.ss.usermodel.CellType.NUMERIC
                ? String.valueOf((int) cell.getNumericCellValue()) : cell.getStringCellValue();
    }

    @Test
    public void j73GenerateExportFile() throws Exception {
        // The event overview is a single sheet.
        assertEquals(1, export(R.string.title_event_overview).getNumberOfSheets());
    }

    @Test
    public void j74EventOverviewExport() throws Exception {
        Sheet sheet = export(R.string.title_event_overview).getSheetAt(0);
        assertEquals("Ann Lee", cell(sheet, 1, 0));
        // Row 1 is Ann, and columns 1 and 2 are the two sessions in order: in with the late mark,
        // then out.
        assertEquals(activity.getString(R.string.short_in) + " (" + activity.getString(R.string.title_late) + ")", cell(sheet, 1, 1));
        assertEquals(activity.getString(R.string.short_out), cell(sheet, 1, 2));
        // Bob is sick in the first session; his unset second session exports as an empty cell.
        assertEquals(activity.getString(R.string.short_sick), cell(sheet, 2, 1));
        assertEquals("", cell(sheet, 2, 2));
        // Bob's note flu appears further down the first session's column.
        assertEquals("flu", cell(sheet, 6, 1));
    }

    @Test
    public void j75InstancesOverviewExport() throws Exception {
        Workbook book = export(R.string.title_instance_overview);
        // Three sheets: a summary and one sheet for each of the two sessions.
        assertEquals(3, book.getNumberOfSheets());
        Sheet summary = book.getSheetAt(0);
        assertEquals("Bob Kay", cell(summary, 3, 0));
        assertEquals("1", cell(summary, 3, 5));
        assertEquals("0", cell(summary, 3, 9));
        // The summary's header row carries a hyperlink in column 9.
        assertEquals("https://example.com/store/apps/details?id=com.dorvarex.atcloud", summary.getRow(0).getCell(9).getHyperlink().getAddress());
        Sheet first = book.getSheetAt(1);
        assertEquals("1", cell(first, 1, 1));
        assertEquals("1", cell(first, 1, 3));
        assertEquals("0", cell(first, 1, 5));
        // The first session sheet is read at the same row and column positions as the summary's
        // counts.
        assertEquals("X", cell(first, 5, 3));
    }

    /** A third participant whose name holds a slash, with attendances that have no note. */
    private static void kimLee() {
        // The name holds a slash, and both of Kim's attendances pass a null note.
        put("events/e1/participants/p3", "name", "Kim/Lee", "nameLowercase", "kim/lee", "lastnameLowercase", "kim/lee",
                "active", true, "note", "", "startDate", "", "leaveDate", "", "created", 3L);
        attendance("a5", "p3", "i1", 1, false, null);
        attendance("a6", "p3", "i2", 1, false, null);
    }

    @Test
    public void j75InstancesOverviewExportOfNoNote() throws Exception {
        kimLee();
        Sheet first = export(R.string.title_instance_overview).getSheetAt(1);
        assertEquals("Kim/Lee", cell(first, 6, 0));
        // A null note exports as an empty cell.
        assertEquals("", cell(first, 6, 6));
    }

    @Test
    public void j76ParticipantsOverviewExportOfAnyName() throws Exception {
        kimLee();
        // Excel forbids / in sheet names, so Kim/Lee's sheet is looked up as Kim Lee.
        Sheet kim = export(R.string.title_export_type_participants_overview).getSheet("Kim Lee");
        assertEquals("X", cell(kim, 4, 1));
        assertEquals("", cell(kim, 4, 6));
    }

    @Test
    public void j76ParticipantsOverviewExport() throws Exception {
        Workbook book = export(R.string.title_export_type_participants_overview);
        // Three sheets, one of them named after Bob Kay.
        assertEquals(3, book.getNumberOfSheets());
        Sheet bob = book.getSheet("Bob Kay");
        assertEquals("1", cell(bob, 1, 3));
        assertEquals("0", cell(bob, 1, 5));
        // A fractional value, read directly because cell() would truncate it to 0.
        assertEquals(0.5, bob.getRow(2).getCell(3).getNumericCellValue(), 0.001);
        assertEquals("X", cell(bob, 4, 3));
        assertEquals("flu", cell(bob, 4, 6));
    }
}
