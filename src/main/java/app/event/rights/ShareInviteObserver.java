package app.event.rights;

import android.os.Bundle;

import com.dorvarex.atcloud.features.eventmanagement.EventManagementEditCreateFragment;

import app.analytics.Analytics;

import l.t.g0;

/**
 * Builds a share invite from the event name, putting the name in both subject and body. A null
 * name is concatenated as the text "null".
 */
public final class ShareInviteObserver implements g0 {
    public final EventManagementEditCreateFragment fragment;

    public ShareInviteObserver(final EventManagementEditCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override // l.t.g0
    public final void a(final Object o) {
        final EventManagementEditCreateFragment fragment = this.fragment;
        final String s = (String)o;
        final f.g.b.b.b.a intentBuilder = new f.g.b.b.b.a("Attendance management for " + s);
        final StringBuilder sb = new StringBuilder();
        sb.append("Please start managing the attendance of '");
        sb.append(s);
        sb.append("' with me.");
        intentBuilder.b(sb.toString());
        fragment.startActivity(intentBuilder.a());
        // The share event is logged only when Analytics.enabled is set.
        if (Analytics.enabled) {
            final Bundle bundle = new Bundle();
            bundle.putString("method", "Attendance Manager Invite");
            Analytics.firebaseAnalytics.a("share", bundle);
        }
    }
}
