package app.navigation.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.app.MainFragment;
import com.dorvarex.atcloud.application.ATCApplication;
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel;
import com.dorvarex.common.exceptions.CannotHappenException;

import app.cloud.listeners.OnDoneListener;
import app.ui.util.EventOwnerQuery;

import java.util.Set;

/**
 * Dispatches the main toolbar menu. Every handled item returns true, and an unknown id throws.
 */
public final class MainMenuItemListener implements  Toolbar.OnMenuItemClickListener{

    public  final   MainFragment   mainFragment;

    public   MainMenuItemListener(MainFragment mf){
        super();
        mainFragment =  mf;
    }


    @Override
    public  final boolean  onMenuItemClick(MenuItem item){

        MainFragment fragment = this.mainFragment;
        p.n.g<Object>[] properties = MainFragment.delegatedProperties;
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
                    // Uses the current user's uid. The completion toast comes from
                    // DataDeletedObserver.
                    String  uid = fragment.getUserViewModel().getUid();

                    query.loadEventsByOwner(uid,(new DataDeletedObserver(fragment)));
                    break;
                }

            case R.id.import_backup:
                {
                    // Lets the user pick a local, openable binary file. The chosen file comes back
                    // through the fragment's result launcher.
                    Intent  backupIntent  = new Intent("android.intent.action.GET_CONTENT");
                    backupIntent.putExtra("android.intent.extra.LOCAL_ONLY", true);
                    backupIntent.setType("application/octet-stream");
                    backupIntent.addCategory("android.intent.category.OPENABLE");
                    fragment.activityResultLauncher.a(backupIntent, null);
                    break;
                }
            case R.id.send_message:
                {
                    NavController navController = NavHostFragment.findNavController(fragment);
                    Bundle  bundle = new Bundle();
                    // All three keys are present but null, so the message screen opens with no
                    // event, instance or participant chosen.
                    bundle.putString("eventKey", null);
                    bundle.putString("instanceKey", null);
                    bundle.putString("participantKey", null);
                    navController.navigate(R.id.action_mainFragment_to_sendMessageFragment, bundle, null, null);
                    break;
                }
            case R.id.signout:
                {
                    UserViewModel model = fragment.getUserViewModel();
                    NavigateToLoginLambda onDone  = new NavigateToLoginLambda(fragment);

                    Set<String> providers = f.e.a.a.e.a_4;
                    f.e.a.a.e authUi = f.e.a.a.e.a(f.g.d.g.c());
                    Context context = ATCApplication.getAppContext();
                    Object availabilityGuard = f.g.b.b.d.e.c;
                    // A result of 0 (ConnectionResult.SUCCESS) means Play services are available.
                    boolean playServicesAvailable = f.g.b.b.d.e.d.c(context, f.g.b.b.d.f_2.a_4) == 0;
                    if (!playServicesAvailable) {
                        // Missing Play services only logs a warning; sign-out still goes ahead.
                        Log.w("AuthUI", "Google Play services not available during signOut");
                    }

                    // Sign out of Google first when Play services are present, then sign out of Firebase
                    f.g.b.b.l.h_2 googleSignOutTask;
                    if (playServicesAvailable) {
                        f.g.b.b.d.k.b signInClient = f.e.a.a.g.P(context);
                        f.g.b.b.c.a.d.d signInApi = f.g.b.b.c.a.a.g_3;
                        f.g.b.b.d.k.c apiClient = signInClient.h;
                        f.e.a.a.g.m(apiClient, "client must not be null");
                        googleSignOutTask = f.g.b.b.d.m.o_2.a(apiClient.b(new f.g.b.b.g.d.k_2(apiClient)));
                    } else {
                        googleSignOutTask = f.e.a.a.g.J(null);
                    }
                    googleSignOutTask.i(new f.e.a.a.c(authUi));
                    f.e.a.a.g.s0(authUi.c(context), googleSignOutTask).i(new f.e.a.a.d(authUi)).g(new OnDoneListener(onDone));

                    break;
                }
            case  R.id.toggle_ads_one_time:
          {

              EventOwnerQuery query = EventOwnerQuery.INSTANCE;
              Context  context = ATCApplication.getAppContext();
              SharedPreferences  appPrefs = l.x.j_2.a(context);
              SharedPreferences.Editor editor = appPrefs.edit();
              Object shared_ads = true;
              String shared_ads_key = "SHOW_ADS";
              // The toast says ads last until restart, but nothing in this handler resets the
              // flag.
              editor.putBoolean(shared_ads_key,(Boolean) shared_ads).apply();
              context = ATCApplication.getAppContext();
              Toast.makeText(context, "Ads will appear until restart.", 0).show();
              break;
          }
            case  R.id.toggle_showcase_in_debug:
              {
                  EventOwnerQuery query = EventOwnerQuery.INSTANCE;
                  Context  context = ATCApplication.getAppContext();
                  SharedPreferences  appPrefs = l.x.j_2.a(context);
                  SharedPreferences.Editor editor = appPrefs.edit();

                    // Each tap advances showcase_index by one, starting from 0 when unset; for
                    // example, a stored 2 becomes 3.
                    int showIndex = appPrefs.getInt("showcase_index",0);

                  editor.putInt("showcase_index",showIndex + 1);

                  Object shared_showcase = true;
                  String shared_showcase_key = "SHOW_SHOWCASE_IN_DEBUG";
                  // A single apply saves the index and the flag together.
                  editor.putBoolean(shared_showcase_key,(Boolean) shared_showcase).apply();
                  context = ATCApplication.getAppContext();
                  Toast.makeText(context, "Showcase will appear once.", 0).show();
                  break;
              }

            // Any other id is logged and then throws CannotHappenException, so a new menu item
            // needs its own case here.
            default:
                Object[] logArgs = new Object[]{item.getItemId()};

                u.a.a.d.b("Unexpected menu action: %s", logArgs);

                throw new CannotHappenException();
        }

        return true;

    }



}
