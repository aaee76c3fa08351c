/*
 * Declares the attendance operations of one event: a stream of all its attendances, and single
 * writes that each take the event key first.
 */
package app.attendance.query

import kotlinx.coroutines.flow.Flow

/**
 * The attendances of an event (FirestoreAttendanceRepo).
 */
interface CacheMarker {
    fun getAttendances(eventKey: String): Flow<List<AttendanceQueryItem>>
    /**
     * Takes an instance key, not an attendance key like the calls below.
     */
    fun updateAttendanceStatus(eventKey: String, instanceKey: String, status: Int)
    fun updateAttendanceNote(eventKey: String, attendanceKey: String, note: String)
    fun updateAttendanceField(eventKey: String, attendanceKey: String, field: String, value: Any)
    fun deleteAttendance(eventKey: String, attendanceKey: String)
}
