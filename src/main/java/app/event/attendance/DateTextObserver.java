package app.event.attendance;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.intent.DateUtilsKt;

import org.joda.time.LocalDate;

public final class DateTextObserver implements Observer {
    public final GenericPeriodSelectionFragment fragment;

    public DateTextObserver(GenericPeriodSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        GenericPeriodSelectionFragment fragment = this.fragment;
        // The value is cast to LocalDate, so any other type throws ClassCastException. The date is shown
        // with formatShortDate.
        LocalDate date = (LocalDate) o;
        TextView textDate = fragment.getBinding().partialPeriodSelector.metricsEndDateTextView;
        textDate.setText(DateUtilsKt.formatShortDate(date));
    }
}
