/*
 * Sets the start-time and end-time icons of the register-attendance screen from an observed
 * integer. Both icons are shown for values of 5 or more and hidden below 5.
 */
package app.attendance.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;

public final class TimeIconVisibilityObserver implements Observer {
    public final RegisterAttendanceFragment fragment;

    public TimeIconVisibilityObserver(RegisterAttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        RegisterAttendanceFragment this$0 = this.fragment;
        View icon = this$0.getBinding().top.startTimeImage;
        // For example, 4 hides both icons and 5 shows both. A null value throws when it is
        // unboxed.
        icon.setVisibility((((Integer) it) < 5) ? View.GONE : View.VISIBLE);
        icon = this$0.getBinding().top.endTimeImage;
        // This is the same test as the line for the start icon, so the two icons always share one
        // visibility.
        icon.setVisibility((((Integer) it) >= 5) ? View.VISIBLE : View.GONE);
    }
}
