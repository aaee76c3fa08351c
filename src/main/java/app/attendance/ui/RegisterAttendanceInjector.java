/*
 * Injection entry point that RegisterAttendanceFragmentBase casts its component to.
 */
package app.attendance.ui;

import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;

public interface RegisterAttendanceInjector {
    void injectRegisterAttendanceFragment(RegisterAttendanceFragment registerAttendanceFragment);
}
