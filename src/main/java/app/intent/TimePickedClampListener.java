/*
 * Click handler for a Material time picker that reads the chosen hour and minute and reports a
 * TimeOfDay kept within a minimum and a maximum bound. Each click calls the callback exactly once,
 * with either one of the bound objects itself or a new TimeOfDay built from the picker.
 */
package app.intent;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TimePickedClampListener implements View.OnClickListener {
    public final MaterialTimePicker $materialTimePicker;
    public final TimeOfDay $maxTime;
    public final Function1 $onTimePicked;
    public final TimeOfDay $minTime;

    /**
     * Mind the argument order: the second argument is the maximum and the fourth is the minimum.
     */
    public TimePickedClampListener(MaterialTimePicker picker, TimeOfDay timeOfDay, Function1 onTimePicked, TimeOfDay timeOfDay2) {
        this.$materialTimePicker = picker;
        this.$maxTime = timeOfDay;
        this.$onTimePicked = onTimePicked;
        this.$minTime = timeOfDay2;
    }

    @Override
    public final void onClick(View view) {
        MaterialTimePicker picker = this.$materialTimePicker;
        TimeOfDay timeOfDay = this.$maxTime;
        Function1 onTimePicked = this.$onTimePicked;
        TimeOfDay timeOfDay2 = this.$minTime;
        Intrinsics.checkNotNullParameter(picker, "$materialTimePicker");
        Intrinsics.checkNotNullParameter(timeOfDay, "$maxTime");
        Intrinsics.checkNotNullParameter(onTimePicked, "$onTimePicked");
        Intrinsics.checkNotNullParameter(timeOfDay2, "$minTime");
        // Clamps the result into minTime..maxTime, checking the maximum first. With bounds 08:30
        // and 17:15: hour 17 with minute 40, or hour 18, gives maxTime. Hour 8 with minute 10 gives
        // minTime. Hour 12 passes through unchanged.
        if (picker.getHour() == timeOfDay.hour) {
            // A minute equal to the maximum's minute also returns the bound object itself rather
            // than a new TimeOfDay.
            if (picker.getMinute() >= timeOfDay.minute) {
                onTimePicked.invoke(timeOfDay);
            } else {
                onTimePicked.invoke(new TimeOfDay(picker.getHour(), picker.getMinute()));
            }
        } else if (picker.getHour() > timeOfDay.hour) {
            onTimePicked.invoke(timeOfDay);
        } else if (picker.getHour() < timeOfDay2.hour) {
            onTimePicked.invoke(timeOfDay2);
        } else if (picker.getHour() == timeOfDay2.hour) {
            // At the minimum hour a minute equal to the bound likewise returns the bound object;
            // only later minutes build a new value.
            if (picker.getMinute() <= timeOfDay2.minute) {
                onTimePicked.invoke(timeOfDay2);
            } else {
                onTimePicked.invoke(new TimeOfDay(picker.getHour(), picker.getMinute()));
            }
        } else {
            onTimePicked.invoke(new TimeOfDay(picker.getHour(), picker.getMinute()));
        }
    }
}
