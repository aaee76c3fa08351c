/*
 * Callback for a chosen start and end date. Each date is merged with the time part of the
 * instance's current start or end date-time. The merged start value goes to updateInstanceField
 * and the merged end value to updateInstanceNote, both keyed by the fragment's instance key. These
 * are two separate view model calls.
 */
package app.attendance.ui

import app.intent.mergeDateWithTime
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import org.joda.time.LocalDate

class StartEndDateLambda(
    private val fragment: RegisterAttendanceFragment,
    private val eventModel: SharedEventViewModel.EventAndInstance
) : Function2<LocalDate, LocalDate, Unit> {
    override fun invoke(start: LocalDate, end: LocalDate) {
        fragment.sharedEventViewModel.updateInstanceField(
            fragment.navArgs.instanceKey,
            mergeDateWithTime(eventModel.instance.startDateTime, start)
        )
        fragment.sharedEventViewModel.updateInstanceNote(
            fragment.navArgs.instanceKey,
            mergeDateWithTime(eventModel.instance.endDateTime, end)
        )
    }
}
