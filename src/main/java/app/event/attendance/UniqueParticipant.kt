/*
 * Pairs a participant with a UUID string, random by default, so wrappers of equal participants
 * compare unequal.
 */
package app.event.attendance

import com.dorvarex.atcloud.database.model.Participant
import java.util.UUID

data class UniqueParticipant(val participant: Participant, val uuid: String = UUID.randomUUID().toString())
