/*
 * Migrates the signed-in user's record from the Realtime Database to Firestore and shows progress
 * on a simple progress screen. onCreate reads users/<uid> once and copies its fields into the
 * Firestore user model. It then checks vipUsers/<mail> through VipCheckListener, which sets the
 * VIP flag and writes the user document in a batch. When that batch completes, EventFetchListener
 * receives the owned event ids and this fragment. Status text goes through setStatus, while the
 * view model's message and success LiveData are observed by observers that hold this fragment;
 * finishMigration ends the flow by navigating to the main screen.
 */
package com.dorvarex.atcloud.features.migration

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.migration.BaseMigrationFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import app.core.common.utils.viewBinding
import com.dorvarex.atcloud.R
import app.export2.AuthHolder
import app.attendance.query.SyncMarker as UserRepo
import app.cloud.listeners.FirestoreUserRepo
import app.firestore.events.BatchWriter
import app.migration.EventFetchListener
import app.migration.MigrationDoneObserver
import app.migration.MigrationStatusObserver
import com.dorvarex.atcloud.database.dbmodel.ATCUser
import app.databinding.ProgressBarBindingBase as FragmentDefaultShowProgressBinding
import com.dorvarex.common.exceptions.CannotHappenException
import app.intent.currentDateTime
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt injects userRepo into this fragment; VipCheckListener later reads it through the fragment
 * reference.
 */
@AndroidEntryPoint
class MigrationFragment : BaseMigrationFragment(R.layout.fragment_default_show_progress) {
    @Inject
    lateinit var userRepo: UserRepo

    /**
     * The binding is created lazily from requireView(), so it can only be touched while the
     * fragment has a view.
     */
    val binding: FragmentDefaultShowProgressBinding by viewBinding {
        FragmentDefaultShowProgressBinding.bind(requireView())
    }

    /**
     * Shows a short toast, then navigates to the main screen with isRunAfterMigration set to true
     * so the destination can tell it was reached from here.
     */
    fun finishMigration() {
        Toast.makeText(
            requireContext(),
            "Migration finished successfully",
            Toast.LENGTH_SHORT
        ).show()
        val bundle = Bundle()
        bundle.putBoolean("isRunAfterMigration", true)
        findNavController().navigate(
            R.id.action_migrationFragment_to_mainFragment,
            bundle
        )
    }
    /**
     * Updates the status text only once the lifecycle is at least STARTED; a message sent earlier
     * is dropped, not queued.
     */
    fun setStatus(msg: String) {
        if (lifecycle.currentState >= Lifecycle.State.STARTED) binding.progressStatusText.text =
            msg
    }


    val viewModel: MigrationFragmentViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("LC: onCreate")

        Timber.i("Migration task is null, to be initialized")
        setStatus("Migration started")
        val dbRef = FirebaseDatabase.getInstance().reference
        // Requires a signed-in user: a null uid throws CannotHappenException before any read
        // starts.
        val userBranchInOldDb: DatabaseReference =
            dbRef.child("users").child(AuthHolder.auth.uid ?: throw CannotHappenException())
        // A single-value listener reads the branch once and is then removed, so later changes to
        // the old data are not seen.
        userBranchInOldDb.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onCancelled(databaseError: DatabaseError) {
                binding.progressStatusText.text = "Migration failed due to : " + "Could not read existing data"
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // If the node is missing or can't be converted, the method returns without writing
                // anything and the status text is left as it was.
                val oldUser: ATCUser = dataSnapshot.getValue(ATCUser::class.java) ?: return
                Timber.d("Found the user, converting it to Firestore")
                val userForNewDb = com.dorvarex.atcloud.database.model.ATCUser()
                userForNewDb.appRateOk = oldUser.appRateOk
                userForNewDb.dateOfFirstUse = oldUser.dateOfFirstUse
                // The last-use date is set to the current time rather than copied; every other
                // field here is copied unchanged from the old record.
                userForNewDb.dateOfLastUse = currentDateTime()
                userForNewDb.mail = oldUser.mail
                userForNewDb.prefBreakRegistration = oldUser.prefBreakRegistration
                userForNewDb.prefChildPickUpRegistration = oldUser.prefChildPickUpRegistration
                userForNewDb.prefLateRegistration = oldUser.prefLateRegistration
                userForNewDb.prefPaymentMadeRegistration = oldUser.prefPaymentMadeRegistration

                //check if has vip
                val mail = oldUser.mail
                val ref = FirebaseDatabase.getInstance().reference
                // The user's mail is used directly as the child key under vipUsers.
                val vipRef = ref.child("vipUsers").child(mail)
                // The listener receives the new user, this fragment and the old record, so it can
                // finish the write and report status.
                vipRef.addListenerForSingleValueEvent(
                    VipCheckListener(userForNewDb, this@MigrationFragment, oldUser)
                )
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.messageLiveData.observe(viewLifecycleOwner, MigrationStatusObserver(this))
        viewModel.successLiveData.observe(viewLifecycleOwner, MigrationDoneObserver(this))
    }

    /**
     * Marks the migrated user as VIP when listed in the old database, then writes it to Firestore.
     */
    class VipCheckListener(
        private val userForNewDb: com.dorvarex.atcloud.database.model.ATCUser,
        private val migrationFragment: MigrationFragment,
        private val oldUser: ATCUser
    ) : ValueEventListener {
        override fun onCancelled(databaseError: DatabaseError) {
            migrationFragment.setStatus("Migration failed due to : " + databaseError.message)
        }
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            val value = dataSnapshot.getValue(String::class.java)
            // Any non-null string stored at the VIP node marks the user as VIP; a missing node
            // gives null and leaves isVip false.
            userForNewDb.isVip = value != null
            migrationFragment.setStatus("Migration running...")

            //user taken and prepared
            //events must be queried
            val batch = HashMap<DocumentReference, Any>()
            // The cast throws ClassCastException if the injected repository is not a
            // FirestoreUserRepo.
            val firestoreUserRepo=(migrationFragment.userRepo as FirestoreUserRepo)
            val users = FirebaseFirestore.getInstance().collection("users")
            // The user document is keyed by the repository's uid, giving users/<uid> in Firestore.
            batch[users.document(firestoreUserRepo.uid)] = userForNewDb
            //when rules were saved, we have to get the event ids, for that we get the markers owned
            val ownedEventIds = ArrayList<String?>(oldUser.ownedEvents.size)
            ownedEventIds.addAll(oldUser.ownedEvents.keys)
            // Event fetching starts once the batch completes; a failed batch throws there.
            BatchWriter.writeRulesInBatches(batch)
                .addOnCompleteListener(
                    EventFetchListener(
                        ownedEventIds,
                        migrationFragment
                    )
                )
        }

    }
}
