/*
 * Maps each live query snapshot to a list of EventQueryItem values, each holding a document's
 * Event and its id, and offers it to a coroutine producer channel. A listener error closes the
 * channel with that error, and every successful snapshot sends a full list in query order.
 */
package app.cloud.listeners;

import app.attendance.query.EventQueryItem;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.dorvarex.atcloud.database.model.Event;
import kotlinx.coroutines.channels.ProducerScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class EventSnapshotListener implements EventListener<QuerySnapshot> {

    public final ProducerScope channel;

    public EventSnapshotListener(ProducerScope channel) {
        this.channel = channel;
    }

    @Override
    public final void onEvent(QuerySnapshot parameter, FirebaseFirestoreException error) {
        // After close the channel takes no more values, so later snapshots are not delivered.
        if (error != null) {
            this.channel.close(error);
            return;
        }
        if (parameter != null) {
            List<DocumentSnapshot> documents = parameter.getDocuments();
            ArrayList<EventQueryItem> items = new ArrayList<>(documents.size());
            for (DocumentSnapshot it : documents) {
                Event event = it.toObject(Event.class);
                // A document that maps to no Event throws here and stops the list for this
                // snapshot.
                Objects.requireNonNull(event);
                String str = it.getId();
                items.add(new EventQueryItem(event, str));
            }
            // Sent without suspending; zero documents give an empty list.
            this.channel.offer(items);
        }
    }
}
