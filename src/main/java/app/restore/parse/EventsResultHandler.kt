/*
 * Takes a list of backup events and posts it, unchanged, to the view model's entriesState.
 */
package app.restore.parse

import com.dorvarex.atcloud.features.restorebackup.ParseAndSelectEventsFragmentViewModel

internal class EventsResultHandler(val viewModel: ParseAndSelectEventsFragmentViewModel) :
    Function1<List<BackupEvent>, Unit> {
    override fun invoke(result: List<BackupEvent>) {
        viewModel.entriesState.postValue(result)
    }
}
