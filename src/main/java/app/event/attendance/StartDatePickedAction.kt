/*
 * Stores a picked date as the view model's start date.
 */
package app.event.attendance

class StartDatePickedAction(private val fragment: GenericPeriodSelectionFragment) : (org.joda.time.LocalDate) -> Unit {
    override fun invoke(pickedDate: org.joda.time.LocalDate) {
        fragment.eventViewModel.startDate.value = pickedDate
    }
}
