/*
 * Fills the attendance list when the attendee list emits: it replaces the adapter's items,
 * refreshes the adapter, re-applies the last search key, then starts the fragment's postponed
 * enter transition.
 */
package app.attendance.ui;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;

import java.util.List;

import app.export.ui.AttendanceAdapter;
import timber.log.Timber;

public final class AttendeeListObserver implements Observer<Object> {
    public final RegisterAttendanceFragment fragment;
    public AttendeeListObserver(RegisterAttendanceFragment registerAttendanceFragment) {
        this.fragment = registerAttendanceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        RegisterAttendanceFragment fragment = this.fragment;
        // The value is cast without a check, so an emission that is not a List throws
        // ClassCastException.
        List list = (List) obj;
        Timber.i("LC: RegisterAttendanceFragment - adapter.setInitialList( list ) called");
        AttendanceAdapter adapter = fragment.adapter;
        // Items are set before updateAdapter2 so that the refresh works on the new list.
        adapter.setItems(list);
        adapter.updateAdapter2();
        // Re-apply an active search to the new list
        if (fragment.getSharedEventViewModel().getLastKey() != null) {
            fragment.adapter.setSearchString(fragment.getSharedEventViewModel().getLastKey());
        }
        // The enter transition starts only after the list has been bound and filtered.
        fragment.startPostponedEnterTransition();
    }
}
