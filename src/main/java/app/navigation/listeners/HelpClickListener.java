/*
 * Click handler that opens the help destination from the main fragment via its navigation
 * controller.
 */
package app.navigation.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.app.MainFragment;

public final  class HelpClickListener  implements android.view.View.OnClickListener{

    public final MainFragment fragment;


    public HelpClickListener(MainFragment f){
        super();
        this.fragment=f;
    }


  @Override
  public  final void  onClick(View event){
      MainFragment  fragment = this.fragment;
      final NavController  navController = NavHostFragment.findNavController(fragment);
      // The three nulls pass no arguments, navigation options or navigator extras.
      navController.navigate(R.id.help, null, null, null);
  }

}
