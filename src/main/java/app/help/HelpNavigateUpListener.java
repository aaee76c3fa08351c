/*
 * Click listener that returns from the help screen by navigating up through the NavController of
 * the help fragment's navigation host.
 */
package app.help;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.features.help.HelpFragment;

public final class HelpNavigateUpListener implements View.OnClickListener {
    public final HelpFragment fragment;

    @Override
    public final void onClick(View view) {
        HelpFragment fragment = this.fragment;
        int i = HelpFragment.DEFAULT_POSITION;
        // The controller is looked up again on every click rather than cached.
        NavController controller = NavHostFragment.findNavController(fragment);
        // go back from this screen
        controller.navigateUp();
    }

    public HelpNavigateUpListener(HelpFragment helpFragment) {
        this.fragment = helpFragment;
    }
}
