/*
 * Receives the crop activity's result and, when it carries an output image URI, stores that URI as
 * the photo of the participant being edited, scoped by the event key from the shared view model.
 */
package app.participants.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import android.content.Intent;
import android.net.Uri;

import com.dorvarex.atcloud.features.participants.EditParticipantFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;

public final class CropResultCallback implements ActivityResultCallback<ActivityResult> {
    public final EditParticipantFragment fragment;

    public CropResultCallback(EditParticipantFragment fragment) {
        this.fragment = fragment;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(ActivityResult obj) {
        EditParticipantFragment fragment = this.fragment;
        ActivityResult result = obj;
        // The result, its data Intent and the output URI may each be missing; if any one is,
        // nothing is stored.
        if (result != null) {
            Intent intent = result.getData();
            if (intent != null) {
                Uri outputUri = (Uri) intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (outputUri != null) {
                    SharedEventViewModel model = fragment.getEventViewModel();
                    String participantKey = fragment.getArgs().getParticipantKey();
                    // The event key and the participant key, taken from the fragment's args,
                    // together address where the photo is set.
                    model.participantsRepository.setParticipantPhoto(model.getKey(), participantKey, outputUri);
                }
            }
        }
    }
}
