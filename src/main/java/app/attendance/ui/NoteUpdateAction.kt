package app.attendance.ui

/**
 * Update the note text field of the instance being viewed.
 *
 * @param instanceKey The key of the instance that the note is being set upon.
 */
internal class NoteUpdateAction(private val owner: OverviewFragment, private val instanceKey: String) :
        (String) -> Unit {
    /**
     * The note is stored under the shared view model's event key together with this instance key.
     */
    override fun invoke(note: String) {
        owner.sharedEventViewModel.instancesRepository.markAttendance(owner.sharedEventViewModel.getKey(), instanceKey, note)
    }
}
