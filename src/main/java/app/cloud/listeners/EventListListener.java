/*
 * Converts each live query snapshot into a list of EventQueryItem values, pairing every document's
 * Event with its document id, and offers the list to a coroutine producer channel. Listener errors
 * close the channel, and each successful snapshot sends the whole current result.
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

public final class EventListListener implements EventListener<QuerySnapshot> {

    public final ProducerScope channel;

    public EventListListener(ProducerScope channel) {
        this.channel = channel;
    }

    @Override
    public final void onEvent(QuerySnapshot parameter, FirebaseFirestoreException error) {
        if (error != null) {
            this.channel.close(error);
            return;
        }
        // A null snapshot without an error sends nothing.
        if (parameter != null) {
            List<DocumentSnapshot> documents = parameter.getDocuments();
            ArrayList<EventQueryItem> items = new ArrayList<>(documents.size());
            for (DocumentSnapshot doc : documents) {
                Event event = doc.toObject(Event.class);
                // A document that maps to no Event throws, so that snapshot sends no list.
                Objects.requireNonNull(event);
                String str = doc.getId();
                items.add(new EventQueryItem(event, str));
            }
            // offer does not suspend, which suits this callback; an empty result sends an empty
            // list.
            this.channel.offer(items);
        }
    }
}
