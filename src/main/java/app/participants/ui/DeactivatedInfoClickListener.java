package app.participants.ui;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.Fragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.participants.EditParticipantFragment;

import app.intent.NoOpCancelListener;

public final class DeactivatedInfoClickListener implements View.OnClickListener {
    public final EditParticipantFragment fragment;

    public DeactivatedInfoClickListener(EditParticipantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        // requireContext throws if the fragment is no longer attached when the click arrives.
        Context context = fragment.requireContext();
        // A new dialog is built on every click; nothing is kept between clicks.
        f.g.b.c.o.b builder = new f.g.b.c.o.b(context);
        AlertController.b params = builder.a_4;
        // Dialog message
        params.g = params.a.getText(R.string.info_msg_deactivated_participants);
        builder.k(android.R.string.ok, NoOpCancelListener.INSTANCE);
        builder.h();
    }
}
