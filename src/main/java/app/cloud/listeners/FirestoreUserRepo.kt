/*
 * Reads the current Firebase Auth user and streams their users/{uid} document. getUser emits null
 * when nobody is signed in, and otherwise forwards document snapshots through
 * UserNullableListener.
 */
package app.cloud.listeners

import app.attendance.query.SyncMarker
import com.google.firebase.Firebase
import com.google.firebase.auth.auth
import com.google.firebase.firestore.FirebaseFirestore
import com.dorvarex.atcloud.database.model.ATCUser
import com.dorvarex.common.exceptions.UnexpectedBehavior
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Firestore backed User
 */
class FirestoreUserRepo() : SyncMarker {

    /**
     * Throws UnexpectedBehavior when no user is signed in, so check isSignedIn before reading uid
     * or email.
     */
    val uid: String
        get() = Firebase.auth.currentUser?.uid ?: throw UnexpectedBehavior()
    val email: String
        get() = Firebase.auth.currentUser?.email ?: throw UnexpectedBehavior()
    val isSignedIn: Boolean
        get() = Firebase.auth.currentUser != null


    fun getUser(): Flow<ATCUser?> = callbackFlow {

        if (!isSignedIn)
            // A signed-out caller gets null, and the flow then stays open until it is cancelled.
            offer(null)
        else {
            val registration = FirebaseFirestore.getInstance()
                .collection("users")
                .document(uid)
                .addSnapshotListener(UserNullableListener(this))
            awaitClose { registration.remove() }
        }
        awaitClose { }
    }

}
