/*
 * Holds migration state that outlives the fragment's view: MigrationFragment observes
 * successLiveData and messageLiveData, and EventData pairs events keyed by string with a count.
 */
package com.dorvarex.atcloud.features.migration

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.dorvarex.atcloud.database.dbmodel.AppAdminFullEvent

class MigrationFragmentViewModel(application: Application) : AndroidViewModel(application) {

    val successLiveData = MutableLiveData<Boolean>()
    val messageLiveData = MutableLiveData<String>()

    class EventData internal constructor(val eventData: MutableMap<String, AppAdminFullEvent>, val eventCount: Int) {

    }

    companion object {
    }
}
