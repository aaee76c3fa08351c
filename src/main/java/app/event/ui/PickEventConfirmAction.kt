/*
 * Starts the confirm coroutine in the fragment's lifecycleScope, so invoke returns immediately.
 * The work is cancelled if the fragment's lifecycle is destroyed.
 */
package app.event.ui

import androidx.lifecycle.lifecycleScope
import com.dorvarex.atcloud.features.event.PickEventFragment
import kotlinx.coroutines.launch

class PickEventConfirmAction(
    private val fragment: PickEventFragment,
    private val eventKey: String
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            PickEventConfirmCoroutine(fragment, eventKey).invoke()
        }
    }
}
