/*
 * A no-argument callback that, when invoked, calls navigateUp on the pick-event fragment's
 * NavController.
 */
package app.event.ui

import androidx.navigation.fragment.findNavController
import com.dorvarex.atcloud.features.event.PickEventFragment

class PickEventNavigateUpAction(
    private val fragment: PickEventFragment
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
