/*
 * Streams the events whose owner field equals the current user's uid into a producer scope,
 * passing each snapshot through EventListListener.
 */
package app.cloud.listeners

import app.attendance.query.EventQueryItem
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class OwnedEventsFlow(private val userRepo: FirestoreUserRepo) {
    suspend operator fun invoke(producerScope: ProducerScope<List<EventQueryItem>>) {
        val myUid = userRepo.uid
        val listener = FirebaseFirestore
            .getInstance()
            .collection("events")
            .whereEqualTo("owner", myUid)
            .addSnapshotListener(EventListListener(producerScope))
        // Suspends until the scope closes, then removes the listener so no more snapshots arrive.
        producerScope.awaitClose { listener.remove() }
    }
}
