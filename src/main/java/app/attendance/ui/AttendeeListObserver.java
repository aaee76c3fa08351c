package app.attendance.ui;

import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;

import java.util.List;

import app.export.ui.AttendanceAdapter;

public final class AttendeeListObserver implements l.t.g0 {
    public final RegisterAttendanceFragment fragment;
    public AttendeeListObserver(RegisterAttendanceFragment registerAttendanceFragment) {
        this.fragment = registerAttendanceFragment;
    }

    @Override
    public final void a(Object obj) {
        RegisterAttendanceFragment fragment = this.fragment;
        List list = (List) obj;
        u.a.a.d.f("LC: RegisterAttendanceFragment - adapter.setInitialList( list ) called", new Object[0]);
        AttendanceAdapter adapter = fragment.adapter;
        // The new list replaces the adapter items before refresh, so the redraw shows current
        // data.
        adapter.items = list;
        adapter.refresh();
        // Re-apply an active search to the new list
        if (fragment.getViewModel().searchQuery != null) {
            fragment.adapter.filter(fragment.getViewModel().searchQuery);
        }
        // Resumes the postponed enter transition once the list is bound, so the screen animates in
        // with content.
        fragment.startPostponedEnterTransition();
    }
}
