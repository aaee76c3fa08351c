/*
 * Single-method hook that hands an OverviewFragment to an implementer for injection.
 */
package app.attendance.ui;

public interface AttendanceResultCallback {
    void injectOverviewFragment(OverviewFragment fragment);
}
