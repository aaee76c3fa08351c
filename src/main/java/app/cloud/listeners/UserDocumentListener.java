package app.cloud.listeners;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.dorvarex.atcloud.database.model.ATCUser;
import kotlinx.coroutines.channels.ProducerScope;


public final class UserDocumentListener implements EventListener<DocumentSnapshot> {

    public final ProducerScope channel;

    public UserDocumentListener(ProducerScope channel) {
        this.channel = channel;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(DocumentSnapshot parameter, FirebaseFirestoreException error) {
        if (error != null) {
            this.channel.close(error);
            return;
        }
        // Each change to the user document arrives here. A null snapshot sends nothing, and a
        // document that maps to no user sends nothing.
        if (parameter != null) {
            ATCUser user = parameter.toObject(ATCUser.class);
            if (user != null) {
                // offer does not suspend. If the channel cannot take the user, the value is dropped.
                this.channel.offer(user);
            }
        }
    }
}
