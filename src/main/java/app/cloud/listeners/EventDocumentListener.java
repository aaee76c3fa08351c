/*
 * Streams a single event document as it changes. Each snapshot that holds data is mapped to an
 * Event and offered to a coroutine producer channel, and a listener error closes the channel with
 * that error.
 */
package app.cloud.listeners;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.dorvarex.atcloud.database.model.Event;
import kotlinx.coroutines.channels.ProducerScope;

public final class EventDocumentListener implements EventListener<DocumentSnapshot> {

    public final ProducerScope channel;

    public EventDocumentListener(ProducerScope channel) {
        this.channel = channel;
    }

    @Override
    public final void onEvent(DocumentSnapshot parameter, FirebaseFirestoreException error) {
        if (error != null) {
            this.channel.close(error);
            return;
        }
        // A missing or deleted document has no data and sends nothing; a mapping that yields null
        // is skipped too.
        if (parameter != null && parameter.getData() != null) {
            Event event = parameter.toObject(Event.class);
            if (event != null) {
                this.channel.offer(event);
            }
        }
    }
}
