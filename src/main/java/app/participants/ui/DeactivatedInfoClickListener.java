/*
 * On click, shows a material dialog explaining deactivated participants, with a single OK button
 * wired to NoOpCancelListener.
 */
package app.participants.ui;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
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
        // requireContext throws IllegalStateException when the fragment has no context, so this
        // only works while the fragment is attached.
        Context context = fragment.requireContext();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        builder.setMessage(R.string.info_msg_deactivated_participants);
        builder.setPositiveButton(android.R.string.ok, NoOpCancelListener.INSTANCE);
        // Nothing is kept between clicks, so each click builds and shows a new dialog.
        builder.show();
    }
}
