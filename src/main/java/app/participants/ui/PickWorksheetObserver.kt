/*
 * Handles each converted participant list. A non-empty list leads to the import confirmation
 * screen as a parcelable array. An empty list shows a toast and leaves the picker.
 */
package app.participants.ui

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import android.os.Bundle
import android.widget.Toast
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.database.model.Participant
import com.dorvarex.atcloud.features.participants.SpreadsheetPickWorksheetFragment

class PickWorksheetObserver(private val fragment: SpreadsheetPickWorksheetFragment) :
    Observer<List<Participant>> {
    override fun onChanged(participants: List<Participant>) {
        // isNullOrEmpty also catches a null passed from Java despite the non-null parameter type.
        if (!participants.isNullOrEmpty())
            fragment.findNavController().navigate(
                R.id.action_pickWorksheet_to_confirmParticipantImport,
                Bundle().apply { putParcelableArray("participants", participants.toTypedArray()) },
                null,
                null
            )
        else {
            Toast.makeText(
                fragment.requireContext(),
                R.string.title_no_participants,
                Toast.LENGTH_SHORT
            ).show()
            // Popping the back stack returns to the previous destination, so the picker does not
            // remain open with nothing to import.
            fragment.findNavController().popBackStack()
        }
    }
}
