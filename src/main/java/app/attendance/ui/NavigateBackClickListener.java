/*
 * Navigates one step up the navigation graph from the register-attendance screen when its view is
 * clicked, using the NavController of that fragment's host.
 */
package app.attendance.ui;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;

public final class NavigateBackClickListener implements View.OnClickListener {
    public final RegisterAttendanceFragment fragment;

    public NavigateBackClickListener(RegisterAttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final RegisterAttendanceFragment fragment = this.fragment;
        // findNavController throws if the fragment is not inside a NavHostFragment.
        NavController navigationController = NavHostFragment.findNavController(fragment);
        navigationController.navigateUp();
    }
}
