package app.attendance.ui;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

public final class EventDatesObserver implements Observer {
    public final NewInstanceWizardDialog fragment;

    public EventDatesObserver(NewInstanceWizardDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        NewInstanceWizardDialog this$0 = this.fragment;
        SharedEventViewModel.EventDates dates = (SharedEventViewModel.EventDates) it;
        t.c.a.k_2 eventStart = dates.start;
        t.c.a.k_2 eventEnd = dates.end;
        // Stores the event period in the wizard model. StartDatePickerClickListener uses these
        // values as the picker's minimum and maximum date.
        this$0.model.eventStart = eventStart;
        this$0.model.eventEnd = eventEnd;
    }
}
