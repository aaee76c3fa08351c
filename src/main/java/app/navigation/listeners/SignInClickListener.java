/*
 * Builds and launches the FirebaseUI sign-in screen for the login fragment. The terms-of-service
 * and privacy-policy links come from Firebase Remote Config, and the sign-in options are Google
 * and email. The finished intent is started through the fragment's own activity result launcher,
 * so the outcome goes to whatever callback that launcher was registered with.
 */
package app.navigation.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.firebase.ui.auth.AuthUI;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.app.LoginFragment;

import java.util.ArrayList;
import java.util.List;

public final  class  SignInClickListener implements android.view.View.OnClickListener{

    public  final  LoginFragment fragment;

    public  SignInClickListener(LoginFragment f){
        super();
        this.fragment=f;
    }

    @Override
   public final void     onClick(View v){
        LoginFragment  fragment = this.fragment;

        ActivityResultLauncher<Intent>  authIntentLauncher = fragment.getSignInLauncher();

        // Both links are read from remote config; the builder rejects a missing value before
        // anything is launched.
        String tosUrl = FirebaseRemoteConfig.getInstance().getString("TOS_link");
        String  privacyPolicyUrl = FirebaseRemoteConfig.getInstance().getString("service_policy_link");

        // Two providers are offered, Google and email; email sign-up is set not to require a
        // display name.
        List<AuthUI.IdpConfig> providerConfigs = new ArrayList<>();
        providerConfigs.add(new AuthUI.IdpConfig.GoogleBuilder().build());
        providerConfigs.add(new AuthUI.IdpConfig.EmailBuilder().setRequireName(false).build());

        Intent authIntent = AuthUI.getInstance().createSignInIntentBuilder().setAvailableProviders(providerConfigs)
                .setTheme(R.style.LoginTheme).setLogo(R.drawable.ic_attendance).setTosAndPrivacyPolicyUrls(tosUrl, privacyPolicyUrl).build();
        // The launcher must already be registered by the fragment; launching an unregistered one
        // throws IllegalStateException.
        authIntentLauncher.launch(authIntent);
    }
}
