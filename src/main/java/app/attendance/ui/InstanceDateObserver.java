/*
 * Opens a time picker to change an instance's end time from the overview screen once an
 * event-and-instance pair arrives. The picker starts at the instance's end hour and minute.
 * EndTimeUpdateLambda receives the choice along with the fragment, the stored instance key and the
 * pair, tagged 0 for a single-day instance and 1 for a multi-day one.
 */
package app.attendance.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.intent.DateUtilsKt;
import app.intent.TimeOfDay;
import app.core.common.utils.Pickers;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;
import kotlin.jvm.internal.Intrinsics;
import unnamed.EndTimeUpdateLambda;

public final class InstanceDateObserver implements Observer<Object> {
    public final OverviewFragment fragment;
    /**
     * Key of the instance being edited, passed on unchanged to EndTimeUpdateLambda in both
     * branches.
     */
    public final String instanceKey;

    public InstanceDateObserver(OverviewFragment fragment, String instanceKey) {
        this.fragment = fragment;
        this.instanceKey = instanceKey;
    }

    @Override
    public final void onChanged(Object value) {
        final Fragment fragment = this.fragment;
        final String instanceKey = this.instanceKey;

        // A null value or a value of another type fails at the cast or at input.instance before
        // the picker is shown.
        SharedEventViewModel.EventAndInstance input = (SharedEventViewModel.EventAndInstance) value;
        // Both branches seed the end time first, and only this one also passes the start time.
        if (Pickers.isSingleDay(input.instance)) {
            // getParentFragmentManager throws when the fragment is not attached, so the emission
            // has to arrive while the fragment is added.
            FragmentManager fm = fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "parentFragmentManager");
            // Example: a single-day instance from 08:15 to 12:45 opens at 12:45 and also passes
            // 08:15 as the second time argument.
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
                new EndTimeUpdateLambda(
                    0,
                    fragment,
                    instanceKey,
                    input
                )
            );
        } else {
            // Multi-day path: only the end time seeds the picker, and tag 1 marks this branch for
            // EndTimeUpdateLambda.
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
                new EndTimeUpdateLambda(
                    1,
                    fragment,
                    instanceKey,
                    input
                )
            );
        }
    }
}
