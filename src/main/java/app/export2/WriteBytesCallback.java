/*
 * Success listener for a task that yields a byte array; it uploads those bytes to the Storage
 * reference fixed at construction.
 */
package app.export2;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.storage.StorageReference;

public final class WriteBytesCallback implements OnSuccessListener {
    public final StorageReference output;

    public WriteBytesCallback(StorageReference outputFile) {
        output = outputFile;
    }

    @Override
    public final void onSuccess(Object object) {
        StorageReference output = this.output;
        byte[] bytes = (byte[]) object;
        // The returned UploadTask is not kept, so nothing here observes the upload's outcome.
        output.putBytes(bytes);
    }
}
