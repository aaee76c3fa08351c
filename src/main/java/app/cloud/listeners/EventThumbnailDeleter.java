/*
 * Logs an error naming the thumbnail reference when a delete task finishes unsuccessfully; a
 * successful delete does nothing.
 */
package app.cloud.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import timber.log.Timber;

public final class EventThumbnailDeleter implements OnCompleteListener<Void> {

    /**
     * Used only in the failure log message.
     */
    public final String eventThumbnailRef;

    public EventThumbnailDeleter(String eventThumbnailRef) {
        this.eventThumbnailRef = eventThumbnailRef;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task it) {
        String ref = this.eventThumbnailRef;
        if (!it.isSuccessful()) {
            Timber.e("Failed to delete event thumbnail: %s", ref);
        }
    }
}
