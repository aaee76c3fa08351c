/*
 * Handles the edit screen's two photo menu items. Gallery opens the content picker for any image
 * type. Take-picture creates a temporary PNG file, stores its content URI in the fragment's
 * one-element array for PictureTakenCallback, then launches the camera to write there. Any other
 * item id throws UnexpectedBehavior.
 */
package app.participants.ui;

import android.net.Uri;
import android.os.Environment;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.application.ATCApplication;
import com.dorvarex.atcloud.features.participants.EditParticipantFragment;
import com.dorvarex.common.exceptions.UnexpectedBehavior;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final EditParticipantFragment fragment;

    public ToolbarMenuListener(EditParticipantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            EditParticipantFragment fragment = this.fragment;
            int itemId = menuItem.getItemId();
            if (itemId != R.id.select_from_gallery) {
                if (itemId != R.id.take_picture) {
                    throw new UnexpectedBehavior();
                }
                // The prefix is the current time as yyyyMMdd_HHmmss plus an underscore; Locale.US
                // keeps its digits ASCII, and createTempFile adds a unique part before .png.
                File file = File.createTempFile(new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                        .format(new Date()) + "_", ".png",
                        ATCApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES));
                // The camera is given a content URI from the app's FileProvider authority rather
                // than a file path.
                Uri uri = FileProvider.getUriForFile(fragment.requireContext(), "com.dorvarex.atcloud.provider", file);
                // Stored before launching so the result callback can find the file after the
                // camera returns.
                fragment.getMCameraImageUri()[0] = uri;
                fragment.getTakePictureLauncher().launch(uri, null);
            } else {
                fragment.getGetContentLauncher().launch("image/*", null);
            }
            return true;
        } catch (Throwable thrown) {
            // Every throwable, including IOException from createTempFile, propagates unchanged
            // rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from createTempFile) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original exception is thrown as is; the method never returns normally.
        throw (T) thrown;
    }
}
