/*
 * Decides, once the legacy database lookup delivers its user, whether the main fragment launches
 * normally or hands off to the migration screen. The user state captured at construction is passed
 * unchanged to normalLaunch on the no-migration path.
 */
package app.navigation.listeners;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.app.MainFragment;
import com.dorvarex.atcloud.database.dbmodel.ATCUser;
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel;

import androidx.lifecycle.Observer;

import timber.log.Timber;

public final class  MigrationStateObserver  implements Observer {

    public final MainFragment mainFragment;
    /**
     * Held only to be forwarded to normalLaunch; the migration branch does not use it.
     */
    public final UserViewModel.User userState;

    public MigrationStateObserver(MainFragment mf,UserViewModel.User u){
        super();
        this.mainFragment  = mf;
        this.userState = u;

    }




    @Override
    public final void onChanged(Object legacyDBUser) {

        MainFragment mainFragment = this.mainFragment;
        UserViewModel.User userState  = this.userState;

        ATCUser  user = (ATCUser) legacyDBUser;

        // A null legacy user counts as a first-time user with nothing to migrate.
        if (user == null) {
            Object[] logArgs = new Object[0];
            Timber.d("MIGRATION: No migration required, new first time user", logArgs);
            mainFragment.normalLaunch(userState);
        } else {
            Object[] logArgs = new Object[0];
            Timber.d("MIGRATION: Old legacy DB user found, initiate migration!", logArgs);

            // normalLaunch is not called on this path; control passes to the migration destination
            // instead.
            NavController navController = NavHostFragment.findNavController(mainFragment);
            navController.navigate(R.id.migrationFragment, null, null, null);

        }

    }

}
