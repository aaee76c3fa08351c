/*
 * Runs after the image picker returns. A null URI ends the callback. Otherwise the listener builds
 * a crop intent from the image, the fragment's context and a fixed child folder of the storage
 * root, then launches that intent on the fragment's crop launcher, so getCropRequest must already
 * be registered.
 */
package app.event.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.dorvarex.atcloud.features.event.EventSettingsFragment;

import app.intent.UCropIntentFactory;
import app.export2.DatabaseHolder;
import com.google.firebase.storage.StorageReference;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

// Launches the crop screen for the picked image, targeting the event logos storage folder.
public final class LogoUploadResultListener implements ActivityResultCallback<Uri> {
    public final EventSettingsFragment fragment;

    public LogoUploadResultListener(EventSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Uri o) {
        EventSettingsFragment this_ = this.fragment;
        Uri uri = (Uri) o;

        Intrinsics.checkNotNullParameter(this_, "this$0");
        // A null URI, which the picker delivers when no image was chosen, is ignored.
        if (uri != null) {
            ActivityResultLauncher<Intent> activityResultLauncher = this_.getCropRequest();
            // The storage reference is built again on every pick from DatabaseHolder's instance.
            // Only the child folder name is fixed here.
            StorageReference reference = DatabaseHolder.INSTANCE.getDatabase().getReference().child("event_logos");
            Intrinsics.checkNotNullExpressionValue(reference, "FirebaseStorageHolder.INSTANCE_REF.reference.child(EVENTS_LOGOS_FOLDER)");
            Context requireContext = this_.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            Intent cropIntent = UCropIntentFactory.INSTANCE.createCropIntent(uri, reference, requireContext);
            activityResultLauncher.launch(cropIntent, null);
        }
    }
}
