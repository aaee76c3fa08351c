/*
 * Turns a name callback into a check-in. Each call launches a main-dispatcher coroutine in the
 * fragment's lifecycle scope that runs checkInParticipant, so the work is cancelled if that
 * lifecycle ends first.
 */
package app.attendance.ui

import androidx.lifecycle.lifecycleScope
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ParticipantNameLambda(private val fragment: RegisterAttendanceFragment) :
    Function1<String, Unit> {
    override fun invoke(participantName: String) {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.checkInParticipant(participantName)
        }
    }
}
