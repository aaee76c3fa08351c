// Stand-in for Firebase Authentication (not served): nobody is signed in until the local account signs in; one state per running application.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser user;
    private Application app;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        if (app != ActivityThread.currentApplication()) {
            app = ActivityThread.currentApplication();
            user = null;
        }
        return user;
    }

    public String getUid() {
        FirebaseUser u = getCurrentUser();
        return u == null ? null : u.getUid();
    }

    public synchronized void signOut() {
        getCurrentUser();
        user = null;
    }

    /**
     * The stand-in's sign-in: the local account whose uid, e-mail and photo are the app's string resources
     * "local_account_uid", "local_account_email" and "local_account_photo" (else system properties of those names).
     */
    public synchronized FirebaseUser signInLocalAccount(Context context) {
        getCurrentUser();
        String photo = setting(context, "local_account_photo", "");
        user = new FirebaseUser(setting(context, "local_account_uid", "local-account"),
                setting(context, "local_account_email", "local.user@example.com"), photo.isEmpty() ? null : Uri.parse(photo));
        return user;
    }

    private static String setting(Context context, String name, String fallback) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id != 0 ? context.getString(id) : System.getProperty(name, fallback);
    }
}
