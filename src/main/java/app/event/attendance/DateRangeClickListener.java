/*
 * On click, observes the event view model's start-and-end LiveData through
 * LifecycleUtils.observeOnce with a new DateRangeDialogObserver, scoped to the fragment's view
 * lifecycle owner.
 */
package app.event.attendance;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.core.common.utils.LifecycleUtils;

public final class DateRangeClickListener implements View.OnClickListener {
    public final GenericPeriodSelectionFragment fragment;

    public DateRangeClickListener(GenericPeriodSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        GenericPeriodSelectionFragment fragment = this.fragment;
        LiveData data = fragment.getEventViewModel().getEventStartAndEnd();
        // getViewLifecycleOwner throws if the fragment has no view at click time.
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        LifecycleUtils.observeOnce(data, viewLifecycleOwner, new DateRangeDialogObserver(fragment));
    }
}
