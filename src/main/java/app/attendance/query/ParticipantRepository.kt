/*
 * Declares the participant operations of an event: a stream of all its participants or of one,
 * bulk creation and copying into another event, and single writes addressed by event key and
 * participant key.
 */
package app.attendance.query

import android.net.Uri
import com.dorvarex.atcloud.database.model.Participant
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.flow.Flow

/**
 * The participants of an event (FirestoreParticipantsRepo); setCheckedIn writes "active".
 */
interface ParticipantRepository {
    fun setParticipantPhoto(eventKey: String, participantKey: String, u: Uri)
    /**
     * Copies into the target event, given its start, end and instance keys, and returns a Play
     * services Task that a caller can wait on or chain.
     */
    fun copyParticipants(
        participants: Set<Participant>, targetEventKey: String, targetEventStart: String,
        targetEventEnd: String, targetEventInstanceKeys: Set<String>
    ): Task<Void>
    fun getParticipants(eventKey: String): Flow<List<ParticipantQueryItem>>
    suspend fun createParticipants(eventKey: String, creationArgsList: List<CreateParticipantArgs>, checkDuplicates: Boolean)
    fun removeParticipant(eventKey: String, participantKey: String)
    fun getParticipant(eventKey: String, participantKey: String): Flow<Participant>
    fun setCheckedIn(eventKey: String, participantKey: String, checkedIn: Boolean)
    fun updateParticipantFields(eventKey: String, participantKey: String, fieldValueMap: Map<String, Any?>)
}
