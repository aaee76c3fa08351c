/*
 * Click handler that moves MainFragment's navigation host to the settings destination, with no
 * arguments or navigation options.
 */
package app.navigation.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.app.MainFragment;

public final class SettingsClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public SettingsClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment fragment = this.fragment;
        // findNavController throws IllegalStateException if the fragment is not inside a
        // navigation host.
        NavController navController = NavHostFragment.findNavController(fragment);
        navController.navigate(R.id.settingsFragment, null, null, null);
    }
}
