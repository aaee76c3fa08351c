/*
 * Click listener that switches the fragment to page 1; ParticipantsObserver attaches it to the
 * snackbar when the participant list is empty.
 */
package app.event.attendance;

import android.view.View;

public final class ModeOneClickListener implements View.OnClickListener {

	public final GenericPeriodSelectionFragment fragment;

	public ModeOneClickListener(GenericPeriodSelectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {
		GenericPeriodSelectionFragment.selectPage(fragment, 1);
	}
}
