package app.participants.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorvarex.atcloud.features.participants.EditParticipantFragment;

import app.export2.DatabaseHolder;
import app.intent.UCropIntentFactory;

public final class ImagePickedCallback implements l.a.f.b {
    public final EditParticipantFragment fragment;

    public ImagePickedCallback(EditParticipantFragment fragment) {
        this.fragment = fragment;
    }

    @Override // l.a.f.b
    public final void a(Object obj) {
        EditParticipantFragment fragment = this.fragment;
        Uri uri = (Uri) obj;
        // A null URI means the picker closed without a choice, so no crop is started.
        if (uri != null) {
            l.a.f.c<Intent> cropLauncher = fragment.cropLauncher;
            // PictureTakenCallback passes the same folder name to the crop intent; change both
            // together.
            f.g.d.d0.z folder = DatabaseHolder.INSTANCE_REF.e().b("participant_thumbnails");
            Context context = fragment.requireContext();
            cropLauncher.a(UCropIntentFactory.create(uri, folder, context), null);
        }
    }
}
