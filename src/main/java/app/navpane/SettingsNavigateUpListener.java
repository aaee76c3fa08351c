/*
 * Click handler for the Settings screen's up button. It looks up the NavController through
 * NavHostFragment and moves one level up the navigation back stack.
 */
package app.navpane;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.features.navpane.SettingsFragment;

public final class SettingsNavigateUpListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public SettingsNavigateUpListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigateUp();
    }
}
