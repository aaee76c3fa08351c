/*
 * Reacts to user changes by showing the settings button and attaching AdminClickListener, but only
 * when the user is an admin. Null or non-admin values leave the view as it is, so nothing here
 * hides the button again.
 */
package app.navigation.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.app.MainFragment;
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel;

import timber.log.Timber;

public final class AdminButtonObserver implements Observer {
    public final MainFragment fragment;

    public AdminButtonObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MainFragment fragment = this.fragment;
        if (obj == null || !((UserViewModel.User) obj).atcUser.getAdmin()) {
            return;
        }
        Timber.d("ADMIN: Enabled admin button", new Object[0]);
        // requireView throws if the fragment has no view, so this must only run while the view
        // exists.
        View settingsButton = fragment.requireView().findViewById(R.id.appSettingsButton);
        settingsButton.setVisibility(View.VISIBLE);
        // Each admin update attaches a new AdminClickListener, which replaces any earlier one.
        settingsButton.setOnClickListener(new AdminClickListener(fragment));
    }

}
