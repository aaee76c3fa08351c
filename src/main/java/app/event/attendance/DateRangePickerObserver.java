/*
 * Opens a date picker when the event's start-and-end range arrives. The range bounds the choices,
 * and the view model's current start date is preselected. The picked date goes to a
 * StartDatePickedAction built with the same fragment.
 */
package app.event.attendance;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.core.common.utils.Pickers;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import java.util.Objects;

import org.joda.time.LocalDate;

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
        LocalDate selectedStart = fragment.getEventViewModel().startDate.getValue();
        // A missing selected start throws NullPointerException here, before Pickers.showDatePicker is reached.
        Objects.requireNonNull(selectedStart);
        // The picker is shown through the parent fragment manager, with the range's start and end
        // as its limits.
        Pickers.showDatePicker(parentFragmentManager, startAndEnd.start, startAndEnd.end, selectedStart, new StartDatePickedAction(fragment));
    }
}
