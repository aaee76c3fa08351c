/*
 * Click listener that pops the help details screen by asking the fragment's NavController to
 * navigate up.
 */
package app.help;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.features.help.HelpDetailsFragment;

public final class HelpDetailsNavigateUpListener implements View.OnClickListener {
    public final HelpDetailsFragment fragment;

    @Override
    public final void onClick(View view) {
        HelpDetailsFragment fragment = this.fragment;
        int i = HelpDetailsFragment.DEFAULT_POSITION;
        // The controller is found through the fragment's enclosing NavHostFragment, so the
        // fragment must be hosted by one.
        NavController controller = NavHostFragment.findNavController(fragment);
        // go back from this screen
        controller.navigateUp();
    }

    public HelpDetailsNavigateUpListener(HelpDetailsFragment helpDetailsFragment) {
        this.fragment = helpDetailsFragment;
    }
}
