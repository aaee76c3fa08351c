package app.cloud.listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ParticipantThumbnailDeleter implements OnCompleteListener {

    public final String participantThumbnailRef;

    public ParticipantThumbnailDeleter(String participantThumbnailRef) {
        this.participantThumbnailRef = participantThumbnailRef;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task it) {
        String ref = this.participantThumbnailRef;
        // Failures are logged with the thumbnail ref. Success is silent, and nothing is retried.
        if (!it.isSuccessful()) {
            u.a.a.d.b("Failed to delete participant thumbnail: %s", ref);
        }
    }
}
