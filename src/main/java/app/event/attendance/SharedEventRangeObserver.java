package app.event.attendance;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import t.c.a.k_2;

public final class SharedEventRangeObserver implements Observer {
    public final GenericPeriodSelectionFragment fragment;

    public SharedEventRangeObserver(GenericPeriodSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        GenericPeriodSelectionFragment fragment = this.fragment;
        SharedEventViewModel.EventStartAndEnd startAndEnd = (SharedEventViewModel.EventStartAndEnd) o;
        u.a.a.c d = u.a.a.d;
        d.f("Observers: event start (" + String.valueOf(fragment.getEventViewModel().startDate.d()) + ") and end (" + String.valueOf(fragment.getEventViewModel().endDate.d()) + ") triggered", new Object[0]);
        k_2 endDate = fragment.getEventViewModel().endDate.d();
        if (endDate != null) {
            d.f("Observers: End set to : " + startAndEnd.end + ", current selected set to: " + endDate + '.');
            // The end is replaced by the range end only when k holds against the current end.
            if (startAndEnd.end.k(endDate)) {
                d.f("Observers: End adjusted to " + startAndEnd.end);
                fragment.getEventViewModel().endDate.j(startAndEnd.end);
            }
        }
        k_2 startDate = fragment.getEventViewModel().startDate.d();
        if (startDate != null) {
            d.f("Observers: Begin set to : " + startAndEnd.start + ", current selected set to: " + startDate + '.');
            // The start is replaced by the range start only when h holds against the current
            // start.
            if (startAndEnd.start.h(startDate)) {
                d.f("Observers: Begin adjusted to " + startAndEnd.start);
                fragment.getEventViewModel().startDate.j(startAndEnd.start);
            }
        }
    }
}
