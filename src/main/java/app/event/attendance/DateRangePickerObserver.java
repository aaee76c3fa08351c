package app.event.attendance;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.l4digital.fastscroll.R$dimen;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import java.util.Objects;

import t.c.a.k_2;

public final class DateRangePickerObserver implements Observer {
    public final GenericPeriodSelectionFragment fragment;

    public DateRangePickerObserver(GenericPeriodSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        GenericPeriodSelectionFragment fragment = this.fragment;
        SharedEventViewModel.EventStartAndEnd startAndEnd = (SharedEventViewModel.EventStartAndEnd) o;
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        k_2 selectedStart = fragment.getEventViewModel().startDate.d();
        // A missing selected start throws NullPointerException here, before R$dimen.I is reached.
        Objects.requireNonNull(selectedStart);
        // StartDatePickedAction receives the fragment, so the result is applied back to this
        // fragment.
        R$dimen.I(parentFragmentManager, startAndEnd.start, startAndEnd.end, selectedStart, new StartDatePickedAction(fragment));
    }
}
