package com.dorvarex.atcloud.livedata.viewmodels

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.dorvarex.atcloud.database.dbmodel.ATCUser
import app.cloud.listeners.FirestoreUserRepo
import app.attendance.query.ImageLoader
import app.attendance.query.SyncMarker
import app.livedata.models.UserDetailsMapper

class UserViewModel (
    val userRepo: SyncMarker,
    val imageRepo: ImageLoader
) : ViewModel() {


    var userLiveData = MutableLiveData<ATCUser>()

    data class User(val uid: String, val atcUser: com.dorvarex.atcloud.database.model.ATCUser, val mail: String, val thumbnailUri: Uri?)

    /**
     * When signed in, this maps the user flow through UserDetailsMapper. When signed out, it
     * returns a LiveData already holding null that does not update after a later sign-in.
     */
    fun getUser():LiveData<User?> {
        val result = MutableLiveData<User?>()
        if ((userRepo as FirestoreUserRepo).isSignedIn()) {
            return Transformations.map(userRepo.getUser().asLiveData(), UserDetailsMapper(this))
        } else {
            result.value = null
        }
        return result
    }

    /**
     * Throws ClassCastException unless userRepo is a FirestoreUserRepo.
     */
    fun getUid() = (userRepo as FirestoreUserRepo).getUid()

    fun updateUser(user: com.dorvarex.atcloud.database.model.ATCUser) {
        val uid = (userRepo as FirestoreUserRepo).getUid()
        val firestore = FirebaseFirestore.getInstance()
        val userColl = firestore.collection("users")



        // Merge writes only the fields present in user, keeps the other fields of users/{uid}, and
        // creates the document if absent. The returned task is not awaited, so failures go
        // unobserved.
        userColl.document(uid).set(user, SetOptions.merge())

    }
}
