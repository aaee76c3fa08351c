/*
 * On click, looks up the event and instance for the instance key in the navigation arguments and
 * hands the result to DateRangeDialogObserver. LifecycleUtils.observeOnce ties that observation to
 * the fragment's view lifecycle owner rather than to the fragment itself.
 */
package app.attendance.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;

public final class DataReloadClickListener implements View.OnClickListener {
    public final RegisterAttendanceFragment fragment;
    public DataReloadClickListener(RegisterAttendanceFragment registerAttendanceFragment) {
        this.fragment = registerAttendanceFragment;
    }

    @Override
    public final void onClick(View view) {
        RegisterAttendanceFragment fragment = this.fragment;
        LiveData data = fragment.getSharedEventViewModel().getEventAndInstance(fragment.getNavArgs().getInstanceKey());
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        LifecycleUtils.observeOnce(data, viewLifecycleOwner, new DateRangeDialogObserver(fragment));
    }
}
