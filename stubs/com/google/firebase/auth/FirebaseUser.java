// Stand-in for Firebase Authentication's FirebaseUser (not served): the signed-in local account.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final Uri photoUrl;

    /**
     * The real FirebaseUser is abstract and only the SDK creates users.
     */
    FirebaseUser(String uid, String email, Uri photoUrl) {
        this.uid = uid;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getProviderId() {
        return "firebase";
    }
}
