package app.participants.ui;

import android.content.Intent;
import android.net.Uri;

import com.dorvarex.atcloud.features.participants.EditParticipantFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

public final class CropResultCallback implements l.a.f.b {
    public final EditParticipantFragment fragment;

    public CropResultCallback(EditParticipantFragment fragment) {
        this.fragment = fragment;
    }

    @Override // l.a.f.b
    public final void a(Object obj) {
        EditParticipantFragment fragment = this.fragment;
        l.a.f.a result = (l.a.f.a) obj;
        // A missing result, intent or output URI leaves the stored picture unchanged.
        if (result != null) {
            Intent intent = result.N0;
            if (intent != null) {
                // This key has to match the extra the crop screen writes its output URI under.
                Uri outputUri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (outputUri != null) {
                    SharedEventViewModel model = fragment.getViewModel();
                    String participantKey = fragment.getArgs().participantKey;
                    model.participantsRepository.setParticipantPhoto(model.getKey(), participantKey, outputUri);
                }
            }
        }
    }
}
