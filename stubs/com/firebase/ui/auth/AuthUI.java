// Stand-in for FirebaseUI Auth (not served): the sign-in intent opens KickoffActivity, which signs in the local account.
package com.firebase.ui.auth;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import java.util.List;

/**
 * Hands out one shared instance whose builder setters ignore their arguments. signOut only signs
 * out of FirebaseAuth and returns an already finished task, while the library also signs out of
 * linked providers.
 */
public final class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        return Tasks.forResult(null);
    }

    /** The providers, theme, logo and links are what the real sign-in screen shows; the local sign-in needs none. */
    public final class SignInIntentBuilder {
        public SignInIntentBuilder setAvailableProviders(List<IdpConfig> idpConfigs) {
            return this;
        }

        public SignInIntentBuilder setTheme(int theme) {
            return this;
        }

        public SignInIntentBuilder setLogo(int logo) {
            return this;
        }

        public SignInIntentBuilder setTosAndPrivacyPolicyUrls(String tosUrl, String privacyPolicyUrl) {
            return this;
        }

        public Intent build() {
            return new Intent(ActivityThread.currentApplication(), KickoffActivity.class);
        }
    }

    public static final class IdpConfig {
        private IdpConfig() {
        }

        public static class Builder {
            public IdpConfig build() {
                return new IdpConfig();
            }
        }

        public static final class GoogleBuilder extends Builder {
        }

        public static final class EmailBuilder extends Builder {
            public EmailBuilder setRequireName(boolean requireName) {
                return this;
            }
        }
    }
}
