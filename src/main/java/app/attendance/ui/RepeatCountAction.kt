/*
 * Stores the count as periodLength and refreshes the days-or-weeks label via the callback.
 */
package app.attendance.ui

internal class RepeatCountAction(private val dialog: NewInstanceWizardDialog) : (Int) -> Unit {
    override fun invoke(count: Int) {
        dialog.model.periodLength = count
        dialog.model.callback.onPeriodLengthUpdated()
    }
}
