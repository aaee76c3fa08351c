/*
 * Declares the read-only streams of events: one event, its details, all events, the notifications,
 * and the events tied to an encMail value.
 */
package app.attendance.query

import com.dorvarex.atcloud.database.model.Event
import kotlinx.coroutines.flow.Flow

/**
 * Reading events (FirestoreEventsRepo).
 */
interface EventQueries {
    fun observeEvent(eventKey: String): Flow<Event>
    fun observeEventDetails(eventKey: String): Flow<EventDetails>
    fun observeAllEvents(): Flow<List<EventQueryItem>>
    fun observeNotifications(): Flow<List<NotificationInfo>>
    fun observeEventQueries(encMail: String): Flow<List<EventQueryItem>>
}
