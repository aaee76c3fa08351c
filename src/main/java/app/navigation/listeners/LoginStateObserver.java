/*
 * Observes the signed-in user for the login fragment and leaves the login screen by navigating up
 * as soon as a non-null user arrives.
 */
package app.navigation.listeners;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.app.LoginFragment;
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel;

import androidx.lifecycle.Observer;

public final  class  LoginStateObserver implements Observer {

    public  final  LoginFragment loginFragment;

    public  LoginStateObserver(LoginFragment f){

        super();
        this.loginFragment = f;
    }

    @Override
    public  final  void  onChanged(Object userWrapper){
        LoginFragment loginFragment = this.loginFragment;


        // Any value other than a UserViewModel.User or null throws ClassCastException; a null user
        // leaves the screen unchanged.
        UserViewModel.User  user = (UserViewModel.User) userWrapper;

        if (user != null) {
            NavController   navController = NavHostFragment.findNavController(loginFragment);
            navController.navigateUp();
        }
    }

   }
