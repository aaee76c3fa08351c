/*
 * Copies each incoming event start-and-end range into the view model's startDate and endDate,
 * overwriting any current selection.
 */
package app.event.attendance;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

public final class RangeSyncObserver implements Observer {
    public final GenericPeriodSelectionFragment fragment;

    public RangeSyncObserver(GenericPeriodSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        GenericPeriodSelectionFragment fragment = this.fragment;
        SharedEventViewModel.EventStartAndEnd value = (SharedEventViewModel.EventStartAndEnd) o;
        // startDate is set before endDate, so startDate observers run while endDate still holds
        // its old value.
        fragment.getEventViewModel().startDate.setValue(value.start);
        fragment.getEventViewModel().endDate.setValue(value.end);
    }
}
