/*
 * Streams one participant document as it changes. Each snapshot with data maps to a Participant
 * that is offered to a coroutine producer channel, and a listener error closes the channel with
 * that error.
 */
package app.cloud.listeners;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.dorvarex.atcloud.database.model.Participant;
import kotlinx.coroutines.channels.ProducerScope;

import java.util.Objects;

public final class ParticipantDocumentListener implements EventListener<DocumentSnapshot> {

    public final ProducerScope channel;

    public ParticipantDocumentListener(ProducerScope channel) {
        this.channel = channel;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(DocumentSnapshot parameter, FirebaseFirestoreException error) {
        if (error != null) {
            this.channel.close(error);
            return;
        }
        // Missing or deleted documents carry no data and send nothing; data that maps to no
        // Participant throws at the null check.
        if (parameter != null && parameter.getData() != null) {
            Participant participant = parameter.toObject(Participant.class);
            Objects.requireNonNull(participant);
            this.channel.offer(participant);
        }
    }
}
