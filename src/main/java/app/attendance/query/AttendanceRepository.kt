package app.attendance.query

import app.attendance.ui.PeriodController
import com.dorvarex.atcloud.database.model.Instance
import kotlinx.coroutines.flow.Flow

/**
 * The instances of an event (FirestoreInstanceStore): addAttendance writes an instance's end,
 * updateAttendance its start, markAttendance its note; removeAttendance deletes it with its
 * attendances.
 */
interface AttendanceRepository {
    fun observeInstance(eventKey: String, instanceKey: String): Flow<Instance>
    fun observeInstanceQueries(eventKey: String): Flow<List<InstanceQueryItem>>
    fun checkAttendance(repeatType: Int, model: PeriodController): Flow<Boolean>
    fun addAttendance(eventKey: String, instanceKey: String, value: String)
    fun removeAttendance(eventKey: String, instanceKey: String)
    fun updateAttendance(eventKey: String, instanceKey: String, value: String)
    fun markAttendance(eventKey: String, instanceKey: String, value: String)
}
