/*
 * Click handler that follows the main fragment's action to the select-or-create event screen,
 * after checking where the navigation controller currently is.
 */
package app.navigation.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.app.MainFragment;

public final  class SelectEventClickListener implements android.view.View.OnClickListener{

    public final MainFragment fragment;

    public SelectEventClickListener(MainFragment f){
        super();
        this.fragment = f;
    }

    @Override
    public   final  void    onClick(View view){
        MainFragment  fragment= this.fragment;

       NavController    currentController = NavHostFragment.findNavController(fragment);
        NavDestination  destination = currentController.getCurrentDestination();
        Integer destinationId;


       // A controller with no current destination yields a null ID, which skips navigation instead
       // of failing.
       if(destination == null ) {

                destinationId=null;
            }
            else {
                destinationId = destination.getId();
            }

            // Only navigate while the main fragment is the current destination
            if(destinationId != null) {
                // The action is defined from mainFragment; firing it from any other destination,
                // for example on a quick second tap after the screen has changed, makes navigate()
                // throw IllegalArgumentException.
                if(destinationId.intValue() == R.id.mainFragment) {

                    NavController  navController =
                            NavHostFragment.findNavController(fragment);


                   navController.navigate(R.id.action_mainFragment_to_selectOrCreateEventFragment, new Bundle(), null, null);

                }
            }
    }


}
