/*
 * Once the event document is read, drops the mngrEncMail key from its admins map and saves the
 * rest via EventUtil.setAdmins, keyed by eventKey; a snapshot that maps to null writes nothing.
 */
package app.cloud.listeners

import app.firestore.events.EventUtil
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.DocumentSnapshot
import com.dorvarex.atcloud.database.model.Event
import timber.log.Timber

class EventAdminsUpdater(private val mngrEncMail: String, private val eventKey: String) : OnSuccessListener<DocumentSnapshot> {

    override fun onSuccess(documentSnapshot: DocumentSnapshot) {

        val event = documentSnapshot.toObject(Event::class.java)
        if (event != null) {
            val admins = event.admins as MutableMap<String, Int>
            // If the key is absent, setAdmins still runs with the unchanged map.
            admins.remove(mngrEncMail)
            Timber.d("Call setAdmins from EventManagementFragment")
            EventUtil.setAdmins(eventKey, admins)
        }
    }
}
