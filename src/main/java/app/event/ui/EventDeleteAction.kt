/*
 * Deletes the current event in the background. It builds a one-time WorkManager request for
 * RemoveEventWorker with the event key as input data, enqueues it, and navigates up at once
 * without waiting for the work to run.
 */
package app.event.ui

import androidx.navigation.fragment.findNavController
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.dorvarex.atcloud.features.event.EventTabsMainFragment
import com.dorvarex.atcloud.livedata.repos.workers.RemoveEventWorker

class EventDeleteAction(
    private val fragment: EventTabsMainFragment
) : () -> Unit {
    override fun invoke() {
        val model = fragment.eventsViewModel
        // The key comes from the shared event view model, while the work manager comes from the
        // events view model.
        val key: String = fragment.sharedEventViewModel.getKey()
        val worker =
            OneTimeWorkRequestBuilder<RemoveEventWorker>()
                .setInputData(
                    workDataOf(
                        RemoveEventWorker.ARG_EVENT_KEY to key,
                    )
                ).build()
        model.workManager.enqueue(worker)
        fragment.findNavController().navigateUp()
    }
}
