package app.participants.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorvarex.atcloud.features.participants.EditParticipantFragment;

import app.export2.DatabaseHolder;
import app.intent.UCropIntentFactory;

public final class PictureTakenCallback implements l.a.f.b {
    public final EditParticipantFragment fragment;

    public PictureTakenCallback(EditParticipantFragment fragment) {
        this.fragment = fragment;
    }

    @Override // l.a.f.b
    public final void a(Object obj) {
        EditParticipantFragment fragment = this.fragment;
        Boolean success = (Boolean) obj;
        // A null or false result means no picture was taken, so nothing is cropped.
        if (success != null && success) {
            Uri[] uris = fragment.cameraUri;
            // ToolbarMenuListener stores this URI before launching the camera; it is not cleared
            // after use.
            if (uris[0] != null) {
                l.a.f.c<Intent> cropLauncher = fragment.cropLauncher;
                Uri uri = uris[0];
                f.g.d.d0.z folder = DatabaseHolder.INSTANCE_REF.e().b("participant_thumbnails");
                Context context = fragment.requireContext();
                cropLauncher.a(UCropIntentFactory.create(uri, folder, context), null);
            }
        }
    }
}
