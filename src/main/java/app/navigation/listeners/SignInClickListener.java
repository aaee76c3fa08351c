package app.navigation.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import com.firebase.ui.auth.KickoffActivity;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.app.LoginFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Builds the FirebaseUI sign-in intent with two fixed providers and launches it through the
 * fragment's sign-in launcher.
 */
public final  class  SignInClickListener implements android.view.View.OnClickListener{

    public  final  LoginFragment fragment;

    public  SignInClickListener(LoginFragment f){
        super();
        this.fragment=f;
    }

    @Override
   public final void     onClick(View v){
        LoginFragment  fragment = this.fragment;
        p.n.g<Object>[] properties = LoginFragment.delegates;


        l.a.f.c<Intent>  authIntentLauncher = fragment.signInLauncher;

        Set<String> providers = f.e.a.a.e.a_4;
        f.e.a.a.e authUi = f.e.a.a.e.a(f.g.d.g.c());
        ArrayList<f.e.a.a.e.a> selectedProviders = new ArrayList<>();



            f.g.d.g firebaseApp = authUi.f_4;

          firebaseApp.a();
          Context  appContext = firebaseApp.d;
            Object[] objArray = new  Object[0];
            // The login theme must be a style resource
            try {
                // A missing resource and a resource of the wrong type both end in the same
                // IllegalArgumentException.
                if (!"style".equals(appContext.getResources().getResourceTypeName(R.style.LoginTheme))) {
                    final String themeMessage = String.format("theme identifier is unknown or not a style definition", objArray);
                    throw new IllegalArgumentException(themeMessage);
                }
            } catch (Resources.NotFoundException notFound) {
                final String themeMessage = String.format("theme identifier is unknown or not a style definition", objArray);
                throw new IllegalArgumentException(themeMessage);
            }

            // Both links are read from remote config. The null checks below reject a missing value
            // before anything is launched.
            String tosUrl = f.g.d.c0.i.a().c("TOS_link");
          String  privacyPolicyUrl = f.g.d.c0.i.a().c("service_policy_link");


            f.e.a.a.g.n(tosUrl, "tosUrl cannot be null");
            f.e.a.a.g.n(privacyPolicyUrl, "privacyPolicyUrl cannot be null");


            f.e.a.a.e.a[] providerConfigs = new f.e.a.a.e.a[2];
            providerConfigs[0] = new f.e.a.a.e.a.d().a();
            f.e.a.a.e.a.c emailBuilder = new f.e.a.a.e.a.c();
            // The email provider does not ask the user for a name.
            emailBuilder.a_4.putBoolean("extra_require_name", false);
            providerConfigs[1] = emailBuilder.a();

            List config = p.g.c.e(providerConfigs);
            f.e.a.a.g.n(config, "idpConfigs cannot be null");
            // A list whose only entry is the anonymous provider is rejected. With the two configs
            // built above, this check never fires.
            if (config.size() == 1 && ((f.e.a.a.e.a)config.get(0)).M0.equals("anonymous")) {
                throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
            } else {
                selectedProviders.clear();

                for (f.e.a.a.e.a idpConfig : (List<f.e.a.a.e.a>) config) {
                    // Duplicate configs, compared by equals, throw instead of being merged.
                    if (selectedProviders.contains(idpConfig)) {
                        String duplicateMessage = "Each provider can only be set once. " + idpConfig.M0 + " was set twice.";
                        throw new IllegalArgumentException(duplicateMessage);
                    }

                    selectedProviders.add(idpConfig);
                }

                // An empty list falls back to email sign-in. With the two fixed configs it is
                // never empty here.
                if (selectedProviders.isEmpty()) {
                    selectedProviders.add(new f.e.a.a.e.a.c().a());
                }

                f.g.d.g contextApp = authUi.f_4;
                contextApp.a();
                Context  signInContext = contextApp.d;
                f.g.d.g nameApp = authUi.f_4;
                nameApp.a();
                String projectId = nameApp.e_3;
                f.e.a.a.i.a.b  signInConfig = new f.e.a.a.i.a.b(projectId, selectedProviders, null, R.style.LoginTheme, R.drawable.ic_attendance, tosUrl, privacyPolicyUrl, false, false, false, false, false, null, null, null);
                int kickoffConstant = KickoffActivity.Q0;
                Intent authIntent = f.e.a.a.j.c.q(signInContext, KickoffActivity.class, signInConfig);
                authIntentLauncher.a(authIntent, null);
            }
        }
}
