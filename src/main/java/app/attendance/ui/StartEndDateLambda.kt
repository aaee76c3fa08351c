package app.attendance.ui

import app.intent.mergeDateWithTime
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import t.c.a.k_2

class StartEndDateLambda(
    private val fragment: RegisterAttendanceFragment,
    private val eventModel: SharedEventViewModel.EventAndInstance
) : Function2<k_2, k_2, Unit> {
    /**
     * Each picked value goes through mergeDateWithTime with the instance's stored start or end.
     * Both updates target the instance key from navArgs.
     */
    override fun invoke(start: k_2, end: k_2) {
        fragment.sharedViewModel.updateInstanceField(
            fragment.navArgs.instanceKey,
            mergeDateWithTime(eventModel.instance.startDateTime, start)
        )
        fragment.sharedViewModel.updateInstanceNote(
            fragment.navArgs.instanceKey,
            mergeDateWithTime(eventModel.instance.endDateTime, end)
        )
    }
}
