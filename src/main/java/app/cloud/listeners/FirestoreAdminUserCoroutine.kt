/*
 * Streams the Firestore document users/{uid} as ATCUser values, with a snapshot listener passing
 * each update into the callbackFlow through UserDocumentListener.
 */
package app.cloud.listeners

import com.google.firebase.firestore.FirebaseFirestore
import com.dorvarex.atcloud.database.model.ATCUser
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@OptIn(ExperimentalCoroutinesApi::class)
fun userFlow(uid: String): Flow<ATCUser> =
    callbackFlow {
        val registration = FirebaseFirestore.getInstance()
            .collection("users")
            .document(uid)
            .addSnapshotListener(UserDocumentListener(this))

        // Cancelling or finishing collection removes the listener, which stops Firestore updates.
        awaitClose { registration.remove() }
    }
