// Stand-in for FirebaseUI Auth's sign-in screen (not served): signs in the local account and finishes with RESULT_OK.
package com.firebase.ui.auth;

import android.app.Activity;
import android.os.Bundle;
import com.google.firebase.auth.FirebaseAuth;

public class KickoffActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseAuth.getInstance().signInLocalAccount(this);
        setResult(RESULT_OK);
        finish();
    }
}
