/*
 * Streams the events whose admins entry for encodedMail is greater than zero into a producer
 * scope, through EventSnapshotListener.
 */
package app.cloud.listeners

import app.attendance.query.EventQueryItem
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SharedEventsFlow(private val encodedMail: String) {
    suspend operator fun invoke(producerScope: ProducerScope<List<EventQueryItem>>) {
        val listener = FirebaseFirestore
            .getInstance()
            .collection("events")
            .whereGreaterThan("admins.${encodedMail}", 0)
            .addSnapshotListener(EventSnapshotListener(producerScope))
        producerScope.awaitClose { listener.remove() }
    }
}
