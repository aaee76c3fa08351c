/*
 * Fills the register-attendance toolbar from each observed instance. The title is the start date
 * in medium format, and the subtitle is the start time.
 */
package app.attendance.ui;

import androidx.lifecycle.Observer;

import app.intent.DateUtilsKt;
import com.dorvarex.atcloud.database.model.Instance;
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;

public final class InstanceToolbarObserver implements Observer {
    public final RegisterAttendanceFragment fragment;

    public InstanceToolbarObserver(RegisterAttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object it) {
        RegisterAttendanceFragment this$0 = this.fragment;
        // A null value leaves the current title and subtitle unchanged. A non-Instance value would
        // throw at the cast.
        if (it != null) {
            this$0.getBinding().toolbar.setTitle(DateUtilsKt.formatMediumDate(((Instance) it).getStartDateTime()));
            this$0.getBinding().toolbar.setSubtitle(DateUtilsKt.formatStartTime((Instance) it));
        }
    }
}
