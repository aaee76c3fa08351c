@file:JvmName("AttendanceTables")

package app.event.attendance

import app.attendance.query.EventDetails
import app.intent.parseDate
import com.dorvarex.atcloud.database.model.Attendance
import com.dorvarex.atcloud.database.model.Instance
import com.google.common.collect.HashBiMap
import org.joda.time.LocalDate

/**
 * The table of the event's instances that start from start to end (both days included), their
 * attendances, and the participants who have one of them, ordered by first name (sortMethod 0) or
 * by last name.
 */
fun buildAttendanceTable(details: EventDetails, eventKey: String, start: LocalDate, end: LocalDate, sortMethod: Int): AttendanceTable {
    val instances = HashBiMap.create<String, Instance>()
    for (item in details.instanceMap) {
        val day = parseDate(item.instanceItem.startDateTime)
        if (!day.isBefore(start) && !day.isAfter(end)) instances[item.instanceId] = item.instanceItem
    }
    val attendances = HashBiMap.create<String, Attendance>()
    for (item in details.attendanceMap) {
        if (instances.containsKey(item.attendanceItem.instanceKey)) attendances[item.attendanceId] = item.attendanceItem
    }
    val participantKeys = attendances.values.map { it.participantKey }.toSet()
    val participants = HashBiMap.create<String, UniqueParticipant>()
    details.participantsMap.filter { it.participantId in participantKeys }
        .sortedBy { if (sortMethod == 0) it.participantItem.nameLowercase else it.participantItem.lastnameLowercase }
        .forEach { participants[it.participantId] = UniqueParticipant(it.participantItem) }
    return AttendanceTable(details.event, attendances, participants, instances, eventKey)
}
