/*
 * Snackbar action from AdminLevelObserver that switches the fragment to page 1 through
 * GenericPeriodSelectionFragment.selectPage.
 */
package app.event.attendance;

import android.view.View;

public final class ModeOneActionListener implements View.OnClickListener {

	public final GenericPeriodSelectionFragment fragment;

	public ModeOneActionListener(GenericPeriodSelectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View it) {
		GenericPeriodSelectionFragment.selectPage(fragment, 1);
	}
}
