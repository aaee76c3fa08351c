/*
 * Clamps the selected period to the event's start-and-end range whenever that range changes.
 * endDate is pulled back to the range end if it lies beyond it, and startDate is pushed forward to
 * the range start if it lies before it. Dates already inside the range are left as they are, and
 * so are null dates. Each step is logged.
 */
package app.event.attendance;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import org.joda.time.LocalDate;
import timber.log.Timber;

public final class SharedEventRangeObserver implements Observer {
    public final GenericPeriodSelectionFragment fragment;

    public SharedEventRangeObserver(GenericPeriodSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        GenericPeriodSelectionFragment fragment = this.fragment;
        SharedEventViewModel.EventStartAndEnd startAndEnd = (SharedEventViewModel.EventStartAndEnd) o;
        Timber.Tree d = Timber.asTree();
        d.i("Observers: event start (" + String.valueOf(fragment.getEventViewModel().startDate.getValue()) + ") and end (" + String.valueOf(fragment.getEventViewModel().endDate.getValue()) + ") triggered", new Object[0]);
        LocalDate endDate = fragment.getEventViewModel().endDate.getValue();
        // A null endDate skips clamping, so an unset selection is not filled in from the range.
        if (endDate != null) {
            d.i("Observers: End set to : " + startAndEnd.end + ", current selected set to: " + endDate + '.');
            // The end is replaced by the range end only when it is before the current end.
            if (startAndEnd.end.isBefore(endDate)) {
                d.i("Observers: End adjusted to " + startAndEnd.end);
                // For example, a range ending on the 10th with endDate on the 15th sets endDate to
                // the 10th, while an endDate on the 8th stays.
                fragment.getEventViewModel().endDate.setValue(startAndEnd.end);
            }
        }
        LocalDate startDate = fragment.getEventViewModel().startDate.getValue();
        if (startDate != null) {
            d.i("Observers: Begin set to : " + startAndEnd.start + ", current selected set to: " + startDate + '.');
            // The start is replaced by the range start only when it is after the current start.
            if (startAndEnd.start.isAfter(startDate)) {
                d.i("Observers: Begin adjusted to " + startAndEnd.start);
                fragment.getEventViewModel().startDate.setValue(startAndEnd.start);
            }
        }
    }
}
