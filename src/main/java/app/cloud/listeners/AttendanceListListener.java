/*
 * Turns each live query snapshot into a list of AttendanceQueryItem values and sends it to a
 * coroutine producer channel. Each item pairs a document's Attendance object with that document's
 * id. Every successful snapshot yields one complete list, in the query's order, so collectors get
 * the full current result each time rather than a change set.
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

public final class AttendanceListListener implements EventListener<QuerySnapshot> {

    public final ProducerScope channel;

    public AttendanceListListener(ProducerScope channel) {
        this.channel = channel;
    }

    @Override // com.google.firebase.firestore.EventListener
    public final void onEvent(QuerySnapshot parameter, FirebaseFirestoreException error) {
        // An error closes the channel with that error, so collectors learn of the failure.
        if (error != null) {
            this.channel.close(error);
            return;
        }
        // A null snapshot with no error sends nothing and leaves the channel open.
        if (parameter != null) {
            List<DocumentSnapshot> documents = parameter.getDocuments();
            ArrayList<AttendanceQueryItem> items = new ArrayList<>(documents.size());
            for (DocumentSnapshot doc : documents) {
                Attendance attendance = doc.toObject(Attendance.class);
                // A document that maps to no Attendance throws here, so no list is sent for that
                // snapshot.
                Objects.requireNonNull(attendance);
                String str = doc.getId();
                items.add(new AttendanceQueryItem(attendance, str));
            }
            // offer sends without suspending because this callback is not a coroutine; an empty
            // query result sends an empty list.
            this.channel.offer(items);
        }
    }
}
