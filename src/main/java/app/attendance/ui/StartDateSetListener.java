/*
 * Receives the date picked in the start-date picker, writes it into the wizard model's period
 * calendar and then notifies the model's callback.
 */
package app.attendance.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.joda.time.LocalDateTime;

public final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
        public final NewInstanceWizardDialog fragment;

        public StartDateSetListener(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

        @Override
        public final void onDateSet(DatePicker picker, int y, int m, int d) {
        NewInstanceWizardDialog this$0 = this.fragment;
        // Sets year, month (picker months are zero-based) and day on the start date time
        LocalDateTime startDateTime = this$0.model.getPeriodCalendar();
        startDateTime = startDateTime.withYear(y);
        // For example, a picker month of 2 becomes Joda month 3, which is March.
        startDateTime = startDateTime.withMonthOfYear(m + 1);
        startDateTime = startDateTime.withDayOfMonth(d);
        // Only the year, month and day were replaced, so the stored time of day is kept.
        this$0.model.setPeriodCalendar(startDateTime);
        // Called only after the model is updated, so the callback sees the new date.
        this$0.model.getCallback().onStartDateUpdated();
    }
}
