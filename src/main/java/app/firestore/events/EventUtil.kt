/*
 * Builds new event documents and updates existing ones under the top-level events collection.
 * newEventMap returns an unsaved pair of a generated reference and an Event. getEvents and
 * getEvent2 resolve references that the other steps use. setAdmins patches the sharing fields of
 * an event that already exists.
 */
package app.firestore.events

import com.google.firebase.firestore.FirebaseFirestore
import com.dorvarex.atcloud.database.model.Event

import app.intent.formatDate
import app.intent.parseDate

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference

import org.joda.time.LocalDate

import timber.log.Timber

object EventUtil {

    fun newEventMap(eventName: String, color: Int, description: String?, fixedStart: Boolean, uid: String) : Map<DocumentReference, Any> {
         val newEventMap: MutableMap<DocumentReference, Any> = HashMap()

        // A random client-side ID, so the event's key is known before it is stored.
        val newEventRef = getEvents().document()
        val now = LocalDate()
        // By default the event counts as created one year before today. It ends three years after
        // today, and that end is stored as a string through formatDate.
        var created = now.minusYears(1)
        var leaveDate = LocalDate().plusYears(3)
        if (fixedStart) {
            // With fixedStart, the one-year-back default is replaced by a fixed parsed timestamp.
            created =
                parseDate("201501010000")
        }
        val newEvent = Event(uid, created)
        newEvent.name = eventName
        newEvent.color = color
        newEvent.shared = false
        newEvent.owner = uid
        newEvent.endDate = formatDate(leaveDate)
        if (description == null) {
            newEvent.description = ""
        } else {
            newEvent.description = description
        }
        newEventMap[newEventRef] = newEvent

         return newEventMap
    }

    fun getEvent2(id: String) : DocumentReference {
        return getEvents().document(id)
    }

    fun getEvents(): CollectionReference {
        return FirebaseFirestore.getInstance().collection("events")
    }

    fun setAdmins(eventKey: String, admins: Map<String, Int?>): Task<Void> {
        Timber.d("Set Admins called with: %s", admins)
        val localUpdateData: MutableMap<String, Any?> = HashMap(2)
        // shared mirrors whether any admin is listed, so an empty map turns sharing off and also
        // stores an empty admins map.
        localUpdateData["shared"] = !admins.isEmpty()
        localUpdateData["admins"] = admins
        val eventRef: DocumentReference = getEvent2(eventKey)
        // writes the update data as a patch to the existing event document
        return eventRef.update(localUpdateData)
    }

}
