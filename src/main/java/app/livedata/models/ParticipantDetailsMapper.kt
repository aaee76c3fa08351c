/*
 * Builds ParticipantViewRepresentation rows from participants and their attendances. Each
 * participant's attendances are found by participant key. From them come counts of late
 * attendances, of status 1 and of status 2 or above. Null optional text fields become empty
 * strings, and a null input list yields an empty list.
 */
package app.livedata.models

import app.attendance.query.AttendanceQueryItem
import app.attendance.query.ParticipantQueryItem
import app.participants.ui.ParticipantViewRepresentation

/**
 * Do the mapping of ParticipantQueryItem's and AttendanceQueryItem's to ParticipantViewRepresentation's
 */
object ParticipantDetailsMapper : kotlin.jvm.functions.Function2<MutableList<ParticipantQueryItem>?, MutableList<AttendanceQueryItem>?, List<ParticipantViewRepresentation>?> {

    override fun invoke(participants: MutableList<ParticipantQueryItem>?, attendances: MutableList<AttendanceQueryItem>?): List<ParticipantViewRepresentation>? {

        return if (participants != null && attendances != null) {
            participants.map { participant ->
                val attendancesThisParticipant = attendances.filter {it.attendanceItem.participantKey == participant.participantId}
                // Example: attendances that are late with status 1, not late with status 3, and
                // not late with status 0 give late 1, status-1 count 1 and status-2-or-above count
                // 1.
                ParticipantViewRepresentation(
                    participant.participantItem.name,
                    participant.participantItem.telephone ?: "",
                    participant.participantItem.mail ?: "",
                    participant.participantItem.address ?: "",
                    participant.participantItem.company ?: "",
                    participant.participantItem.jobtitle ?: "",
                    participant.participantItem.note ?: "",
                    participant.participantItem.active,
                    attendancesThisParticipant.filter { it.attendanceItem.late}.size,
                    attendancesThisParticipant.filter { it.attendanceItem.status == 1}.size,
                    attendancesThisParticipant.filter { it.attendanceItem.status >= 2}.size,
                    participant.participantItem.thumbnailRef ?: "",
                    participant.participantId,

                )
            }
        } else {
            emptyList()
        }
    }

}
