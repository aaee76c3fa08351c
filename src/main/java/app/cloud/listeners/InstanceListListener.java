/*
 * Turns each live query snapshot into a list of InstanceQueryItem values, each pairing a
 * document's Instance with its id, and offers it to a coroutine producer channel. Errors close the
 * channel, and each successful snapshot sends the complete current result.
 */
package app.cloud.listeners;

import app.attendance.query.InstanceQueryItem;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.dorvarex.atcloud.database.model.Instance;
import kotlinx.coroutines.channels.ProducerScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class InstanceListListener implements EventListener<QuerySnapshot> {

    public final ProducerScope channel;

    public InstanceListListener(ProducerScope channel) {
        this.channel = channel;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(QuerySnapshot parameter, FirebaseFirestoreException error) {
        if (error != null) {
            this.channel.close(error);
            return;
        }
        // A null snapshot without an error sends nothing and keeps the channel open.
        if (parameter != null) {
            List<DocumentSnapshot> documents = parameter.getDocuments();
            ArrayList<InstanceQueryItem> items = new ArrayList<>(documents.size());
            for (DocumentSnapshot doc : documents) {
                Instance instance = doc.toObject(Instance.class);
                // One unmappable document throws here, so no list is sent for the whole snapshot.
                Objects.requireNonNull(instance);
                String str = doc.getId();
                items.add(new InstanceQueryItem(instance, str));
            }
            // offer is used because this callback cannot suspend; an empty result still sends an
            // empty list.
            this.channel.offer(items);
        }
    }
}
