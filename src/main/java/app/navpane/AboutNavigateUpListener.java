/*
 * Click handler for the About screen's up button. It finds the NavController through
 * NavHostFragment from the fragment and navigates one level up its back stack.
 */
package app.navpane;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.features.navpane.AboutFragment;

public final class AboutNavigateUpListener implements View.OnClickListener {
    public final AboutFragment fragment;

    public AboutNavigateUpListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigateUp();
    }
}
