package app.event.attendance

/**
 * Stores the picked date as the view model's start date.
 */
class StartDatePickedAction(private val fragment: GenericPeriodSelectionFragment) : (t.c.a.k) -> Unit {
    override fun invoke(pickedDate: t.c.a.k) {
        fragment.eventViewModel.startDate.value = pickedDate
    }
}
