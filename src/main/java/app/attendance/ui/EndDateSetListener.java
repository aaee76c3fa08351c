package app.attendance.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final NewInstanceWizardDialog owner;
    public EndDateSetListener(NewInstanceWizardDialog newInstanceWizardDialog) {
        this.owner = newInstanceWizardDialog;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        InstanceModel model = this.owner.model;
        // DatePicker months are zero-based
        t.c.a.k_2 endDate = new t.c.a.k_2(year, month + 1, dayOfMonth);
        // Stored before notifying, so onEndDateChanged sees the new date; picking month 0 stores
        // month 1.
        model.endDateHolder[0] = endDate;
        model.changeListener.onEndDateChanged();
    }
}
