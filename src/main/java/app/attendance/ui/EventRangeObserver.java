/*
 * Opens a date-range picker for each observed event-and-instance value. The allowed range comes
 * from the event's dates and the preselection from the instance's current range. The chosen range
 * is handed to DateRangeAction together with the fragment, the instance key and the data.
 */
package app.attendance.ui;

import androidx.lifecycle.Observer;

import app.core.common.utils.Pickers;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

public final class EventRangeObserver implements Observer {
    public final OverviewFragment fragment;
    public final String instanceKey;

    public EventRangeObserver(OverviewFragment fragment, String instanceKey) {
        this.fragment = fragment;
        this.instanceKey = instanceKey;
    }

    @Override
    public final void onChanged(Object it) {
        OverviewFragment this$0 = this.fragment;
        String instanceKey = this.instanceKey;
        SharedEventViewModel.EventAndInstance data = (SharedEventViewModel.EventAndInstance) it;
        // The picker is shown on the parent fragment manager and is not added as a child of the
        // overview fragment.
        Pickers.showDateRangePicker(
                this$0.getParentFragmentManager(),
                Pickers.eventDateBounds(data.event),
                Pickers.instanceDateRange(data.instance),
                new app.attendance.ui.DateRangeAction(this$0, instanceKey, data)
        );
    }
}
