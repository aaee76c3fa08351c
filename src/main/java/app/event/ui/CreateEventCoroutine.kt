package app.event.ui

import androidx.lifecycle.lifecycleScope
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class CreateEventCoroutine(
    private val fragment: SelectOrCreateEventFragment,
    private val eventKey: String
) {
    suspend operator fun invoke() {
        val model = fragment.eventsViewModel
        Timber.i("Event creation for user $eventKey")
        val title: String = ATCApplication.applicationContext().getString(R.string.title_new_event)
        // The refresh below starts only after updateEventAsync returns.
        model.modifyEventsRepo.updateEventAsync(title, eventKey)
        // Launched on Main in a new coroutine, so this invoke returns without waiting for
        // hideLoading.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            CreateEventRefreshCoroutine(fragment)()
        }
    }

    /**
     * Wrapper that only calls hideLoading on the fragment.
     */
    class CreateEventRefreshCoroutine(
        private val fragment: SelectOrCreateEventFragment
    )  {
        suspend operator fun invoke() {
            fragment.hideLoading()
        }
    }
}
