/*
 * Receives the crop screen's result and runs EventImageCropCoroutine with the fragment and the
 * output URI. A null result, a missing data intent or a missing URI each end the callback with no
 * effect, so a cancelled crop changes nothing.
 */
package app.event.ui;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dorvarex.atcloud.features.event.EventSettingsFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

// Starts a coroutine with the cropped image returned by UCrop.
public final class EventSettingsCropListener implements ActivityResultCallback<ActivityResult> {

    public final EventSettingsFragment fragment;

    public EventSettingsCropListener(EventSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult o) {
        EventSettingsFragment this_ = this.fragment;

        Intrinsics.checkNotNullParameter(this_, "this$0");
        ActivityResult result = (ActivityResult) o;
        if (result != null) {
            Intent data = result.getData();
            if (data != null) {
                // The output URI is read from the UCrop output extra.
                Uri resultUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                if (resultUri != null) {
                    // GlobalScope with an empty context runs the coroutine on Dispatchers.Default
                    // and ties it to no lifecycle. It keeps running after the fragment is
                    // destroyed and holds the fragment reference until it finishes.
                    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EventImageCropCoroutine(this_, resultUri).invoke(continuation));
                }
            }
        }
    }
}
