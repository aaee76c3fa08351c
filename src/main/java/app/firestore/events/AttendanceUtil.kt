package app.firestore.events

import com.google.firebase.firestore.FirebaseFirestore
import com.dorvarex.atcloud.database.model.Attendance

import f.g.d.v.g
import f.g.d.v.i

import java.util.HashMap

object AttendanceUtil {

    /**
     * Builds a single attendance entry under the event's "attendances" collection, ready for
     * BatchWriter.
     */
    fun newAttendanceMap(
        eventId: String, instanceKey: String, partKey: String,
        status: Int, note: String?, late: Boolean
    ): Map<i, Any> {
        val newAttendanceMap: MutableMap<i, Any> = HashMap()
        val newAttendanceRef = getAttendances2(eventId).i()
        val attendance = Attendance(
            partKey, instanceKey,  status
        )
        // A null note is stored as an empty string.
        attendance.note = note?: ""
        attendance.late = late
        newAttendanceMap[newAttendanceRef] = attendance
        return newAttendanceMap
    }


    fun getAttendances2(eventKey: String): g {
        val eventsReference: f.g.d.v.g = FirebaseFirestore.d().b("events")
        val selectedEvent = eventsReference.j(eventKey)
        return selectedEvent.c("attendances")
    }



}
