/*
 * Decides, on the first creation of the view, whether a subclass should show its rate dialog. The
 * decision uses a rating status and a "later" timestamp read from default shared preferences.
 * Subclasses pass in the layout and implement showRateDialog. This class only reads those
 * preferences and never writes them.
 */
package app.navigation.listeners

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.intent.parseDateTime
import app.ui.util.EventOwnerQuery
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.common.exceptions.CannotHappenException
import org.joda.time.LocalDateTime
import timber.log.Timber

abstract class AbstractAskToRateFragment(layrectId: Int) : Fragment(layrectId) {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    Timber.i("LC: AbstractAskToRateFragment - onViewCreated")
    // This check is skipped when state is restored, so a configuration change does not prompt
    // again.
    if (savedInstanceState == null) {
      // Loads EventOwnerQuery, which runs its environment check on first use
      val eventOwnerQuery = EventOwnerQuery
      val preferences: SharedPreferences
      val status: Int
      preferences = PreferenceManager.getDefaultSharedPreferences(ATCApplication.appContext)
      // 1 = never, 2 = later, 3 = done, 4 = not asked (default)
      status = preferences.getInt("RATE_STATUS", 4)
      // Any stored status outside 1 to 4 throws CannotHappenException.
      when (status) {
        1 -> Timber.i("Status = NEVER")
        2 -> {
          Timber.i("Status = LATER")
          Timber.d("RateDialog: Later, checking if interval has passed!")
          val timestamp = preferences.getString("RATE_LATER_TIMESTAMP", "")!!
          // An empty or missing timestamp skips the interval check, so the dialog is not shown for
          // it.
          if (timestamp.length > 0) {
            val datetime = parseDateTime(timestamp)
            // The dialog shows once the timestamp plus seven days is strictly before now. For
            // example, a timestamp stored at noon on one day qualifies only after noon seven days
            // later.
            if (datetime.plusDays(7).isBefore(LocalDateTime())) {
              Timber.d("RateDialog: Interval has passed!")
              showRateDialog()
            } else {
              Timber.d("RateDialog: pending, interval not reached yet")
            }
          }
        }
        3 -> Timber.i("Status = DONE")
        4 -> {
          Timber.i("Status = NOT_ASKED")
          showRateDialog()
        }
        else -> throw CannotHappenException()
      }
    }
  }

  abstract fun showRateDialog()
}
