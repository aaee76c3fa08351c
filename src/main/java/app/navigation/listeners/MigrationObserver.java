/*
 * Decides where MainFragment goes once the user's data is known. A null value means there is no
 * data yet. For a signed-in user this starts a one-time read of users/<uid> from the Realtime
 * Database and a single observation of userLiveData through MigrationStateObserver; a signed-out
 * user is sent to the login screen. A non-null user goes to the migration screen when it is a test
 * account not returning from migration, and otherwise to normalLaunch.
 */
package app.navigation.listeners;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.app.MainFragment;
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel;
import com.dorvarex.common.exceptions.CannotHappenException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import app.export2.AuthHolder;
import app.cloud.listeners.FirestoreUserRepo;
import app.livedata.models.MigrationDataListener;
import app.ui.util.TestAccounts;
import app.core.common.utils.LifecycleUtils;
import timber.log.Timber;

public final class MigrationObserver implements Observer {
    public final MainFragment fragment;

    public MigrationObserver(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MainFragment fragment = this.fragment;
        // The Observer is raw, so the value is cast here; any value that is not a User throws
        // ClassCastException.
        UserViewModel.User user = (UserViewModel.User) obj;
        if (user == null) {
            if (((FirestoreUserRepo) fragment.getUserViewModel().userRepo).isSignedIn()) {
                Timber.d("MIGRATION: FB Data for user " + fragment.getUserViewModel().getUid() + " does not yet exist", new Object[0]);
                UserViewModel userViewModel = fragment.getUserViewModel();
                // Load the user's data once if nothing has been loaded yet
                if (userViewModel.userLiveData.getValue() == null) {
                    // The read targets the child of users named by the current auth user's uid.
                    DatabaseReference usersRoot = FirebaseDatabase.getInstance().getReference().child("users");
                    AuthHolder authHolder = AuthHolder.INSTANCE;
                    FirebaseUser currentUser = authHolder.getAuth().getCurrentUser();
                    String uid = currentUser != null ? currentUser.getUid() : null;
                    // Sign-in was already checked above, so a missing current user is treated as
                    // impossible and throws CannotHappenException.
                    if (uid == null) {
                        throw new CannotHappenException();
                    }
                    DatabaseReference userRef = usersRoot.child(uid);
                    userRef.addListenerForSingleValueEvent(new MigrationDataListener(userViewModel));
                }
                MutableLiveData lifecycleData = userViewModel.userLiveData;
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                // Runs whether or not a read was started. user is always null in this branch, so
                // MigrationStateObserver receives null.
                LifecycleUtils.observeOnce(lifecycleData, viewLifecycleOwner, new MigrationStateObserver(fragment, user));
            } else {
                NavController navController = NavHostFragment.findNavController(fragment);
                navController.navigate(R.id.loginFragment, null, null, null);
            }
        } else {
            TestAccounts testAccounts = TestAccounts.INSTANCE;
            // Example: a test email with isRunAfterMigration false goes to the migration screen,
            // while the same email with it true falls through to normalLaunch.
            if (testAccounts.getTestEmails().contains(user.mail) && !fragment.getArgs().isRunAfterMigration()) {
                Timber.d("MIGRATION: Test account!", new Object[0]);
                NavController navController = NavHostFragment.findNavController(fragment);
                navController.navigate(R.id.migrationFragment, null, null, null);
            } else {
                Timber.d("MIGRATION: FB User data already exists, data: %s", new Object[]{user});
                fragment.normalLaunch(user);
            }
        }
    }

}
