package app.attendance.query

import com.dorvarex.atcloud.database.model.Event
import com.dorvarex.atcloud.database.model.Participant
import com.google.android.gms.tasks.Task
import org.joda.time.LocalDate

/**
 * Writing events (FirestoreEventsRepo): scheduleNotification writes the start date,
 * rescheduleNotification the end date, setAttendanceCount the colour, setEventNote the name,
 * setEventFlag the shared flag, setEventKey the logo; deleteInstance deletes the event,
 * renameEvent removes a manager, updateParticipantTags saves the managers.
 */
interface EventRepository {
    fun scheduleNotification(eventKey: String, date: LocalDate)
    fun rescheduleNotification(eventKey: String, date: LocalDate)
    fun setAttendanceCount(eventKey: String, color: Int)
    fun updateOwnerUri(uri: String)
    fun deleteInstance(eventKey: String)
    fun renameEvent(eventKey: String, mngrEncMail: String)
    fun updateParticipantTags(eventKey: String, admins: Map<String, Int>)
    fun createEvent(eventInfo: Event, participants: Set<Participant>, clonePostFix: String): Task<Void>
    suspend fun updateEventAsync(name: String, encMail: String)
    fun setEventNote(eventKey: String, name: String)
    fun setEventFlag(eventKey: String, shared: Boolean)
    fun setEventKey(eventKey: String, ref: String)
}
