/*
 * Creates an unsaved event instance together with one blank attendance per participant, and checks
 * a weekday against a PeriodController's selected days. newInstanceMap generates the instance
 * reference first so each attendance can carry its ID. It then returns all of these documents as
 * one map from reference to data.
 */
package app.firestore.events

import com.google.firebase.firestore.FirebaseFirestore
import com.dorvarex.atcloud.database.model.Attendance
import com.dorvarex.atcloud.database.model.Instance

import app.attendance.ui.PeriodController
import app.intent.formatDateTime

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference

import org.joda.time.LocalDateTime
import org.joda.time.Period

import timber.log.Timber

object InstanceUtil {

    fun newInstanceMap(
        eventId: String,
        startLdt: LocalDateTime,
        duration: Period,
        partKeys: Set<String>
    ): Map<DocumentReference, Any> {
        val newInstanceMap: MutableMap<DocumentReference, Any> = HashMap()

        val newInstanceRef = getInstances2(eventId).document()
        // Start and end are stored as formatted strings; a 09:00 start with a Period of 1 hour 30
        // minutes gives an end of 10:30 the same day.
        val startDate: String = formatDateTime(startLdt)
        // adds the duration to the start time
        val endLdt: LocalDateTime = startLdt.plus(duration)
        val endDate: String = formatDateTime(endLdt)
        val newInstance = Instance(startDate, endDate)

        for (partKey in partKeys) {
            Timber.d(
                "An attendance object should have been created!"
            )
            val newAttendanceRef = AttendanceUtil.getAttendances2(eventId).document()
            // Each participant gets status 0 for this instance. Three part keys give three
            // attendances plus the instance, four entries in all; an empty set gives only the
            // instance.
            newInstanceMap[newAttendanceRef] = Attendance(partKey, newInstanceRef.id, 0)
        }

        newInstanceMap[newInstanceRef] = newInstance
        return newInstanceMap


    }



    /**
     * Returns whether or not the given day of the week is selected.
     */
    fun isDaySelected(day: LocalDateTime, pc: PeriodController): Boolean {
        // Joda numbers days ISO-style, 1 for Monday to 7 for Sunday. Since && binds tighter than
        // ||, each pair tests one weekday against its matching flag.
        return 1 == day.dayOfWeek && pc.monday || 2 == day.dayOfWeek && pc.tuesday ||
                3 == day.dayOfWeek && pc.wednesday || 4 == day.dayOfWeek && pc.thursday ||
                5 == day.dayOfWeek && pc.friday || 6 == day.dayOfWeek && pc.saturday ||
                7 == day.dayOfWeek && pc.sunday
    }
    fun getInstances2(eventKey: String): CollectionReference {
        val eventsReference: CollectionReference = FirebaseFirestore.getInstance().collection("events")
        val selectedEvent = eventsReference.document(eventKey)
        return selectedEvent.collection("instances")
    }

}
