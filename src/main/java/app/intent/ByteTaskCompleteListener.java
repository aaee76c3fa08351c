/*
 * Copies the byte array produced by a completed Task into the Firebase Storage reference given at
 * construction, using putBytes.
 */
package app.intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.StorageReference;

import kotlin.jvm.internal.Intrinsics;

public final class ByteTaskCompleteListener implements OnCompleteListener<byte[]> {
    /**
     * Destination of the upload, fixed for the listener's lifetime, so each instance writes to one
     * target.
     */
    public final StorageReference $targetImageRef;

    public ByteTaskCompleteListener(StorageReference targetImageRef) {
        this.$targetImageRef = targetImageRef;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        StorageReference targetImageRef = this.$targetImageRef;
        Intrinsics.checkNotNullParameter(targetImageRef, "$targetImageRef");
        Intrinsics.checkNotNullParameter(task, "task");
        // Bytes are passed on only when task.isSuccessful() is true. Any other completion is ignored with no
        // report.
        if (task.isSuccessful()) {
            byte[] bytes = (byte[]) task.getResult();
            // A successful task whose result is null throws here, so putBytes never receives null.
            Intrinsics.checkNotNull(bytes);
            // The UploadTask returned by putBytes is discarded, so its outcome is not reported
            // from here.
            targetImageRef.putBytes(bytes);
        }
    }
}
