/*
 * Holds the signed-in user's profile as LiveData and writes profile changes back to the Firestore
 * document users/{uid}. The uid comes from casting userRepo to FirestoreUserRepo, so with any
 * other SyncMarker the Firestore members throw ClassCastException. Writes use set with
 * SetOptions.merge(), so only the given fields change.
 */
package com.dorvarex.atcloud.livedata.viewmodels

import android.net.Uri
import android.widget.ImageView
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.dorvarex.atcloud.database.dbmodel.ATCUser
import app.cloud.listeners.AppRateUpdater
import app.cloud.listeners.FirestoreUserRepo
import app.intent.currentDateTime
import app.attendance.query.ImageLoader
import app.attendance.query.SyncMarker
import app.livedata.models.UserDetailsMapper

class UserViewModel (
    @JvmField val userRepo: SyncMarker,
    val imageRepo: ImageLoader
) : ViewModel() {


    @JvmField
    var userLiveData = MutableLiveData<ATCUser>()

    data class User(@JvmField val uid: String, @JvmField val atcUser: com.dorvarex.atcloud.database.model.ATCUser, @JvmField val mail: String, @JvmField val thumbnailUri: Uri?)

    /**
     * Each read builds a new LiveData: when signed in, the user flow mapped through
     * UserDetailsMapper; when signed out, one already holding null.
     */
    val user: LiveData<User?> get() {
        val result = MutableLiveData<User?>()
        if ((userRepo as FirestoreUserRepo).isSignedIn) {
            return Transformations.map(userRepo.getUser().asLiveData(), UserDetailsMapper(this) as Function<com.dorvarex.atcloud.database.model.ATCUser?, User?>)
        } else {
            result.value = null
        }
        return result
    }

    val uid: String get() = (userRepo as FirestoreUserRepo).uid

    fun updateUser(user: com.dorvarex.atcloud.database.model.ATCUser) {
        val uid = (userRepo as FirestoreUserRepo).uid
        val firestore = FirebaseFirestore.getInstance()
        val userColl = firestore.collection("users")



        // The merge keeps fields of the stored document that user does not set, and Firestore
        // creates the document if it is missing.
        userColl.document(uid).set(user, SetOptions.merge())

    }

    /**
     * Marks in users/{uid} that the user has rated the app, if the document exists.
     */
    fun markAppRated() {
        val repo = userRepo as FirestoreUserRepo
        FirebaseFirestore.getInstance().collection("users").document(repo.uid).get()
            .addOnSuccessListener(AppRateUpdater(repo))
    }

    fun updateLastUse() = mergeUserField(com.dorvarex.atcloud.database.model.ATCUser.FIELD_LAST_USE, currentDateTime())

    fun setAccountImage(url: String) = mergeUserField(com.dorvarex.atcloud.database.model.ATCUser.FIELD_ACCOUNT_IMAGE, url)

    /**
     * A single-field merge: other fields stay, and the document is created if absent.
     * updateLastUse and setAccountImage both go through here.
     */
    private fun mergeUserField(field: String, value: Any) {
        FirebaseFirestore.getInstance().collection("users").document(uid).set(mapOf(field to value), SetOptions.merge())
    }

    fun loadImage(uri: Uri, imageView: ImageView) = imageRepo.loadUriImage(uri, imageView)
}
