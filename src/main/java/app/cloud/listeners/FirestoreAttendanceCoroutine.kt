/*
 * Streams the attendance records of one instance through a live query on
 * events/{eventKey}/attendances filtered by instanceKey, with each snapshot delivered into the
 * flow through AttendanceListListener.
 */
package app.cloud.listeners

import app.attendance.query.AttendanceQueryItem
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun attendanceForInstance(eventKey: String, instanceKey: String): Flow<List<AttendanceQueryItem>> =
    callbackFlow {
        val registration = FirebaseFirestore.getInstance()
            .collection("events").document(eventKey)
            .collection("attendances")
            .whereEqualTo("instanceKey", instanceKey)
            .addSnapshotListener(AttendanceListListener(this))
        // The listener is removed when the collector stops.
        awaitClose { registration.remove() }
    }
