/*
 * Handles the read for one event key during migration: it parses the snapshot, stores the event
 * under its key, and decrements a one-element counter shared with the listeners for the other
 * keys. When that counter reaches zero, the collected map and the key count start the migration
 * task in the view model's scope.
 */
package app.migration

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import app.core.common.utils.executeAsyncTask
import com.dorvarex.atcloud.database.dbmodel.AppAdminFullEvent
import com.dorvarex.atcloud.features.migration.MigrationFragment
import com.dorvarex.atcloud.features.migration.MigrationFragmentViewModel
import com.dorvarex.common.exceptions.WrongDataException
import androidx.lifecycle.viewModelScope

class MigrationDataListener(
    private val fragment: MigrationFragment,
    private val eventsByKey: HashMap<String, AppAdminFullEvent>,
    private val key: String,
    private val remainingCount: IntArray,
    private val keys: List<String>
) : ValueEventListener {

    override fun onDataChange(ds: DataSnapshot) {
        // A snapshot that does not map to an event throws instead of being counted, so the counter
        // stays above zero.
        val value = ds.getValue(AppAdminFullEvent::class.java)
            ?: throw WrongDataException()
        fragment.setStatus("Parsed event with name: ${value.generalInfo.name}")

        eventsByKey[key] = ds.getValue(AppAdminFullEvent::class.java)!!
        remainingCount[0]--

        if (remainingCount[0] == 0) {
            val localRemaining = intArrayOf(keys.size)
            val viewModel = fragment.viewModel
            val eventsTask = MigrationFragmentViewModel.EventData(eventsByKey, localRemaining[0])

            // Once every event is loaded, run the migration in the view model's scope
            executeAsyncTask(
                viewModel.viewModelScope,
                {},
                EventMigrationTask(eventsTask, viewModel),
                MigrationCompletionHandler(viewModel)
            )
        }
    }

    /**
     * Cancellation only reports status and does not decrement the counter, so the migration does
     * not start.
     */
    override fun onCancelled(databaseError: DatabaseError) {
        // Cancellation is reported to the user
        fragment.setStatus("Failed to read event with key $key: ${databaseError.message}")
    }
}
