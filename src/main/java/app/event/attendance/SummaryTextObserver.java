/*
 * Writes each new start date, in DateUtilsKt's short format, into the period selector's start-date
 * text view; the incoming value must be a Joda LocalDate.
 */
package app.event.attendance;

import androidx.lifecycle.Observer;

import app.intent.DateUtilsKt;

public final class SummaryTextObserver implements Observer {

	public final GenericPeriodSelectionFragment fragment;

	public SummaryTextObserver(GenericPeriodSelectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object it) {
		fragment.getBinding().partialPeriodSelector.metricsStartDateTextView.setText(DateUtilsKt.formatShortDate((org.joda.time.LocalDate) it));
	}
}
