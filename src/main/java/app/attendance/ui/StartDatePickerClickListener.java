/*
 * On click, opens PeriodDatePickerDialogFragment starting at today's date. It is limited by the
 * wizard model's start and end dates, and StartDateSetListener receives the chosen date.
 */
package app.attendance.ui;

import android.os.Bundle;
import android.view.View;

import app.event.attendance.PeriodDatePickerDialogFragment;

import org.joda.time.LocalDate;

public final class StartDatePickerClickListener implements View.OnClickListener {
    public final NewInstanceWizardDialog fragment;

    public StartDatePickerClickListener(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        NewInstanceWizardDialog this$0 = this.fragment;
        app.attendance.ui.StartDateSetListener listener = new app.attendance.ui.StartDateSetListener(this$0);
        // Today's date in the default time zone.
        LocalDate initialDate = new LocalDate();
        LocalDate minDate = this$0.model.getStartDateTime();
        LocalDate maxDate = this$0.model.getEndDateTime();
        // Picker limits are passed as the start-of-day millis of the event period
        Bundle bundle = new Bundle();
        bundle.putInt("YEAR", initialDate.getYear());
        // Joda months run from 1 to 12, so March is stored as 3.
        bundle.putInt("MONTH", initialDate.getMonthOfYear());
        bundle.putInt("DAY", initialDate.getDayOfMonth());
        // A null zone makes Joda use the default time zone, so each limit is local midnight of
        // that date in epoch millis. A null model date would throw here.
        bundle.putLong("MIN_DATE", minDate.toDateTimeAtStartOfDay(null).getMillis());
        bundle.putLong("MAX_DATE", maxDate.toDateTimeAtStartOfDay(null).getMillis());
        // The listener is registered on the companion before the dialog is shown. Each click
        // replaces the previously registered listener.
        PeriodDatePickerDialogFragment.Companion.setDateSetListener(listener);
        PeriodDatePickerDialogFragment dialog = new PeriodDatePickerDialogFragment();
        dialog.setArguments(bundle);
        dialog.show(this$0.getParentFragmentManager(), "startDatePicker");
    }
}
