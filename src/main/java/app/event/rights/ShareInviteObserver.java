/*
 * Builds and launches an app invitation for the event name it receives. The name goes into the
 * invitation title and its message, then the fragment starts the built intent. A "share" event
 * with method "Attendance Manager Invite" is logged to Firebase Analytics only when
 * Analytics.enabled is set.
 */
package app.event.rights;

import android.os.Bundle;

import com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragment;

import app.analytics.Analytics;

import com.google.android.gms.appinvite.AppInviteInvitation;

import androidx.lifecycle.Observer;

public final class ShareInviteObserver implements Observer {
    public final EventManagementEditCreateFragment fragment;

    public ShareInviteObserver(final EventManagementEditCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object o) {
        final EventManagementEditCreateFragment fragment = this.fragment;
        // A null name would be joined into both texts as the word null.
        final String s = (String)o;
        final AppInviteInvitation.IntentBuilder intentBuilder = new AppInviteInvitation.IntentBuilder("Attendance management for " + s);
        final StringBuilder sb = new StringBuilder();
        sb.append("Please start managing the attendance of '");
        sb.append(s);
        sb.append("' with me.");
        intentBuilder.setMessage(sb.toString());
        fragment.startActivity(intentBuilder.build());
        if (Analytics.enabled) {
            final Bundle bundle = new Bundle();
            bundle.putString("method", "Attendance Manager Invite");
            Analytics.firebaseAnalytics.logEvent("share", bundle);
        }
    }
}
