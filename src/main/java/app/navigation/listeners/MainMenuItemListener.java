/*
 * Dispatches toolbar menu clicks from the main fragment by item ID. Some items navigate, one opens
 * a file picker through the fragment's activity result launcher, and one signs out. The two debug
 * items write flags into the default shared preferences and confirm with a toast. Every recognised
 * item returns true to mark the click consumed; an unrecognised ID is logged and ends in
 * CannotHappenException, so the method never returns false.
 */
package app.navigation.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceManager;

import com.firebase.ui.auth.AuthUI;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.app.MainFragment;
import com.dorvarex.atcloud.application.ATCApplication;
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel;
import com.dorvarex.common.exceptions.CannotHappenException;

import app.cloud.listeners.OnDoneListener;
import app.ui.util.EventOwnerQuery;

import timber.log.Timber;

public final class MainMenuItemListener implements  Toolbar.OnMenuItemClickListener{

    public  final   MainFragment   mainFragment;

    public   MainMenuItemListener(MainFragment mf){
        super();
        mainFragment =  mf;
    }


    @Override
    public  final boolean  onMenuItemClick(MenuItem item){

        MainFragment fragment = this.mainFragment;
         int  itemId = item.getItemId();
        switch(itemId) {
            case R.id.about:
                {
                    NavController  navController = NavHostFragment.findNavController(fragment);
                    navController.navigate(R.id.action_mainFragment_to_aboutFragment, new Bundle(), null, null);
                    break;
                }

            case R.id.delete_user_data:
                {
                    EventOwnerQuery  query = EventOwnerQuery.INSTANCE;
                    // The current user's ID from the view model selects whose events are loaded,
                    // with DataDeletedObserver handed over as the success callback.
                    String  uid = fragment.getUserViewModel().getUid();

                    query.loadEventsByOwner(uid,(new DataDeletedObserver(fragment)));
                    break;
                }

            case R.id.import_backup:
                {
                    // The picker is limited to local, openable content of type
                    // application/octet-stream; its result goes to whichever callback the
                    // fragment's launcher was registered with.
                    Intent  backupIntent  = new Intent("android.intent.action.GET_CONTENT");
                    backupIntent.putExtra("android.intent.extra.LOCAL_ONLY", true);
                    backupIntent.setType("application/octet-stream");
                    backupIntent.addCategory("android.intent.category.OPENABLE");
                    fragment.getActivityResultLauncher().launch(backupIntent);
                    break;
                }
            case R.id.send_message:
                {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    Bundle  bundle = new Bundle();
                    // All three keys are present with null values, so the destination receives
                    // explicit nulls rather than missing arguments.
                    bundle.putString("eventKey", null);
                    bundle.putString("instanceKey", null);
                    bundle.putString("participantKey", null);
                    navController.navigate(R.id.action_mainFragment_to_sendMessageFragment, bundle, null, null);
                    break;
                }
            case R.id.signout:
                {
                    UserViewModel model = fragment.getUserViewModel();
                    // The lambda keeps the fragment so the login navigation can run once sign-out
                    // reports success.
                    NavigateToLoginLambda onDone  = new NavigateToLoginLambda(fragment);

                    Context context = ATCApplication.getAppContext();
                    // Signs out of Google and Firebase, then shows the login screen.
                    AuthUI.getInstance().signOut(context).addOnSuccessListener(new OnDoneListener(onDone));

                    break;
                }
            case  R.id.toggle_ads_one_time:
          {

              EventOwnerQuery query = EventOwnerQuery.INSTANCE;
              Context  context = ATCApplication.getAppContext();
              SharedPreferences  appPrefs = PreferenceManager.getDefaultSharedPreferences(context);
              SharedPreferences.Editor editor = appPrefs.edit();
              Object shared_ads = true;
              String shared_ads_key = "SHOW_ADS";
              // apply() writes asynchronously, so the toast shows without waiting for the disk
              // write.
              editor.putBoolean(shared_ads_key,(Boolean) shared_ads).apply();
              context = ATCApplication.getAppContext();
              Toast.makeText(context, "Ads will appear until restart.", 0).show();
              break;
          }
            case  R.id.toggle_showcase_in_debug:
              {
                  EventOwnerQuery query = EventOwnerQuery.INSTANCE;
                  Context  context = ATCApplication.getAppContext();
                  SharedPreferences  appPrefs = PreferenceManager.getDefaultSharedPreferences(context);
                  SharedPreferences.Editor editor = appPrefs.edit();

                    // Defaults to 0, so the first use stores 1 and a stored 2 becomes 3.
                    int showIndex = appPrefs.getInt("showcase_index",0);

                  editor.putInt("showcase_index",showIndex + 1);

                  Object shared_showcase = true;
                  String shared_showcase_key = "SHOW_SHOWCASE_IN_DEBUG";
                  // The index and the flag share one editor, so this single apply() saves both
                  // together.
                  editor.putBoolean(shared_showcase_key,(Boolean) shared_showcase).apply();
                  context = ATCApplication.getAppContext();
                  Toast.makeText(context, "Showcase will appear once.", 0).show();
                  break;
              }

            default:
                // The raw item ID is logged before throwing so an unexpected menu entry can be
                // identified.
                Object[] logArgs = new Object[]{item.getItemId()};

                Timber.e("Unexpected menu action: %s", logArgs);

                throw new CannotHappenException();
        }

        return true;

    }



}
