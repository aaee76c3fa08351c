/*
 * Copies the shared event's start and end dates into the wizard dialog's model each time they are
 * emitted.
 */
package app.attendance.ui;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import org.joda.time.LocalDate;

public final class EventDatesObserver implements Observer {
    public final NewInstanceWizardDialog fragment;

    public EventDatesObserver(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        NewInstanceWizardDialog this$0 = this.fragment;
        SharedEventViewModel.EventStartAndEnd dates = (SharedEventViewModel.EventStartAndEnd) it;
        LocalDate eventStart = dates.start;
        LocalDate eventEnd = dates.end;
        // These stored dates later become the lower and upper limits of the start-date picker that
        // StartDatePickerClickListener opens.
        this$0.model.setStartDateTime(eventStart);
        this$0.model.setEndDateTime(eventEnd);
    }
}
