/*
 * Emits one UserAndCurrentEvent per collection, awaiting the first user, then the first event.
 */
package app.livedata.models

import app.attendance.query.SyncMarker
import app.cloud.listeners.FirestoreUserRepo
import com.dorvarex.atcloud.database.model.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

fun getUserAndCurrentEvent(syncMarker: SyncMarker, eventFlow: Flow<Event>): Flow<UserAndCurrentEvent> {
    return flow {
        // syncMarker must be a FirestoreUserRepo or the cast throws ClassCastException, and a null
        // first user throws NullPointerException.
        val firestoreRepo = (syncMarker as FirestoreUserRepo)
        val user = firestoreRepo.getUser().first()!!
        val event: Event = eventFlow.first()
        emit(UserAndCurrentEvent(event, user))
    }
}
