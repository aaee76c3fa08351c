/*
 * Maps every live query snapshot to a list of AttendanceQueryItem values, each holding a
 * document's Attendance object and its id, and offers that list to a coroutine producer channel. A
 * listener error closes the channel, and each later snapshot sends a fresh full list.
 */
package app.cloud.listeners;

import app.attendance.query.AttendanceQueryItem;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.dorvarex.atcloud.database.model.Attendance;
import kotlinx.coroutines.channels.ProducerScope;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class AttendanceSnapshotListener implements EventListener<QuerySnapshot> {

    public final ProducerScope channel;

    public AttendanceSnapshotListener(ProducerScope channel) {
        this.channel = channel;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(QuerySnapshot parameter, FirebaseFirestoreException error) {
        // Closing with the error ends the stream, so collectors see the failure instead of a
        // silent stop.
        if (error != null) {
            this.channel.close(error);
            return;
        }
        if (parameter != null) {
            List<DocumentSnapshot> documents = parameter.getDocuments();
            ArrayList<AttendanceQueryItem> items = new ArrayList<>(documents.size());
            // The list keeps the snapshot's document order, and its capacity is preset to the
            // document count.
            for (DocumentSnapshot doc : documents) {
                Attendance attendance = doc.toObject(Attendance.class);
                Objects.requireNonNull(attendance);
                String str = doc.getId();
                items.add(new AttendanceQueryItem(attendance, str));
            }
            // Non-suspending send from the Firestore callback; zero documents give an empty list.
            this.channel.offer(items);
        }
    }
}
