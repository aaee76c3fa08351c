package app.participants.ui

import android.view.View
import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment

/**
 * Scrolls the list to the position kept by the overview view model, unless the participant at
 * that position is already completely visible on the screen.
 */
class ParticipantsScrollListener(private val fragment: ParticipantsOverviewFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // The listener is removed first, so the scroll check runs on the first layout change only,
        // not on every later one.
        fragment.binding.recycler.removeOnLayoutChangeListener(this)
        val layoutManager = fragment.binding.recycler.layoutManager!!
        val viewAtPosition = layoutManager.findViewByPosition(fragment.participantsViewModel.position)
        //if participant is not completely in view then scroll to position
        if (viewAtPosition == null || layoutManager.isViewPartiallyVisible(viewAtPosition, false, true)) {
            // A kept position of -1 or less means there is nothing to restore, so no scroll
            // happens.
            if (fragment.participantsViewModel.position > -1) {
                layoutManager.scrollToPosition(fragment.participantsViewModel.position)
            }
        }
    }
}
