/*
 * Creates one participant titled with the localized new-participant string and saves it through
 * the shared event view model. Once that save returns, it launches loadingFinished on the
 * fragment's lifecycle scope, which hides the progress indicator, shows the FAB and decrements the
 * idling counter.
 */
package app.participants.ui

import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.database.model.Participant
import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment
import androidx.lifecycle.lifecycleScope
import app.util.idling.IdlingHelper
import kotlinx.coroutines.launch
import timber.log.Timber
import android.view.View

suspend fun ParticipantsOverviewFragment.addNewParticipant() {
    sharedEventViewModel.saveParticipants(listOf(sharedEventViewModel.toParticipantData(Participant(getString(R.string.title_new_participant)))), false)
    lifecycleScope.launch {
        loadingFinished()
    }
}

private fun ParticipantsOverviewFragment.loadingFinished() {
    IdlingHelper.decrement()
    // Once the fragment's view has been destroyed, the binding is left alone, but the idling
    // counter is still decremented.
    if (view != null) {
        binding.progressIndicator.visibility = View.INVISIBLE
        binding.fab.show()
    }
    Timber.d("Loading finished")
}
