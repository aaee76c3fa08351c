/*
 * Callable that sets the view model's progress state back to zero.
 */
package app.restore.parse

import com.dorvarex.atcloud.features.restorebackup.ParseAndSelectEventsFragmentViewModel

class ResetProgressLambda(val viewModel: ParseAndSelectEventsFragmentViewModel) : ()->Unit
{
    override fun invoke() {
        viewModel.progressState.value = 0
    }

}
