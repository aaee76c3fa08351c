/*
 * Reports the end of an image upload to Firebase Storage. On success it logs the source Uri, the
 * storage location and the reference, then sends the reference to a coroutine producer channel. On
 * failure it only logs.
 */
package app.cloud.listeners;

import android.net.Uri;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import kotlinx.coroutines.channels.ProducerScope;
import timber.log.Timber;

public final class ImageStoreListener implements OnCompleteListener<UploadTask.TaskSnapshot> {

    public final Uri imageUri;
    public final StorageReference storageRef;
    /**
     * Value sent to the channel on success; it is passed in by the caller, not read from the task
     * result.
     */
    public final String ref;
    public final ProducerScope channel;

    public ImageStoreListener(Uri imageUri, StorageReference storageRef, String ref, ProducerScope channel) {
        this.imageUri = imageUri;
        this.storageRef = storageRef;
        this.ref = ref;
        this.channel = channel;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task it) {
        Uri imageUri = this.imageUri;
        StorageReference storageRef = this.storageRef;
        String ref = this.ref;
        ProducerScope channel = this.channel;
        if (it.isSuccessful()) {
            Timber.d("Store " + imageUri + " into " + storageRef + ", ref is " + ref, new Object[0]);
            channel.offer(ref);
            return;
        }
        // A failed upload sends nothing and does not close the channel.
        Timber.e("Could not store " + imageUri + " into " + storageRef, new Object[0]);
    }
}
