package app.event.attendance

/**
 * Stores the picked date as the view model's end date.
 */
class EndDatePickedAction(private val  fragment: GenericPeriodSelectionFragment) : (t.c.a.k) -> Unit {
    override fun invoke(pickedDate: t.c.a.k) {
        fragment.eventViewModel.endDate.value = pickedDate
    }
}
