/*
 * Shows an Integer LiveData value as text in the participants-out field in the top section of the
 * register-attendance screen.
 */
package app.attendance.ui;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;

public final class CountTextObserver implements Observer<Object> {
    public final RegisterAttendanceFragment fragment;

    public CountTextObserver(RegisterAttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        final RegisterAttendanceFragment fragment = this.fragment;

        Integer count = (Integer) value;
        // A null count goes through String.valueOf(Object) and appears as the text "null".
        fragment.getBinding().top.participantsOutText.setText(String.valueOf(count));
    }
}
