/*
 * First step of the period action: builds a long "no metrics available" snackbar, then branches on
 * the incoming participant list. An empty list gets a snackbar action that opens page 1. Otherwise
 * it observes the sorted participants once and hands the mode and the still-hidden snackbar to
 * ParticipantsActionObserver.
 */
package app.event.attendance;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipantsObserver implements Observer {

	public final GenericPeriodSelectionFragment fragment;
	public final int mode;

	public ParticipantsObserver(GenericPeriodSelectionFragment fragment, int mode) {
		this.fragment = fragment;
		this.mode = mode;
	}

	@Override
	public final void onChanged(Object participantsObj) {
		List participants = (List) participantsObj;
		// Created before the branch so that the same snackbar can be passed on; requireView throws
		// if the fragment has no view.
		Snackbar snackbar = Snackbar.make(fragment.requireView(), R.string.title_no_metrics_available, Snackbar.LENGTH_LONG);
		Intrinsics.checkNotNullExpressionValue(snackbar, "make(requireView(), R.string.title_no_metrics_available, Snackbar.LENGTH_LONG)");
		if(participants.isEmpty()) {
			snackbar.setAction(R.string.title_create_instances, new ModeOneClickListener(fragment));
			snackbar.show();
		}
		else {
			LiveData data = fragment.getEventViewModel().getSortedParticipants();
			LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
			Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
			Observer observer = new ParticipantsActionObserver(fragment, mode, snackbar);
			LifecycleUtils.observeOnce(data, viewLifecycleOwner, observer);
		}
	}
}
