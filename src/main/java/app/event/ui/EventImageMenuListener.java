/*
 * Routes the settings toolbar's image menu. One item opens the content picker for images, and the
 * other photographs into a new temporary file. The camera path stores the file's content URI in
 * the view model's thumbnailUris slot before launching, so that slot holds the URI the camera
 * writes to. Any other item id throws UnexpectedBehavior, and every throwable, checked or not,
 * leaves through sneakyThrow unchanged.
 */
package app.event.ui;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.application.ATCApplication;
import com.dorvarex.atcloud.features.event.EventSettingsFragment;
import com.dorvarex.common.exceptions.UnexpectedBehavior;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class EventImageMenuListener implements Toolbar.OnMenuItemClickListener {
    public final EventSettingsFragment fragment;

    public EventImageMenuListener(EventSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem it) {
        try {
            EventSettingsFragment this_ = this.fragment;

            Intrinsics.checkNotNullParameter(this_, "this$0");
            int itemId = it.getItemId();
            if (itemId == R.id.select_from_gallery) {
                ActivityResultLauncher activityResultLauncher = this_.getGalleryLauncher();
                // The gallery launcher takes a MIME type pattern, which here accepts any image
                // type.
                activityResultLauncher.launch("image/*", null);
                return true;
            } else if (itemId == R.id.take_picture) {
                // The camera writes into a temporary file exposed through the FileProvider.
                Uri[] uriContainer = this_.getVm().thumbnailUris;
                Context appContext = this_.requireContext();
                // createTempFile creates the file and inserts a unique part between the prefix (a
                // yyyyMMdd_HHmmss timestamp plus an underscore) and the .png suffix, so two
                // pictures taken in the same second still get separate files. Its IOException is
                // rethrown by the outer catch.
                File image = File.createTempFile(Intrinsics.stringPlus(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()), "_"), ".png", ATCApplication.getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                Intrinsics.checkNotNullExpressionValue(image, "createTempFile(\n            imageFileName, /* prefix */\n            \".png\", /* suffix */\n            storageDir /* directory */\n        )");
                // The URI is kept in the view model's thumbnailUris array and read back from it for the
                // launch.
                uriContainer[0] = FileProvider.getUriForFile(appContext, "com.dorvarex.atcloud.provider", image);
                ActivityResultLauncher activityResultLauncher2 = this_.getCameraLauncher();
                // Reads back slot 0, which was just written. The camera launcher gets the content
                // URI, not the file path.
                activityResultLauncher2.launch(this_.getVm().thumbnailUris[0], null);
                return true;
            } else {
                // Reaching this line means the menu holds an item that this listener does not
                // handle.
                throw new UnexpectedBehavior();
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally. The throw keyword only tells the compiler that
            // the method ends here.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is unchecked and does nothing at run time, so the
        // original throwable propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
