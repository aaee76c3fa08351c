/*
 * Bridges a Firebase Realtime Database read of legacy user data into UserViewModel.userLiveData.
 * An existing snapshot is deserialized to ATCUser. A missing snapshot and a cancelled read both
 * post null, so observers cannot tell the two apart.
 */
package app.livedata.models

import com.dorvarex.atcloud.database.dbmodel.ATCUser
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import timber.log.Timber

class MigrationDataListener(val model: UserViewModel)  : ValueEventListener {

    override fun onCancelled(error: DatabaseError) {
        Timber.d("MIGRATION: In return of legacy DB data: no legacy DB data found (on Cancelled...)!")
        // No legacy DB data available, set the LiveData to null
        model.userLiveData.postValue(null)
    }

    override fun onDataChange(dataSnapshot: DataSnapshot) {

        if(dataSnapshot.exists()){
            Timber.d("MIGRATION: In return of legacy DB data: existing data found!")
            // postValue hands the value to the main thread, so this callback may run on any
            // thread; getValue maps the snapshot fields onto ATCUser.
            model.userLiveData.postValue(dataSnapshot.getValue(ATCUser::class.java))
        }
        else{
            Timber.d("MIGRATION: In return of legacy DB data: no legacy DB data found!")
            // No legacy DB data available, set the LiveData to null
            model.userLiveData.postValue(null)
        }
    }
}
