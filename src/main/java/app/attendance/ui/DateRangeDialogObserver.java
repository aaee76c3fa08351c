/*
 * Opens a time picker to edit an instance's start time when an event-and-instance pair arrives.
 * The picker starts at the instance's start hour and minute. A single-day instance also passes its
 * end time, while a multi-day instance passes no further time. StartTimeAttendanceLambda gets the
 * chosen time together with the fragment and the pair, tagged 0 for single-day and 1 for
 * multi-day.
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
import unnamed.StartTimeAttendanceLambda;

public final class DateRangeDialogObserver implements Observer<Object> {
    public final RegisterAttendanceFragment fragment;

    public DateRangeDialogObserver(RegisterAttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object item) {
        final Fragment fragment = this.fragment;

        // The cast assumes the observed LiveData emits EventAndInstance; a null value fails when
        // input.instance is read.
        SharedEventViewModel.EventAndInstance input = (SharedEventViewModel.EventAndInstance) item;
        // Here the end time goes in the third slot (the latest time), not the second (the
        // earliest) as in DateRangeObserver.
        if (Pickers.isSingleDay(input.instance)) {
            // getParentFragmentManager throws if the fragment is not attached, so this has to run
            // while the fragment is added.
            FragmentManager fm = fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "parentFragmentManager");
            // Example: a single-day instance from 09:30 to 17:00 opens the picker at 09:30 and
            // also passes 17:00.
            Pickers.showTimePicker(
                fm,
                new TimeOfDay(
                    DateUtilsKt.parseDateTime(input.instance.getStartDateTime()).getHourOfDay(),
                    DateUtilsKt.parseDateTime(input.instance.getStartDateTime()).getMinuteOfHour()
                ),
                null,
                new TimeOfDay(
                    DateUtilsKt.parseDateTime(input.instance.getEndDateTime()).getHourOfDay(),
                    DateUtilsKt.parseDateTime(input.instance.getEndDateTime()).getMinuteOfHour()
                ),
                new StartTimeAttendanceLambda(
                    0,
                    fragment,
                    input
                )
            );
        } else {
            // For a multi-day instance neither extra time is passed, so the picker has only its
            // initial start value, and the lambda is tagged 1.
            FragmentManager fm = fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "parentFragmentManager");
            Pickers.showTimePicker(
                fm,
                new TimeOfDay(
                    DateUtilsKt.parseDateTime(input.instance.getStartDateTime()).getHourOfDay(),
                    DateUtilsKt.parseDateTime(input.instance.getStartDateTime()).getMinuteOfHour()
                ),
                null,
                null,
                new StartTimeAttendanceLambda(
                    1,
                    fragment,
                    input
                )
            );
        }
    }
}
