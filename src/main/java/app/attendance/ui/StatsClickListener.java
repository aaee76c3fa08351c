/*
 * On click, reads the event-and-instance pair for the instance key in the navigation arguments and
 * hands it to DateRangeObserver, which opens the end-time picker.
 */
package app.attendance.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;
import kotlin.jvm.internal.Intrinsics;

public final class StatsClickListener implements View.OnClickListener {
    public final RegisterAttendanceFragment fragment;

    public StatsClickListener(RegisterAttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final RegisterAttendanceFragment fragment = this.fragment;

        // The instance key comes from the fragment's navigation arguments, so it stays fixed for
        // the life of the screen.
        LiveData liveData = fragment.getSharedEventViewModel().getEventAndInstance(fragment.getNavArgs().getInstanceKey());
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The observation is bound to the view lifecycle owner, not the fragment itself, and a new
        // observer is created on every click.
        LifecycleUtils.observeOnce(liveData, viewLifecycleOwner, new DateRangeObserver(fragment));
    }
}
