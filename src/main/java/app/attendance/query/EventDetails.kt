package app.attendance.query

import com.dorvarex.atcloud.database.model.Event

/**
 * One event with its participants, instances and attendances, filled one field at a time.
 */
class EventDetails {
    var participantsMap: List<ParticipantQueryItem> = emptyList()
    var event: Event = Event()
    var instanceMap: List<InstanceQueryItem> = emptyList()
    var attendanceMap: List<AttendanceQueryItem> = emptyList()
}
