/*
 * Observer that turns each loaded event result into an attendance table for the metrics screen. It
 * uses the shared view model's key, the start and end dates from the fragment arguments, and the
 * saved participant sort method. It then publishes the table to the fragment's view model.
 */
package app.metrics;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.event.attendance.AttendanceTables;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.application.ATCApplication;
import com.dorvarex.atcloud.features.metrics.MetricsFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import app.attendance.query.EventDetails;
import app.event.attendance.AttendanceTable;
import app.intent.DateUtilsKt;

import androidx.preference.PreferenceManager;

import org.joda.time.LocalDate;

public final class MetricsResultObserver implements Observer {
    public final MetricsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        MetricsFragment fragment = this.fragment;
        EventDetails eventFullResult = (EventDetails) obj;
        int i = MetricsFragment.DEFAULT_FLAG;
        String key2 = fragment.getSharedViewModel().getKey();
        // Both period bounds arrive as strings in the navigation arguments and are parsed into
        // LocalDate values.
        LocalDate localDate = DateUtilsKt.parseDate(fragment.getArgs().getStartDate());
        LocalDate parseDate = DateUtilsKt.parseDate(fragment.getArgs().getEndDate());
        Context appContext = ATCApplication.getAppContext();
        // With no saved preference the sort method is "0". A stored "2" becomes 2 below, while a
        // non-numeric value makes Integer.parseInt throw NumberFormatException.
        String string = PreferenceManager.getDefaultSharedPreferences(appContext).getString(appContext.getString(R.string.prefkey_participant_sort_method), "0");
        // build the table for the selected period and sort method
        AttendanceTable table = AttendanceTables.buildAttendanceTable(eventFullResult, key2, localDate, parseDate, Integer.parseInt(string));
        fragment.getViewModel().getTableData().setValue(table);
    }

    public MetricsResultObserver(MetricsFragment fragMetrics) {
        this.fragment = fragMetrics;
    }
}
