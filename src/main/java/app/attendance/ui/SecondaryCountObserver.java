/*
 * Shows each emitted Integer count as text in instancesParticipantsText. A null count is shown as
 * the text "null", because String.valueOf(Object) is the overload that gets chosen.
 */
package app.attendance.ui;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;

public final class SecondaryCountObserver implements Observer<Object> {
    public final RegisterAttendanceFragment fragment;
    public SecondaryCountObserver(RegisterAttendanceFragment registerAttendanceFragment) {
        this.fragment = registerAttendanceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer count = (Integer) obj;
        this.fragment.getBinding().top.instancesParticipantsText.setText(String.valueOf(count));
    }
}
