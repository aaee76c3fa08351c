/*
 * Turns a time-picker result into a duration for the new-instance wizard. The chosen hours and
 * minutes become a Joda Period, which is stored in the period controller's holder array. The
 * controller's callback is then told that the duration changed, and a period read back from the
 * controller is logged.
 */
package app.attendance.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import org.joda.time.Period;
import timber.log.Timber;

public final class DurationTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final NewInstanceWizardDialog fragment;

    public DurationTimeListener(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        NewInstanceWizardDialog fragment = this.fragment;
        PeriodController model = fragment.model;
        // Example: picking 1 and 30 gives a Period of 1 hour 30 minutes, which toStandardDuration
        // turns into 5400000 ms.
        Period time = new Period(hour, minute, 0, 0);
        Objects.requireNonNull(model);
        Intrinsics.checkNotNullParameter(time, "p");
        // The period is written before onDurationUpdated runs, so the callback reads the new value.
        model.getPeriodCalendarHolder()[0] = time;
        model.getCallback().onDurationUpdated();

        // The logged value is read back through getPeriodCalendar2, not taken from the local
        // Period.
        Period periodCalendar = fragment.model.getPeriodCalendar2();
        Timber.d("Duration is now (in milliseconds: %s", periodCalendar.toStandardDuration().getMillis());
    }
}
