package app.attendance.ui

/**
 * Set the number of instances in the model class.
 *
 * @param dialog The parent dialog
 */
internal class ParticipantCountAction(private val dialog: NewInstanceWizardDialog) : (Int) -> Unit {
    override fun invoke(count: Int) {
        // The model is set before the callback, so the label shows the new count.
        dialog.model.maxPeriods = count
        dialog.model.callback.onMaxPeriodsUpdated()
    }
}
