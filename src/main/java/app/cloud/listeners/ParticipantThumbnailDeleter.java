/*
 * Logs an error naming the participant thumbnail reference when a delete task finishes
 * unsuccessfully; success is silent.
 */
package app.cloud.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import timber.log.Timber;

public final class ParticipantThumbnailDeleter implements OnCompleteListener<Void> {

    /**
     * Appears only in the failure log message.
     */
    public final String participantThumbnailRef;

    public ParticipantThumbnailDeleter(String participantThumbnailRef) {
        this.participantThumbnailRef = participantThumbnailRef;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task it) {
        String ref = this.participantThumbnailRef;
        if (!it.isSuccessful()) {
            Timber.e("Failed to delete participant thumbnail: %s", ref);
        }
    }
}
