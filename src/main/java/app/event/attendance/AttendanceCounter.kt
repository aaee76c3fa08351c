package app.event.attendance

import com.dorvarex.atcloud.database.model.Attendance
import com.dorvarex.common.exceptions.CannotHappenException

/**
 * Counts [Attendance] records by their status.
 */
class AttendanceCounter {
    var presentCount: Int = 0
    var outCount: Int = 0
    var truantCount: Int = 0
    var excusedCount: Int = 0
    var sickCount: Int = 0
    var pendingCount: Int = 0
    var lateCount: Int = 0
    val inCount get() = presentCount
    val reportedCount get() = excusedCount
    val unknownCount get() = truantCount
    fun count(attendance: Attendance?) {
        if (attendance != null) {
            // Statuses 2 to 5 add to outCount, while 0 and 1 leave it unchanged. Any other value
            // throws. A null attendance changes nothing.
            when (attendance.status) {
                0 -> pendingCount++
                2 -> outCount++
                1 -> presentCount++
                4 -> {
                    outCount++
                    sickCount++
                }
                3 -> {
                    outCount++
                    truantCount++
                }
                5 -> {
                    outCount++
                    excusedCount++
                }
                else -> throw CannotHappenException()
            }
            // Late is counted on its own, in addition to any status.
            if(attendance.late) lateCount++
        }
    }
}
