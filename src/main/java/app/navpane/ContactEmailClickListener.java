/*
 * Opens a mail composer from the About screen, addressed to the "app_mail" value in Firebase
 * Remote Config and titled with the app name.
 */
package app.navpane;

import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.core.common.utils.IntentUtils;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.navpane.AboutFragment;

public final class ContactEmailClickListener implements View.OnClickListener {
    public final AboutFragment fragment;

    public ContactEmailClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        String appName = fragment.getString(R.string.app_name);
        // The address is read again on every click, so it follows the latest activated config.
        String mail = FirebaseRemoteConfig.getInstance().getString("app_mail");
        fragment.startActivity(IntentUtils.mailIntent(appName, mail));
    }
}
