/*
 * Takes the image URI returned by the picker and starts the crop flow for it, with the crop aimed
 * at the participant_thumbnails child of the storage root.
 */
package app.participants.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.dorvarex.atcloud.features.participants.EditParticipantFragment;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import com.google.firebase.storage.StorageReference;

import app.export2.DatabaseHolder;
import app.intent.UCropIntentFactory;

public final class ImagePickedCallback implements ActivityResultCallback<Uri> {
    public final EditParticipantFragment fragment;

    public ImagePickedCallback(EditParticipantFragment fragment) {
        this.fragment = fragment;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Uri obj) {
        EditParticipantFragment fragment = this.fragment;
        Uri uri = (Uri) obj;
        // A null URI, which the content picker returns when nothing is chosen, ends the flow
        // without cropping.
        if (uri != null) {
            ActivityResultLauncher<Intent> cropLauncher = fragment.getCropRequest();
            StorageReference folder = DatabaseHolder.INSTANCE.getDatabase().getReference().child("participant_thumbnails");
            Context context = fragment.requireContext();
            // The crop intent is built from the source URI, the target storage folder and the
            // fragment's context; requireContext throws if the fragment is detached.
            cropLauncher.launch(UCropIntentFactory.INSTANCE.createCropIntent(uri, folder, context), null);
        }
    }
}
