/*
 * Opens a date picker for the wizard's end date, limited to the range between the model's start
 * date and end date. A click builds a Bundle with today as the initial selection and both bounds
 * as epoch milliseconds. It then registers an EndDateSetListener on
 * PeriodDatePickerDialogFragment's companion and shows a new dialog under the tag
 * startIntervalEndDatePicker.
 */
package app.attendance.ui;

import android.os.Bundle;
import android.view.View;

import app.event.attendance.PeriodDatePickerDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import org.joda.time.LocalDate;

public final class EndDatePickerClickListener implements View.OnClickListener {
    public final NewInstanceWizardDialog fragment;

    public EndDatePickerClickListener(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NewInstanceWizardDialog fragment = this.fragment;
        EndDateSetListener listener = new EndDateSetListener(fragment);
        LocalDate initialDate = new LocalDate();
        LocalDate startDateTime = fragment.model.getStartDateTime();
        // If either bound is unset, Kotlin's uninitialized-property exception is thrown, naming
        // eventStart or eventEnd, and no dialog opens.
        if (startDateTime == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventStart");
            throw null;
        }
        LocalDate endDateTime = fragment.model.getEndDateTime();
        if (endDateTime == null) {
            Intrinsics.throwUninitializedPropertyAccessException("eventEnd");
            throw null;
        }
        Intrinsics.checkNotNullParameter(listener, "listener");
        Intrinsics.checkNotNullParameter(initialDate, "initialDate");
        Intrinsics.checkNotNullParameter(startDateTime, "minDate");
        Intrinsics.checkNotNullParameter(endDateTime, "maxDate");

        Bundle args = new Bundle();
        args.putInt("YEAR", initialDate.getYear());
        // This is Joda's 1-based month of year, so March is stored as 3.
        args.putInt("MONTH", initialDate.getMonthOfYear());
        args.putInt("DAY", initialDate.getDayOfMonth());
        // toDateTimeAtStartOfDay(null) uses the default time zone to turn each bound into epoch milliseconds.
        args.putLong("MIN_DATE", startDateTime.toDateTimeAtStartOfDay(null).getMillis());
        args.putLong("MAX_DATE", endDateTime.toDateTimeAtStartOfDay(null).getMillis());
        // The listener is kept on the companion rather than in the Bundle, so it is set before the
        // dialog is created and shown.
        PeriodDatePickerDialogFragment.Companion.setDateSetListener(listener);
        PeriodDatePickerDialogFragment dialogFragment = new PeriodDatePickerDialogFragment();
        dialogFragment.setArguments(args);
        dialogFragment.show(fragment.getParentFragmentManager(), "startIntervalEndDatePicker");
    }
}
