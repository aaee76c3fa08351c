package app.firestore.events

import com.google.firebase.firestore.FirebaseFirestore
import com.dorvarex.atcloud.database.model.Event

import app.intent.formatDate
import app.intent.parseDate

import f.g.b.b.l.h_2
import f.g.d.v.b0
import f.g.d.v.f0.a0
import f.g.d.v.f0.u0
import f.g.d.v.f0.v0
import f.g.d.v.h0.l_2
import f.g.d.v.i
import f.g.d.v.k0.p_2
import f.g.d.v.k0.u_2
import f.g.d.v.m_2
import f.g.d.v.n_2
import f.g.e.a.s_2

import java.util.Collections

import t.c.a.k_2

import u.a.a.d

object EventUtil {

    /**
     * Builds a single new event entry, owned by and initially created for the given user, and not
     * yet shared.
     */
    fun newEventMap(eventName: String, color: Int, description: String?, fixedStart: Boolean, uid: String) : Map<i, Any> {
         val newEventMap: MutableMap<i, Any> = HashMap()

        val newEventRef = getEvents().i()
        val now = k_2()
        var created = now.D(now.O0.P().s(now.N0, 1))
        var leaveDate = k_2().z(3)
        // When requested, the creation date is a fixed constant instead of one derived from the
        // current time.
        if (fixedStart) {
            created =
                parseDate("201501010000")
        }
        val newEvent = Event(uid, created)
        newEvent.name = eventName
        newEvent.color = color
        newEvent.shared = false
        newEvent.owner = uid
        newEvent.endDate = formatDate(leaveDate)
        // A null description is stored as an empty string.
        if (description == null) {
            newEvent.description = ""
        } else {
            newEvent.description = description
        }
        newEventMap[newEventRef] = newEvent

         return newEventMap
    }

    fun getEvent2(id: String) : i {
        return getEvents().j(id)
    }

    fun getEvents(): f.g.d.v.g {
        return FirebaseFirestore.d().b("events")
    }

    /**
     * Writes only the "admins" and "shared" fields of an existing event, leaving its other fields
     * untouched.
     */
    fun setAdmins(eventKey: String, admins: Map<String, Int?>): h_2<Void> {
        d.a("Set Admins called with: %s", admins)
        val localUpdateData: MutableMap<String, Any?> = HashMap(2)
        // An empty admins map marks the event as not shared; any entry marks it as shared.
        localUpdateData["shared"] = !admins.isEmpty()
        localUpdateData["admins"] = admins
        val eventRef: i = getEvent2(eventKey)
        // parses the update data and writes it as a patch to the event document
        val dataReader: b0 = eventRef.b.f_4
        f.g.b.c.a.A(localUpdateData, "Provided update data must not be null.")
        val parseContext = u0(3)
        val rootContext: v0 = parseContext.a()
        val updateData = l_2()
        for ((key, value) in localUpdateData) {
            val fieldPath: f.g.d.v.h0.j_2 = m_2.a(key).b
            // Values of type n_2.c only add their path to the field mask and put no value into the
            // update data.
            if (value is n_2.c) {
                rootContext.a(fieldPath)
                continue
            }
            val parentPath: f.g.d.v.h0.d? = rootContext.b
            val childPath: f.g.d.v.h0.j_2? =
                if (parentPath == null) null else parentPath.b(fieldPath) as f.g.d.v.h0.j_2
            val childContext = v0(rootContext.a_4, childPath, false)
            if (childPath != null) {
                for (index in 0 until childContext.b.s()) {
                    childContext.e(childContext.b.p(index))
                }
            }
            val parsedValue: s_2? = dataReader.b(value, childContext)
            // A value that parses to null is left out of both the update data and the mask.
            if (parsedValue != null) {
                rootContext.a(fieldPath)
                updateData.h(fieldPath, parsedValue)
            }
        }
        // The mask lists exactly the paths recorded above, so only these fields are replaced.
        val fieldMask = f.g.d.v.h0.p.c(parseContext.b)
        val fieldTransforms = Collections.unmodifiableList(parseContext.c)
        val client: a0 = eventRef.b.h
        val precondition = f.g.d.v.h0.p.k_2.a(true)
        // The result is one write covering both fields.
        return client.c(
            Collections.singletonList(
                f.g.d.v.h0.p.j_2(eventRef.a_4, updateData, fieldMask, precondition, fieldTransforms)
            )
        ).j(p_2.b, u_2.c)
    }

}
