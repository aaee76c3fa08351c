/*
 * Builds one-shot snapshots of event data: each flow reads the first value from the injected
 * repositories and emits one result. Several steps downcast those repositories, or this object, to
 * Firestore types, so other implementations fail at runtime.
 */
package app.events.filter

import androidx.arch.core.util.Function
import androidx.lifecycle.Transformations
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import app.attendance.query.AttendanceRepository
import app.attendance.query.CacheMarker
import app.attendance.query.EventDetails
import app.attendance.query.EventQueries
import app.attendance.query.EventQueryItem
import app.attendance.query.EventRepository
import app.attendance.query.InstanceQueryItem
import app.attendance.query.NotificationInfo
import app.attendance.query.ParticipantRepository
import app.attendance.query.SyncMarker
import app.cloud.listeners.FirestoreAttendanceRepo
import app.cloud.listeners.FirestoreEventsRepo
import app.cloud.listeners.FirestoreUserRepo
import com.dorvarex.atcloud.database.model.Event
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

abstract class AbstractEventsRepo(
        private val instancesRepo: AttendanceRepository,
        private val attendanceRepo: CacheMarker,
        protected val participantsRepo: ParticipantRepository,
        protected val userRepo: SyncMarker
) : EventQueries, EventRepository {

    abstract override fun observeEvent(eventKey: String): Flow<Event>

    /**
     * Sources are read in sequence; each first() suspends until that source emits, and the details
     * are emitted once, so later upstream changes are not seen.
     */
    override fun observeEventDetails(eventKey: String) = flow<EventDetails> {

        val event = EventDetails()

        event.participantsMap = participantsRepo.getParticipants(eventKey).first()
        event.event = observeEvent(eventKey).first()
        event.instanceMap = instancesRepo.observeInstanceQueries(eventKey).first()
        // getAttendances exists only on FirestoreAttendanceRepo, so attendanceRepo must be that
        // type or the cast throws ClassCastException.
        event.attendanceMap = (attendanceRepo as FirestoreAttendanceRepo).getAttendances(eventKey).first()
        event.participantsMap = participantsRepo.getParticipants(eventKey).first()

        emit(event)
    }

    @ExperimentalCoroutinesApi
    override
    /**
     * The uid comes from FirestoreUserRepo and the owned-events query from FirestoreEventsRepo, so
     * both casts must hold at runtime.
     */
    fun observeAllEvents(): Flow<List<EventQueryItem>> {
        val uid = (userRepo as FirestoreUserRepo).uid
        return (this as FirestoreEventsRepo).observeOwnedEvents(uid)
    }

    @ExperimentalCoroutinesApi
    override fun observeNotifications() = flow<List<NotificationInfo>> {

        val notifications = mutableListOf<NotificationInfo>()

        // When signed out, the flow still emits once, with an empty list.
        if ((userRepo as FirestoreUserRepo).isSignedIn) {
            val events = observeAllEvents().first().map { it.eventId }
            for (eventId in events) {
                // Passes the instance list through LiveData so InstanceDateFilter can be applied
                // with Transformations.map, then takes the first mapped list.
                val instances = Transformations.map(instancesRepo.observeInstanceQueries(eventId).asLiveData(), InstanceDateFilter(eventId) as Function<List<InstanceQueryItem>, List<InstanceQueryItem>>)
                        .asFlow()
                        .first()
                // Each instance left after the mapping gives one notification with its event id,
                // instance id and start time.
                for (adapter in instances) {
                    notifications.add(NotificationInfo(eventId, adapter.instanceId, adapter.instanceItem.startDateTime))
                }
            }
        }

        emit(notifications)
    }
}
