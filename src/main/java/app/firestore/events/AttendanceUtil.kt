/*
 * Builds one unsaved attendance record keyed by a new document reference in an event's attendances
 * subcollection. Nothing is written here; the returned map only pairs the target reference with
 * its data.
 */
package app.firestore.events

import com.google.firebase.firestore.FirebaseFirestore
import com.dorvarex.atcloud.database.model.Attendance

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference

import java.util.HashMap

object AttendanceUtil {

    fun newAttendanceMap(
        eventId: String, instanceKey: String, partKey: String,
        status: Int, note: String?, late: Boolean
    ): Map<DocumentReference, Any> {
        val newAttendanceMap: MutableMap<DocumentReference, Any> = HashMap()
        // document() with no path generates a random ID on the client, so the reference and its ID
        // exist before any write.
        val newAttendanceRef = getAttendances2(eventId).document()
        val attendance = Attendance(
            partKey, instanceKey,  status
        )
        attendance.note = note?: ""
        attendance.late = late
        newAttendanceMap[newAttendanceRef] = attendance
        return newAttendanceMap
    }


    /**
     * Resolves the path events/{eventKey}/attendances locally, without contacting the server.
     */
    fun getAttendances2(eventKey: String): CollectionReference {
        val eventsReference: CollectionReference = FirebaseFirestore.getInstance().collection("events")
        val selectedEvent = eventsReference.document(eventKey)
        return selectedEvent.collection("attendances")
    }



}
