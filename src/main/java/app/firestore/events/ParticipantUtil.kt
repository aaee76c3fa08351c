/*
 * Prepares a new participant for an event and seeds attendance records for the given instances.
 * newParticipantMap fills derived and bookkeeping fields on the passed Participant itself. It keys
 * that participant to a fresh ID under the event's participants subcollection. It then adds one
 * status-0 attendance per instance key that points at that ID.
 */
package app.firestore.events

import com.google.firebase.firestore.FirebaseFirestore
import com.dorvarex.atcloud.database.model.Attendance
import com.dorvarex.atcloud.database.model.Participant

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference

import java.util.HashMap
import java.util.Locale

object ParticipantUtil {

    fun newParticipantMap(
        newParticipant: Participant,
        eventKey: String,
        joinDate: String,
        leaveDate: String,
        instanceKeys: Set<String>
    ): Map<DocumentReference, Any> {
        val newPartMap: MutableMap<DocumentReference, Any> = HashMap()

        val newPartRef: DocumentReference = getParticipants2(eventKey).document()
        newParticipant.active = true

        // Locale.ENGLISH keeps lower-casing independent of the device locale, so the stored sort
        // keys match across devices.
        newParticipant.nameLowercase = newParticipant.name.lowercase(Locale.ENGLISH)
        // Takes the text after the last space of the trimmed name: " Jo van Dijk " gives "dijk",
        // and a single word like "Jo" gives "jo".
        newParticipant.lastnameLowercase = lastnameLowercase(newParticipant.name)

        // created is epoch milliseconds at the moment the map is built, not when it is written.
        newParticipant.created = System.currentTimeMillis()
        newParticipant.active = true

        newParticipant.startDate = joinDate
        newParticipant.leaveDate = leaveDate

        newPartMap[newPartRef] = newParticipant

        for (instanceKey in instanceKeys) {
            // Each attendance gets its own random ID in the event's attendances subcollection, and
            // one is added per instance key; an empty set adds none.
            val newAttendanceRef = AttendanceUtil.getAttendances2(eventKey).document()
            newPartMap[newAttendanceRef] = Attendance(newPartRef.id, instanceKey, 0)
        }

        return newPartMap
    }




    /**
     * The last word of a full name in lower case, by which participants can be sorted.
     */
    fun lastnameLowercase(name: String): String = name.trim().substringAfterLast(' ').lowercase(Locale.ENGLISH)

    /**
     * Returns a Reference to the node containing participants for the selected event
     * @return Reference to the participants of the selected event
     */
    fun getParticipants2(eventKey: String): CollectionReference {
        val eventsReference = FirebaseFirestore.getInstance().collection("events")
        return eventsReference.document(eventKey)
            .collection("participants")
    }




}
