/*
 * Builds register rows from query results; each factory fills exactly one of the two nullable
 * detail fields and leaves the other null.
 */
package app.attendance.ui

import app.attendance.query.AttendanceQueryItem
import app.attendance.query.ParticipantQueryItem

data class RegisterViewRepresentation(
        val participantKey: String,
        val participantDetails: ParticipantDetails?,
        val attendanceDetails: AttendanceDetails?)
{
    companion object {
        /**
         * The row key is participantId, and the name, active flag and thumbnail reference are
         * copied into ParticipantDetails.
         */
        fun fromParticipant(participant: ParticipantQueryItem): RegisterViewRepresentation {
            return RegisterViewRepresentation(
                    participant.participantId,
                    ParticipantDetails(participant.participantItem.name, participant.participantItem.active, participant.participantItem.thumbnailRef),
                    null)
        }

        /**
         * The row key is attendanceId, also stored as attendanceKey; payed, childPickupMade and
         * breakMade become paid, pickupMade and madeBreak.
         */
        fun fromAttendance(attendance: AttendanceQueryItem): RegisterViewRepresentation {
            return RegisterViewRepresentation(
                    attendance.attendanceId,
                    null,
                    AttendanceDetails(
                            attendance.attendanceItem.status,
                            attendance.attendanceItem.note,
                            attendance.attendanceItem.payed,
                            attendance.attendanceItem.childPickupMade,
                            attendance.attendanceItem.late,
                            attendance.attendanceItem.breakMade,
                            attendance.attendanceId))
        }
    }
}
