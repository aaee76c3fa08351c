package app.navpane;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.appinvite.AppInviteInvitation;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.navpane.AboutFragment;

public final class ShareClickListener implements View.OnClickListener {
    public final AboutFragment fragment;

    public ShareClickListener(AboutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The launcher must already be registered, since a click only launches it.
        ActivityResultLauncher<Intent> launcher = fragment.getShareResultLauncher();
        // The builder takes the tip message, setMessage adds the short description, and the result of build()
        // is launched with no options.
        AppInviteInvitation.IntentBuilder builder = new AppInviteInvitation.IntentBuilder(fragment.getString(R.string.msg_tip_for_attendance_tacking));
        builder.setMessage(fragment.getString(R.string.msg_shortdescription));
        launcher.launch(builder.build(), null);
    }
}
