/*
 * Turns instance and attendance lists into InstanceViewRepresentation rows with formatted dates
 * and per-instance attendance counts. Each instance is matched to its attendances by instance key,
 * and the counts and formatted strings go into one row. If either list is null, the result is an
 * empty list rather than null.
 */
package app.livedata.models

import app.attendance.query.AttendanceQueryItem
import app.attendance.query.InstanceQueryItem
import app.attendance.ui.InstanceViewRepresentation
import app.intent.formatMediumDate
import app.intent.formatTimeString
import app.intent.formatStartTime

/**
 * Do the mapping of InstanceQueryItem's and AttendanceQueryItem's to InstanceViewRepresentation's
 */
object InstanceDetailsMapper : Function2<List<InstanceQueryItem>?, List<AttendanceQueryItem>?, List<InstanceViewRepresentation>?> {

    override fun invoke(instances: List<InstanceQueryItem>?, attendances: List<AttendanceQueryItem>?): List<InstanceViewRepresentation>? {

        return if (instances != null && attendances != null) {
            // Attendances are filtered once per instance, so the cost grows with instances times
            // attendances.
            instances.map { instance ->
                val attendancesThisInstance = attendances.filter {it.attendanceItem.instanceKey == instance.instanceId}
                // An empty endDateTime gives an empty string; otherwise the formatted end time is
                // prefixed with " - " so it can follow the start time.
                val endTime = if (instance.instanceItem.endDateTime.isNotEmpty())
                    " - " + formatTimeString(instance.instanceItem.endDateTime) else ""
                val nrOfAttendanceThisInstance = attendancesThisInstance.size
                // Statuses other than 1 or 2 and above count only toward the total. Example:
                // statuses 1, 2 and 0 give total 3, one at status 1 and one at 2 or above.
                val nrOfPresentsThisInstance = attendancesThisInstance.filter { it.attendanceItem.status == 1}.size
                val nrOfAllFollowersThisInstance = attendancesThisInstance.filter { it.attendanceItem.status >= 2}.size
                InstanceViewRepresentation(
                    formatMediumDate(instance.instanceItem.startDateTime),
                    formatStartTime(instance.instanceItem),
                    endTime,
                    nrOfAttendanceThisInstance,
                    nrOfPresentsThisInstance,
                    nrOfAllFollowersThisInstance,
                    instance.instanceItem.note ?: "",
                    instance.instanceId,
                )
            }
        } else {
            emptyList()
        }
    }

}
