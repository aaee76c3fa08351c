/*
 * After the camera returns, takes the image saved at the URI that ToolbarMenuListener put in the
 * fragment's one-element array and starts the crop flow for it, targeting the
 * participant_thumbnails storage folder.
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

public final class PictureTakenCallback implements ActivityResultCallback<Boolean> {
    public final EditParticipantFragment fragment;

    public PictureTakenCallback(EditParticipantFragment fragment) {
        this.fragment = fragment;
    }

    @Override // ActivityResultCallback
    public final void onActivityResult(Boolean obj) {
        EditParticipantFragment fragment = this.fragment;
        Boolean success = (Boolean) obj;
        // Both null and false stop here; the Boolean is unboxed only after the null check.
        if (success != null && success) {
            Uri[] uris = fragment.getMCameraImageUri();
            // A null slot ends the flow without cropping; the array needs at least one element, or
            // index 0 throws.
            if (uris[0] != null) {
                ActivityResultLauncher<Intent> cropLauncher = fragment.getCropRequest();
                Uri uri = uris[0];
                StorageReference folder = DatabaseHolder.INSTANCE.getDatabase().getReference().child("participant_thumbnails");
                Context context = fragment.requireContext();
                cropLauncher.launch(UCropIntentFactory.INSTANCE.createCropIntent(uri, folder, context), null);
            }
        }
    }
}
