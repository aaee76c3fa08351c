package app.attendance.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
        public final NewInstanceWizardDialog fragment;

        public StartDateSetListener(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

        @Override
        public final void onDateSet(DatePicker picker, int y, int m, int d) {
        NewInstanceWizardDialog this$0 = this.fragment;
        // Sets year, month (picker months are zero-based) and day on the start date time
        t.c.a.l_2 startDateTime = this$0.model.mStartDateTime;
        startDateTime = startDateTime.I(startDateTime.N0.M().v(startDateTime.M0, y));
        // For example, the picker's m = 0 is stored as month 1, January.
        startDateTime = startDateTime.I(startDateTime.N0.z().v(startDateTime.M0, m + 1));
        startDateTime = startDateTime.I(startDateTime.N0.e().v(startDateTime.M0, d));
        this$0.model.mStartDateTime = startDateTime;
        // The callback runs only after year, month and day are all stored, so it sees the complete
        // date.
        this$0.model.callback.onPeriodConfirmed();
    }
}
