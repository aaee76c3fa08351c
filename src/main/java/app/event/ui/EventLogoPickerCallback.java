package app.event.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import app.core.main.data.FirebaseStorageHolder;
import app.intent.UCropIntentFactory;

import com.google.firebase.storage.StorageReference;
import com.dorvarex.atcloud.features.event.EventSettingsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

/**
 * Called with a boolean result; on success launches the crop activity for the event logo.
 */
public final class EventLogoPickerCallback implements ActivityResultCallback {
    public final EventSettingsFragment fragment;

    public EventLogoPickerCallback(EventSettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A null result throws at the null check below; a false result does nothing.
     */
    @Override
    public final void onActivityResult(Object obj) {
        EventSettingsFragment fragment = this.fragment;
        Boolean bool = (Boolean) obj;
        KProperty<Object>[] properties = EventSettingsFragment.bindingDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool) {
            ActivityResultLauncher<Intent> activityResultLauncher = fragment.cropLauncher;
            // Only the first thumbnail URI is cropped, and it must be non-null or checkNotNull
            // throws.
            Uri uri = fragment.getSharedViewModel().thumbnailUris[0];
            Intrinsics.checkNotNull(uri);
            FirebaseStorageHolder firebaseStorageHolder = FirebaseStorageHolder.INSTANCE;
            // The crop intent is built against the event_logos folder under the storage root
            // reference.
            StorageReference child = FirebaseStorageHolder.INSTANCE_REF.getReference().child("event_logos");
            Intrinsics.checkNotNullExpressionValue(child, "FirebaseStorageHolder.INSTANCE_REF.reference.child(EVENTS_LOGOS_FOLDER)");
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            // The crop launcher is started with no launch options.
            activityResultLauncher.launch(UCropIntentFactory.createIntent(uri, child, requireContext), null);
        }
    }
}
