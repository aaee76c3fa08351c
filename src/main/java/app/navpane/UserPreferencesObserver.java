/*
 * Copies four feature switches from the default shared preferences onto the user each time the
 * observed user state changes. It then hands the user back to the view model to save. The key
 * names come from string resources.
 */
package app.navpane;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.application.ATCApplication;
import com.dorvarex.atcloud.database.model.ATCUser;
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel;

public final class UserPreferencesObserver implements Observer<UserViewModel.User> {
    public final UserViewModel viewModel;

    public UserPreferencesObserver(UserViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(UserViewModel.User state) {
        // A null state means there is no user yet, so nothing is read or written.
        if (state != null) {
            ATCUser user = state.atcUser;
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ATCApplication.getInstance());
            // Missing keys read as off, except late registration, which is on by default.
            boolean paid = preferences.getBoolean(ATCApplication.getInstance().getString(R.string.prefkey_enable_paid), false);
            boolean daycare = preferences.getBoolean(ATCApplication.getInstance().getString(R.string.prefkey_enable_daycare), false);
            boolean breaks = preferences.getBoolean(ATCApplication.getInstance().getString(R.string.prefkey_enable_breaks), false);
            boolean late = preferences.getBoolean(ATCApplication.getInstance().getString(R.string.prefkey_enable_late), true);
            user.setPrefBreakRegistration(breaks);
            // The names do not match one to one: the daycare switch sets child pick-up
            // registration, and the paid switch sets payment-made registration.
            user.setPrefChildPickUpRegistration(daycare);
            user.setPrefPaymentMadeRegistration(paid);
            user.setPrefLateRegistration(late);
            // The same user object is changed in place and then passed to updateUser.
            viewModel.updateUser(user);
        }
    }
}
