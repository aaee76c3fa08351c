package app.attendance.ui;

import android.os.Bundle;
import android.view.View;

import app.event.attendance.PeriodDatePickerDialogFragment;

/**
 * Opens the start-date picker, limited to the event period stored in the wizard model.
 */
public final class StartDatePickerClickListener implements View.OnClickListener {
    public final NewInstanceWizardDialog fragment;

    public StartDatePickerClickListener(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        NewInstanceWizardDialog this$0 = this.fragment;
        app.attendance.ui.StartDateSetListener listener = new app.attendance.ui.StartDateSetListener(this$0);
        t.c.a.k_2 initialDate = new t.c.a.k_2();
        // eventStart and eventEnd must be non-null here because both are dereferenced below.
        // EventDatesObserver fills them.
        t.c.a.k_2 minDate = this$0.model.eventStart;
        t.c.a.k_2 maxDate = this$0.model.eventEnd;
        // Picker limits are passed as the start-of-day millis of the event period
        Bundle bundle = new Bundle();
        bundle.putInt("YEAR", initialDate.s());
        bundle.putInt("MONTH", initialDate.q());
        bundle.putInt("DAY", initialDate.p());
        bundle.putLong("MIN_DATE", minDate.B(null).M0);
        bundle.putLong("MAX_DATE", maxDate.B(null).M0);
        // The listener is a static field, so each open replaces the one set by the previous open.
        PeriodDatePickerDialogFragment.listener = listener;
        PeriodDatePickerDialogFragment dialog = new PeriodDatePickerDialogFragment();
        dialog.setArguments(bundle);
        dialog.O(this$0.getParentFragmentManager(), "startDatePicker");
    }
}
