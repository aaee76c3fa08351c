/*
 * Click handler that moves from the main fragment to the admin screen through the navigation
 * controller found from that fragment.
 */
package app.navigation.listeners;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.app.MainFragment;

public final   class  AdminClickListener implements android.view.View.OnClickListener{


    public final MainFragment fragment;

    public AdminClickListener(MainFragment f){
        super();
        fragment = f;
    }

    @Override
    public  final  void   onClick(View view){
        MainFragment fragment = this.fragment;

        NavController nav = NavHostFragment.findNavController(fragment);

        // The three nulls pass no arguments, navigation options or navigator extras.
        nav.navigate(R.id.adminFragment, null, null, null);


    }

}
