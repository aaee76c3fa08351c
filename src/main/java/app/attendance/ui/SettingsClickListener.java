/*
 * Moves from the event tabs screen to event settings when clicked, navigating by action id with an
 * empty Bundle and no navigation options or extras.
 */
package app.attendance.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;

public final class SettingsClickListener implements View.OnClickListener {
    public final OverviewFragment fragment;

    public SettingsClickListener(OverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final OverviewFragment fragment = this.fragment;
        NavController navigationController = NavHostFragment.findNavController(fragment);
        // This listener is the snackbar action EventScopeObserver offers for an event that has
        // ended.
        navigationController.navigate(R.id.action_eventTabsMainFragment_to_eventSettingsFragment, new Bundle(), null, null);
    }
}
