package app.attendance.ui;

import androidx.appcompat.widget.SearchView;

import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;

/**
 * Keeps the fragment whose search view it listens to.
 */
public final class SearchQueryListener implements SearchView.k_2 {
    public final RegisterAttendanceFragment fragment;
    public SearchQueryListener(RegisterAttendanceFragment registerAttendanceFragment) {
        this.fragment = registerAttendanceFragment;
    }
}
