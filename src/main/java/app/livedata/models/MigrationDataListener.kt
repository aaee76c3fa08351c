package app.livedata.models

import com.dorvarex.atcloud.database.dbmodel.ATCUser
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel
import f.g.d.q.b
import f.g.d.q.c
import f.g.d.q.n_2

class MigrationDataListener(val model: UserViewModel)  : n_2 {

    /**
     * Passes null just like an empty snapshot does, so consumers cannot tell a failed read from
     * absent data.
     */
    override fun a(error: c) {
        u.a.a.d.a("MIGRATION: In return of legacy DB data: no legacy DB data found (on Cancelled...)!")
        // No legacy DB data available, set the LiveData to null
        model.userLiveData.j(null)
    }

    override fun b(dataSnapshot: b) {

        if(!dataSnapshot.a_4.N0.isEmpty()){
            u.a.a.d.a("MIGRATION: In return of legacy DB data: existing data found!")
            // Only a non-empty snapshot is converted into an ATCUser.
            model.userLiveData.j(f.g.d.q.r.w0.l.a.b(dataSnapshot.a_4.N0.value, ATCUser::class.java))
        }
        else{
            u.a.a.d.a("MIGRATION: In return of legacy DB data: no legacy DB data found!")
            // No legacy DB data available, set the LiveData to null
            model.userLiveData.j(null)
        }
    }
}
