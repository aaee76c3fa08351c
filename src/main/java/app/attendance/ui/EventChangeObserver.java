/*
 * Opens a time picker each time a shared event-and-instance value is observed. The picker starts
 * at the instance's start time. Instances that Pickers.isSingleDay accepts also get the end time.
 * The result goes to StartTimeUpdateLambda, which is built with the fragment, the instance key,
 * the observed data and a mode flag.
 */
package app.attendance.ui;

import androidx.lifecycle.Observer;

import app.intent.DateUtilsKt;
import app.intent.TimeOfDay;
import app.core.common.utils.Pickers;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

public final class EventChangeObserver implements Observer {
    public final OverviewFragment fragment;
    public final String instanceKey;

    public EventChangeObserver(OverviewFragment fragment, String instanceKey) {
        this.fragment = fragment;
        this.instanceKey = instanceKey;
    }

    @Override
    public final void onChanged(Object it) {
        OverviewFragment this$0 = this.fragment;
        String instanceKey = this.instanceKey;
        // The cast throws ClassCastException if the LiveData ever carries another type. The start
        // string is parsed twice, once for the hour and once for the minute.
        SharedEventViewModel.EventAndInstance data = (SharedEventViewModel.EventAndInstance) it;
        // Only the start time is asked for unless the instance has an end time as well
        if (!Pickers.isSingleDay(data.instance)) {
            // This is the case for instances that are not single-day. The end argument is null and
            // the lambda gets mode 1. For example, a start of 09:30 becomes TimeOfDay(9, 30).
            Pickers.showTimePicker(
                    this$0.getParentFragmentManager(),
                    new TimeOfDay(
                            DateUtilsKt.parseDateTime(data.instance.getStartDateTime()).getHourOfDay(),
                            DateUtilsKt.parseDateTime(data.instance.getStartDateTime()).getMinuteOfHour()
                    ),
                    null,
                    null,
                    new unnamed.StartTimeUpdateLambda(1, this$0, instanceKey, data)
            );
        } else {
            // For single-day instances the parsed end time is passed as well. For example, an end
            // of 17:45 becomes TimeOfDay(17, 45), and the lambda gets mode 0.
            Pickers.showTimePicker(
                    this$0.getParentFragmentManager(),
                    new TimeOfDay(
                            DateUtilsKt.parseDateTime(data.instance.getStartDateTime()).getHourOfDay(),
                            DateUtilsKt.parseDateTime(data.instance.getStartDateTime()).getMinuteOfHour()
                    ),
                    null,
                    new TimeOfDay(
                            DateUtilsKt.parseDateTime(data.instance.getEndDateTime()).getHourOfDay(),
                            DateUtilsKt.parseDateTime(data.instance.getEndDateTime()).getMinuteOfHour()
                    ),
                    new unnamed.StartTimeUpdateLambda(0, this$0, instanceKey, data)
            );
        }
    }
}
