package app.attendance.ui;

import androidx.appcompat.widget.SearchView;

import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;

/**
 * Keeps the fragment whose search view it listens to.
 */
public final class SearchQueryListener implements SearchView.OnCloseListener {
    public final RegisterAttendanceFragment fragment;
    public SearchQueryListener(RegisterAttendanceFragment registerAttendanceFragment) {
        this.fragment = registerAttendanceFragment;
    }

    /**
     * Lets the search view close as usual; emptying the query already cleared the filter.
     */
    @Override
    public boolean onClose() {
        return false;
    }
}
