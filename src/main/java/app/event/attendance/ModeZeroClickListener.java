/*
 * Click listener that switches the fragment to page 0; AdminLevelObserver sets it as the snackbar
 * action at admin level 10 or higher.
 */
package app.event.attendance;

import android.view.View;

public final class ModeZeroClickListener implements View.OnClickListener {

	public final GenericPeriodSelectionFragment fragment;

	public ModeZeroClickListener(GenericPeriodSelectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {
		GenericPeriodSelectionFragment.selectPage(fragment, 0);
	}
}
