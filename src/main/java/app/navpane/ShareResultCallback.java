/*
 * Logs a "share" analytics event, tagged with the method "Share from about", when the share flow
 * reports success. One shared INSTANCE acts as the callback.
 */
package app.navpane;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.analytics.Analytics;

public final class ShareResultCallback implements ActivityResultCallback<ActivityResult> {
    public static final ShareResultCallback INSTANCE = new ShareResultCallback();

    @Override
    public final void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK, so a cancelled share logs nothing; the event is also skipped
        // while Analytics.enabled is false.
        if (result.getResultCode() == -1) {
            if (Analytics.enabled) {
                Bundle bundle = new Bundle();
                bundle.putString("method", "Share from about");
                Analytics.firebaseAnalytics.logEvent("share", bundle);
            }
        }
    }
}
