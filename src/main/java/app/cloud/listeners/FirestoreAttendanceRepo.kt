package app.cloud.listeners

import app.attendance.query.AttendanceQueryItem
import app.attendance.query.CacheMarker
import com.google.common.collect.ImmutableMap
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.dorvarex.atcloud.database.model.Attendance
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class FirestoreAttendanceRepo : CacheMarker {
    /**
     * Emits the whole attendance list on every snapshot. A failed snapshot closes the flow with
     * its error. Closing the flow removes the Firestore listener.
     */
    override fun getAttendances(eventKey: String): Flow<List<AttendanceQueryItem>> = channelFlow {
        val scope = this
        val registration = FirebaseFirestore.getInstance().collection("events")
                .document(eventKey)
                .collection("attendances")
                .addSnapshotListener { querySnapshot, error ->
                error?.let { scope.close(it) }
                querySnapshot?.documents?.map {
                    AttendanceQueryItem(it.toObject(Attendance::class.java)!!, it.id) }?.let {
                        scope.offer(it)
                    }
                }
        awaitClose { registration.remove() }
    }

    /**
     * Sets the status of every attendance of the instance in one batch.
     */
    override fun updateAttendanceStatus(eventKey: String, instanceKey: String, status: Int) {
        val db = FirebaseFirestore.getInstance()
        db.collection("events").document(eventKey).collection("attendances")
            .whereEqualTo(Attendance.FIELD_INSTANCE_KEY, instanceKey).get()
            .addOnSuccessListener(AttendanceBatchWriter(db.batch(), ImmutableMap.of(Attendance.FIELD_STATUS, status)))
    }

    override fun updateAttendanceNote(eventKey: String, attendanceKey: String, note: String) =
        updateAttendanceField(eventKey, attendanceKey, Attendance.FIELD_NOTE, note)

    /**
     * Merge write of one field (status, note or a flag), so the other fields of the attendance
     * are kept.
     */
    override fun updateAttendanceField(eventKey: String, attendanceKey: String, field: String, value: Any) {
        attendance(eventKey, attendanceKey).set(mapOf(field to value), SetOptions.merge())
    }

    override fun deleteAttendance(eventKey: String, attendanceKey: String) {
        attendance(eventKey, attendanceKey).delete()
    }

    private fun attendance(eventKey: String, attendanceKey: String) = FirebaseFirestore.getInstance()
        .collection("events").document(eventKey).collection("attendances").document(attendanceKey)
}
