/*
 * Handles the tap that starts adding a new manager from the overview fragment. It reads the
 * NavController's current destination and opens the edit/create screen only from the event tabs
 * screen. The bundle it passes holds mode 1, no manager mail and admin level 0.
 */
package app.event.rights;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import androidx.navigation.NavDestination;

public final class AddManagerClickListener implements View.OnClickListener {
    public final DefaultOverviewFragment fragment;

    public AddManagerClickListener(final DefaultOverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        final DefaultOverviewFragment fragment = this.fragment;
        final NavController navController = NavHostFragment.findNavController(fragment);
        final NavDestination destination = navController.getCurrentDestination();
        Integer n;
        if (destination == null) {
            n = null;
        }
        else {
            n = destination.getId();
        }
        // A null destination or any other destination id makes the tap do nothing; the controller
        // is looked up again for the navigate call.
        if (n != null && n == R.id.eventTabsMainFragment) {
            final NavController editController = NavHostFragment.findNavController(fragment);
            String s = null;
            final int n2 = 0;
            final Bundle bundle = new Bundle();
            // The keys mode, managerMail and managerAdminLevel are the ones EditManagerObserver
            // fills with mode 2 and ManagerMailObserver with mode 1.
            bundle.putInt("mode", 1);
            bundle.putString("managerMail", s);
            bundle.putInt("managerAdminLevel", n2);
            editController.navigate(R.id.action_eventTabsMainFragment_to_eventManagementEditCreateFragment, bundle, null, null);
        }
    }
}
