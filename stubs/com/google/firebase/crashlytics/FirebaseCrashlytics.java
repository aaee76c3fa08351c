// Stand-in for Firebase Crashlytics (served, but it needs a configured FirebaseApp): logs the keys and user id it is given.
package com.google.firebase.crashlytics;

import android.util.Log;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, boolean value) {
        Log.i("Crashlytics", key + " = " + value);
    }

    public void setCustomKey(String key, String value) {
        Log.i("Crashlytics", key + " = " + value);
    }

    public void setUserId(String identifier) {
        Log.i("Crashlytics", "user id = " + identifier);
    }
}
