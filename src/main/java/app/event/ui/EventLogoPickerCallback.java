/*
 * Handles the boolean result of an activity launched from EventSettingsFragment. On true, it
 * builds a crop intent for the first thumbnail URI in the fragment's view model, targeting the
 * event_logos folder in Firebase Storage, and starts it through the fragment's crop launcher. A
 * false result does nothing.
 */
package app.event.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.export2.DatabaseHolder;
import app.intent.UCropIntentFactory;

import com.google.firebase.storage.StorageReference;
import com.dorvarex.atcloud.features.event.EventSettingsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Called with a boolean result; on success launches the crop activity for the event logo.
 */
public final class EventLogoPickerCallback implements ActivityResultCallback<Boolean> {
    public final EventSettingsFragment fragment;

    public EventLogoPickerCallback(EventSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean obj) {
        EventSettingsFragment fragment = this.fragment;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        // A null result fails at the check above, before it can be unboxed here.
        if (bool) {
            ActivityResultLauncher<Intent> activityResultLauncher = fragment.getCropRequest();
            // Only index 0 is used, and a null entry there throws at the next check, so the
            // earlier step must already have stored a URI.
            Uri uri = fragment.getVm().thumbnailUris[0];
            Intrinsics.checkNotNull(uri);
            // The reference points at the event_logos child of the storage root and is handed to
            // the crop intent factory.
            StorageReference child = DatabaseHolder.INSTANCE.getDatabase().getReference().child("event_logos");
            Intrinsics.checkNotNullExpressionValue(child, "FirebaseStorageHolder.INSTANCE_REF.reference.child(EVENTS_LOGOS_FOLDER)");
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            activityResultLauncher.launch(UCropIntentFactory.INSTANCE.createCropIntent(uri, child, requireContext), null);
        }
    }
}
