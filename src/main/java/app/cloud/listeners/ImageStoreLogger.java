/*
 * Logs how an image upload to Firebase Storage ended. On success it writes a debug line naming the
 * source Uri, the storage location and the reference, and on failure an error line. Nothing is
 * sent onward.
 */
package app.cloud.listeners;

import android.net.Uri;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import timber.log.Timber;

public final class ImageStoreLogger implements OnCompleteListener<UploadTask.TaskSnapshot> {

    public final Uri imageUri;
    public final StorageReference storageRef;
    /**
     * Appears only in the success log line.
     */
    public final String ref;

    public ImageStoreLogger(Uri imageUri, StorageReference storageRef, String ref) {
        this.imageUri = imageUri;
        this.storageRef = storageRef;
        this.ref = ref;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task it) {
        Uri imageUri = this.imageUri;
        StorageReference storageRef = this.storageRef;
        String ref = this.ref;
        if (it.isSuccessful()) {
            Timber.d("Store " + imageUri + " into " + storageRef + ", ref is " + ref, new Object[0]);
        } else {
            Timber.e("Could not store " + imageUri + " into " + storageRef, new Object[0]);
        }
    }
}
