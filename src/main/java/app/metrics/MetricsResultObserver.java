package app.metrics;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.l4digital.fastscroll.R$dimen;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.application.ATCApplication;
import com.dorvarex.atcloud.features.metrics.MetricsFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import app.attendance.query.EventDetails;
import app.event.attendance.AttendanceTable;
import app.intent.DateUtilsKt;

import l.x.j_2;

import t.c.a.k_2;

/**
 * Rebuilds the attendance table each time new event details arrive.
 */
public final class MetricsResultObserver implements Observer {
    public final MetricsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        MetricsFragment fragment = this.fragment;
        EventDetails eventFullResult = (EventDetails) obj;
        int i = MetricsFragment.DEFAULT_FLAG;
        // key2 comes from the view model shared with other screens.
        String key2 = ((SharedEventViewModel) fragment.sharedViewModelLazy.getValue()).getKey2();
        // Both dates are parsed again from the fragment arguments on every update.
        k_2 localDate = DateUtilsKt.parseDate(fragment.getArgs().startDate);
        k_2 parseDate = DateUtilsKt.parseDate(fragment.getArgs().endDate);
        Context appContext = ATCApplication.getAppContext();
        // The sort method is stored as a string and defaults to "0"; a stored non-numeric value
        // makes parseInt throw.
        String string = j_2.a(appContext).getString(appContext.getString(R.string.prefkey_participant_sort_method), "0");
        // build the table for the selected period and sort method
        AttendanceTable table = R$dimen.d(eventFullResult, key2, localDate, parseDate, Integer.parseInt(string));
        // The new table replaces the view model's table data.
        fragment.getViewModel().getTableData().b(table);
    }

    public MetricsResultObserver(MetricsFragment fragMetrics) {
        this.fragment = fragMetrics;
    }
}
