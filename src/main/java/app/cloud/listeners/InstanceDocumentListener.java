/*
 * Streams one Instance document as it changes. Each snapshot with data is mapped to an Instance
 * and offered to a coroutine producer channel, and a listener error closes the channel with that
 * error.
 */
package app.cloud.listeners;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.dorvarex.atcloud.database.model.Instance;
import kotlinx.coroutines.channels.ProducerScope;

import java.util.Objects;

public final class InstanceDocumentListener implements EventListener<DocumentSnapshot> {

    public final ProducerScope channel;

    public InstanceDocumentListener(ProducerScope channel) {
        this.channel = channel;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(DocumentSnapshot parameter, FirebaseFirestoreException error) {
        if (error != null) {
            this.channel.close(error);
            return;
        }
        // Snapshots without data, such as a missing document, send nothing; data that maps to no
        // Instance throws at the null check.
        if (parameter != null && parameter.getData() != null) {
            Instance instance = parameter.toObject(Instance.class);
            Objects.requireNonNull(instance);
            this.channel.offer(instance);
        }
    }
}
