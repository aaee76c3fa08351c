package app.attendance.ui

import app.intent.mergeDateWithTime
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import org.joda.time.LocalDate

/**
 * Update the instance start and end dates.
 *
 * @param instanceKey The key of the instance that the start and end dates are being set on.
 *
 * @param instanceDetails The instance data whose start and end times are kept.
 */
internal class DateRangeAction(private val owner: OverviewFragment, private val instanceKey: String, private val instanceDetails: SharedEventViewModel.EventAndInstance) :
        (LocalDate, LocalDate) -> Unit {
    /**
     * Only the dates change. Each picked date is merged with the instance's existing start or end
     * time of day.
     */
    override fun invoke(start: LocalDate, end: LocalDate) {
        owner.sharedEventViewModel.updateInstanceField(instanceKey, mergeDateWithTime(instanceDetails.instance.startDateTime, start))
        owner.sharedEventViewModel.updateInstanceNote(instanceKey, mergeDateWithTime(instanceDetails.instance.endDateTime, end))
    }
}
