package app.attendance.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import org.joda.time.LocalDate;

public final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final NewInstanceWizardDialog owner;
    public EndDateSetListener(NewInstanceWizardDialog newInstanceWizardDialog) {
        this.owner = newInstanceWizardDialog;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        PeriodController model = this.owner.model;
        // DatePicker months are zero-based
        LocalDate endDate = new LocalDate(year, month + 1, dayOfMonth);
        // Stored before notifying, so onEndDateUpdated sees the new date; picking month 0 stores
        // month 1.
        model.getCurrentDateHolder()[0] = endDate;
        model.getCallback().onEndDateUpdated();
    }
}
