/*
 * Calls markAttendance with the view model's current event key, this instance key and an empty
 * string.
 */
package app.attendance.ui

internal class NoteClearAction(private val owner: OverviewFragment, private val instanceKey: String) : () -> Unit {
    override fun invoke() {
        owner.sharedEventViewModel.instancesRepository.markAttendance(owner.sharedEventViewModel.getKey(), instanceKey, "")
    }
}
