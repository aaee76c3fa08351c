package app.attendance.ui;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import kotlin.jvm.internal.Intrinsics;
import org.joda.time.LocalDateTime;

public final class StartTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final NewInstanceWizardDialog fragment;

    public StartTimeListener(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        NewInstanceWizardDialog fragment = this.fragment;
        PeriodController model = fragment.model;
        // Only hour and minute change; the date, seconds and milliseconds of the previous start
        // stay. LocalDateTime is immutable, so the result is assigned back before onStartDateUpdated
        // fires.
        LocalDateTime startDateTime = model.getPeriodCalendar().withHourOfDay(hourOfDay).withMinuteOfHour(minute);
        Intrinsics.checkNotNullExpressionValue(startDateTime, "mStartDateTime.withHourOfDay(hour).withMinuteOfHour(minute)");
        model.setPeriodCalendar(startDateTime);
        model.getCallback().onStartDateUpdated();
    }
}
