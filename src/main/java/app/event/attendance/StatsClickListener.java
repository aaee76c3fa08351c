/*
 * Click listener that waits once for the event's start and end dates and hands them to
 * DateRangePickerObserver. The observation is bound to the fragment's view lifecycle, so it ends
 * with the view.
 */
package app.event.attendance;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.core.common.utils.LifecycleUtils;

import kotlin.jvm.internal.Intrinsics;

public final class StatsClickListener implements View.OnClickListener {

	public final GenericPeriodSelectionFragment fragment;

	public StatsClickListener(GenericPeriodSelectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {
		LiveData data = fragment.getEventViewModel().getEventStartAndEnd();
		LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
		Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
		Observer observer = new DateRangePickerObserver(fragment);
		LifecycleUtils.observeOnce(data, viewLifecycleOwner, observer);
	}
}
