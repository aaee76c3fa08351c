/*
 * Opens a date picker once the event's start and end dates arrive. The picker is bounded by that
 * range and preselects the view model's current end date, and the picked date goes to
 * EndDatePickedAction for the fragment.
 */
package app.event.attendance;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.core.common.utils.Pickers;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class DateRangeDialogObserver implements Observer {

	public final GenericPeriodSelectionFragment fragment;

	public DateRangeDialogObserver(GenericPeriodSelectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onChanged(Object it) {
		FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
		Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
		SharedEventViewModel.EventStartAndEnd t = (SharedEventViewModel.EventStartAndEnd) it;
		org.joda.time.LocalDate start = t.start;
		org.joda.time.LocalDate end = t.end;
		org.joda.time.LocalDate value = fragment.getEventViewModel().endDate.getValue();
		// The end date must already be set in the view model, or this throws before the picker
		// opens.
		Intrinsics.checkNotNull(value);
		EndDatePickedAction block = new EndDatePickedAction(fragment);
		Pickers.showDatePicker(parentFragmentManager, start, end, value, block);
	}
}
