/*
 * Click handler that leaves the login screen for the app tutorial activity.
 */
package app.navigation.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.dorvarex.atcloud.app.LoginFragment;
import com.dorvarex.atcloud.features.tutorial.AppTutorial;

public final   class  TutorialClickListener implements  android.view.View.OnClickListener{

    public  final  LoginFragment fragment;

    public TutorialClickListener(LoginFragment f){
        super();
        fragment=f;
    }

    @Override
    public  final void  onClick(View v) {

        Fragment  fragment = this.fragment;

        Intent intent = AppTutorial.newIntent(1);
        fragment.startActivity(intent);
        // Finishing the host activity after starting the tutorial removes it from the back stack,
        // so pressing back does not return to login.
        fragment.requireActivity().finish();
    }
}
