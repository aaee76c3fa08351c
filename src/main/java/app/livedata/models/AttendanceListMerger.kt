/*
 * Joins participant and attendance lists into RegisterViewRepresentation rows. Which branch runs
 * depends on which inputs are non-null: attendances only, participants only, or both. Two null
 * inputs throw CannotHappenException. When both are present the participant list drives the
 * output, so each participant yields exactly one row.
 */
package app.livedata.models

import app.attendance.query.AttendanceQueryItem
import app.attendance.query.ParticipantQueryItem
import app.attendance.ui.AttendanceDetails
import app.attendance.ui.ParticipantDetails
import app.attendance.ui.RegisterViewRepresentation
import com.dorvarex.common.exceptions.CannotHappenException

object AttendanceListMerger : Function2<List<ParticipantQueryItem>?, List<AttendanceQueryItem>?, List<RegisterViewRepresentation>?> {

    /**
     * In the joined case each participant scans the whole attendance list, so the cost is
     * participants times attendances. Only the first attendance with a matching participant key is
     * used, and attendances matching no participant are dropped. Example: participants A and B
     * with one attendance for B give two rows: A without attendance details, and B with both.
     */
    override fun invoke(
        p1: List<ParticipantQueryItem>?,
        p2: List<AttendanceQueryItem>?
    ): List<RegisterViewRepresentation>? {
        // Only attendances available: map them without participant details
        if(p1 == null && p2 != null) {
            // These rows take attendanceId as their id, while the other branches use
            // participantId.
            return p2.map { attendance ->
                RegisterViewRepresentation(
                    attendance.attendanceId, null,
                    AttendanceDetails(
                        attendance.attendanceItem.status,
                        attendance.attendanceItem.note,
                        attendance.attendanceItem.payed,
                        attendance.attendanceItem.childPickupMade,
                        attendance.attendanceItem.late,
                        attendance.attendanceItem.breakMade,
                        attendance.attendanceId
                    )
                )
            }.toMutableList()
        }
        // Only participants available: map them without attendance details
        if(p1 != null && p2 == null) {
            // The attendance slot is null here, and so is the participant slot in the branch
            // above.
            return p1.map { participant ->
                RegisterViewRepresentation(
                    participant.participantId, ParticipantDetails(
                        participant.participantItem.name,
                        participant.participantItem.active,
                        participant.participantItem.thumbnailRef
                    ), null
                )
            }.toMutableList()
        }
        // Combining the participants and attendances
        return if (p1 != null && p2 != null) {
            //  Merge the participants and matching attendances into a RegisterViewRepresentation instance
            p1.map { participant ->
                // Find if the participant has a corresponding attendance and then
                // bind the participant and attendance to a RegisterViewRepresentation object
                p2.firstOrNull { attendance ->
                    attendance.attendanceItem.participantKey == participant.participantId
                }?.let { attendance ->
                    RegisterViewRepresentation(
                        participant.participantId,
                        RegisterViewRepresentation.fromParticipant(participant).participantDetails,
                        RegisterViewRepresentation.fromAttendance(attendance).attendanceDetails
                    )
                }
                    ?: RegisterViewRepresentation.fromParticipant(participant)

            }.toMutableList()
        } else {
            // Should never happen
            throw CannotHappenException()
        }
    }
}
