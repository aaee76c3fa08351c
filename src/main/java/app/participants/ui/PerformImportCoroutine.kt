/*
 * Converts the participants in the confirmation fragment's import adapter into creation arguments
 * and saves them through the shared event view model. After saveParticipants returns, it navigates
 * back to the event tabs screen. Navigation is launched on the main dispatcher in the fragment's
 * lifecycle scope.
 */
package app.participants.ui

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.attendance.query.CreateParticipantArgs
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.features.participants.SpreadsheetImportConfirmImportFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PerformImportCoroutine(private val fragment: SpreadsheetImportConfirmImportFragment) {

    private class NavigateBackCoroutine(private val fragment: SpreadsheetImportConfirmImportFragment) {
        suspend fun navigateBack() {
            // With inclusive set to false, eventTabsMainFragment stays on the back stack and every
            // destination above it is removed.
            fragment.findNavController().popBackStack(R.id.eventTabsMainFragment, false)
        }
    }

    suspend fun performImport() {
        val participants = ArrayList<CreateParticipantArgs>()
        // Positions up to the adapter's itemCount are read by index from its participants list, so
        // both must hold the same number of entries.
        val n = fragment.importAdapter.itemCount
        for (i in 0 until n)
            participants.add(
                fragment.sharedEventViewModel.toParticipantData(
                    fragment.importAdapter.participants.get(
                        i
                    )
                )
            )
        fragment.sharedEventViewModel.saveParticipants(participants, true)
        // Launching on Dispatchers.Main keeps navigation on the main thread even when
        // performImport runs elsewhere, and the lifecycle scope cancels the launch if the fragment
        // is destroyed first.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            NavigateBackCoroutine(
                fragment
            ).navigateBack()
        }
    }
}
