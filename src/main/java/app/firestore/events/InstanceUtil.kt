package app.firestore.events

import com.google.firebase.firestore.FirebaseFirestore
import com.dorvarex.atcloud.database.model.Attendance
import com.dorvarex.atcloud.database.model.Instance

import app.attendance.ui.PeriodController
import app.intent.formatDateTime

import f.g.d.v.g
import f.g.d.v.i

import t.c.a.l_2
import t.c.a.n_2

import u.a.a.d

object InstanceUtil {

    /**
     * Builds a new instance plus one attendance per participant key, all for the same event.
     */
    fun newInstanceMap(
        eventId: String,
        startLdt: l_2,
        duration: n_2,
        partKeys: Set<String>
    ): Map<i, Any> {
        val newInstanceMap: MutableMap<i, Any> = HashMap()

        val newInstanceRef = getInstances2(eventId).i()
        val startDate: String = formatDateTime(startLdt)
        var endValue = startLdt.M0
        val type = startLdt.N0 as t.c.a.u.b
        // adds each non-zero field of the duration to the start time
        for (index in 0 until duration.size()) {
            val amount = duration.O0[index].toLong()
            if (amount != 0L) {
                endValue = duration.e(index).a(type).g(endValue, amount * 1)
            }
        }
        val endLdt: l_2 = startLdt.I(endValue)
        val endDate: String = formatDateTime(endLdt)
        val newInstance = Instance(startDate, endDate)

        // Each participant gets an attendance with status 0, tied to the new instance. With no
        // participant keys only the instance is written.
        for (partKey in partKeys) {
            d.a(
                "An attendance object should have been created!"
            )
            val newAttendanceRef = AttendanceUtil.getAttendances2(eventId).i()
            newInstanceMap[newAttendanceRef] = Attendance(partKey, newInstanceRef.f(), 0)
        }

        newInstanceMap[newInstanceRef] = newInstance
        return newInstanceMap


    }



    /**
     * Returns whether or not the given day of the week is selected.
     */
    fun isDaySelected(day: l_2, pc: PeriodController): Boolean {
        // Values 1 to 7 map Monday to Sunday. Since && binds tighter than ||, each day check is
        // paired with its flag, and any other value yields false.
        return 1 == day.q() && pc.monday || 2 == day.q() && pc.tuesday ||
                3 == day.q() && pc.wednesday || 4 == day.q() && pc.thursday ||
                5 == day.q() && pc.friday || 6 == day.q() && pc.saturday ||
                7 == day.q() && pc.sunday
    }
    fun getInstances2(eventKey: String): g {
        val eventsReference: f.g.d.v.g = FirebaseFirestore.d().b("events")
        val selectedEvent = eventsReference.j(eventKey)
        return selectedEvent.c("instances")
    }

}
