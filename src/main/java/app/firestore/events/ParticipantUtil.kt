package app.firestore.events

import com.google.firebase.firestore.FirebaseFirestore
import com.l4digital.fastscroll.R
import com.dorvarex.atcloud.database.model.Attendance
import com.dorvarex.atcloud.database.model.Participant

import f.g.d.v.i

import java.util.HashMap
import java.util.Locale

object ParticipantUtil {

    /**
     * Changes the given participant in place and returns it with one attendance per instance key.
     */
    fun newParticipantMap(
        newParticipant: Participant,
        eventKey: String,
        joinDate: String,
        leaveDate: String,
        instanceKeys: Set<String>
    ): Map<i, Any> {
        val newPartMap: MutableMap<i, Any> = HashMap()

        val newPartRef: i = getParticipants2(eventKey).i()
        newParticipant.active = true

        // A fixed locale keeps the lowercase form independent of the device locale, which keeps
        // name searches stable.
        newParticipant.nameLowercase = newParticipant.name.lowercase(Locale.ENGLISH)
        newParticipant.lastnameLowercase = R.dimen.m(newParticipant.name)

        // Creation time in epoch milliseconds.
        newParticipant.created = System.currentTimeMillis()
        newParticipant.active = true

        newParticipant.startDate = joinDate
        newParticipant.leaveDate = leaveDate

        newPartMap[newPartRef] = newParticipant

        // Each attendance links the new participant to an existing instance with status 0. With no
        // instance keys only the participant is written.
        for (instanceKey in instanceKeys) {
            val newAttendanceRef = AttendanceUtil.getAttendances2(eventKey).i()
            newPartMap[newAttendanceRef] = Attendance(newPartRef.f(), instanceKey, 0)
        }

        return newPartMap
    }




    /**
     * Returns a Reference to the node containing participants for the selected event
     * @return Reference to the participants of the selected event
     */
    fun getParticipants2(eventKey: String): f.g.d.v.g {
        val eventsReference = FirebaseFirestore.d().b("events")
        return eventsReference.j(eventKey)
            .c("participants")
    }




}
