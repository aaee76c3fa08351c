/*
 * Opens a time picker to edit an instance's end time when an event-and-instance pair arrives, for
 * the register-attendance screen. The picker starts at the instance's end hour and minute.
 * EndTimeAttendanceLambda gets the choice together with the fragment and the pair, tagged 0 when
 * the instance falls on a single day and 1 otherwise.
 */
package app.attendance.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.core.common.utils.Pickers;
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;
import app.intent.TimeOfDay;
import app.intent.DateUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.EndTimeAttendanceLambda;

public final class DateRangeObserver implements Observer<Object> {
    public final RegisterAttendanceFragment fragment;

    public DateRangeObserver(RegisterAttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object item) {
        final Fragment fragment = this.fragment;

        // A null value or a value of another type fails here or at input.instance, before any
        // picker opens.
        SharedEventViewModel.EventAndInstance input = (SharedEventViewModel.EventAndInstance) item;
        // Both branches seed the end time, and only this one adds the start time.
        if (Pickers.isSingleDay(input.instance)) {
            // getParentFragmentManager throws when the fragment is detached, so the observer has
            // to fire while the fragment is added.
            FragmentManager fm = fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "parentFragmentManager");
            // Example: a single-day instance from 09:00 to 17:00 opens at 17:00 and passes 09:00
            // as the second time argument.
            Pickers.showTimePicker(
                fm,
                new TimeOfDay(
                    DateUtilsKt.parseDateTime(input.instance.getEndDateTime()).getHourOfDay(),
                    DateUtilsKt.parseDateTime(input.instance.getEndDateTime()).getMinuteOfHour()
                ),
                new TimeOfDay(
                    DateUtilsKt.parseDateTime(input.instance.getStartDateTime()).getHourOfDay(),
                    DateUtilsKt.parseDateTime(input.instance.getStartDateTime()).getMinuteOfHour()
                ),
                null,
                new EndTimeAttendanceLambda(
                    0,
                    fragment,
                    input
                )
            );
        } else {
            // Multi-day branch: only the end time is given, and tag 1 tells
            // EndTimeAttendanceLambda that this path opened the picker.
            FragmentManager fm = fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "parentFragmentManager");
            Pickers.showTimePicker(
                fm,
                new TimeOfDay(
                    DateUtilsKt.parseDateTime(input.instance.getEndDateTime()).getHourOfDay(),
                    DateUtilsKt.parseDateTime(input.instance.getEndDateTime()).getMinuteOfHour()
                ),
                null,
                null,
                new EndTimeAttendanceLambda(
                    1,
                    fragment,
                    input
                )
            );
        }
    }
}
