/*
 * Streams a user document as a nullable value. A snapshot with data maps to ATCUser and is offered
 * to a coroutine producer channel. A null snapshot or one without data, such as a deleted
 * document, sends null, so collectors see the absence.
 */
package app.cloud.listeners;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.dorvarex.atcloud.database.model.ATCUser;
import kotlinx.coroutines.channels.ProducerScope;

import java.util.Objects;

public final class UserNullableListener implements EventListener<DocumentSnapshot> {

    public final ProducerScope channel;

    public UserNullableListener(ProducerScope channel) {
        this.channel = channel;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(DocumentSnapshot parameter, FirebaseFirestoreException error) {
        // With an error, Firestore passes a null snapshot, so that path also sends null and the
        // channel stays open.
        if ((parameter == null ? null : parameter.getData()) == null) {
            this.channel.offer(null);
            return;
        }
        ATCUser user = parameter.toObject(ATCUser.class);
        Objects.requireNonNull(user);
        this.channel.offer(user);
    }
}
