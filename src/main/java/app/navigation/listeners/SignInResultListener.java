/*
 * Turns the result of the sign-in activity into the next step on the login screen. Success
 * navigates up and away from it. Cancellation, a missing network and any other result code each
 * show a snackbar on the fragment's view, and only the no-network case is also logged.
 */
package app.navigation.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.snackbar.Snackbar;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.app.LoginFragment;

import timber.log.Timber;

public final class SignInResultListener implements ActivityResultCallback<ActivityResult> {
   public  final  LoginFragment loginFragment;

    public SignInResultListener(LoginFragment f){
        super();
        loginFragment = f;
    }

    @Override
    public   final  void   onActivityResult(ActivityResult signInResult) {
        Fragment   loginFragment = this.loginFragment;
        ActivityResult result = (ActivityResult) signInResult;
        Object[] logArgs;
        // Result codes: -1 signed in, 0 cancelled, 1 no network
        switch(result.getResultCode()) {
            case -1:
                NavController  navController = NavHostFragment.findNavController(loginFragment);
                navController.navigateUp();
                return;
            case 0:
                // requireView() throws IllegalStateException if the fragment's view is gone; the 0
                // passed as duration is Snackbar.LENGTH_LONG.
                Snackbar.make(loginFragment.requireView(), R.string.title_cancelled, 0).show();
                return;
            case 1:
                logArgs = new Object[0];
                Timber.w("No network sign in error", logArgs);
                Snackbar.make(loginFragment.requireView(), R.string.title_internet_required, 0).show();
                return;
            default:
                // Unrecognised codes show the result's string form in a plain message rather than
                // a string resource.
                String errorMessage = "Unknown sign in response: " + result + ".resultCode";

                Snackbar.make(loginFragment.requireView(), errorMessage, 0).show();

        }
    }



}
