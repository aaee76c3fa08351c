/*
 * Holds a shared ChangeBounds transition and the short-name length limit. The limit is read from
 * integer resources when the object is first used. getShowcaseText turns a showcase step number
 * into its key string and also forces EventOwnerQuery to initialize.
 */
package app.navigation.listeners

import androidx.preference.PreferenceManager
import androidx.transition.ChangeBounds
import app.ui.util.EventOwnerQuery
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.common.exceptions.CannotHappenException

object ShowcaseTexts {
  @JvmField
  val shortNameMaxLength: Int
  @JvmField
  val stateHolder = ChangeBounds()

  /**
   * Runs once, on first access, so ATCApplication.appContext must already be available by then.
   */
  init {
    ATCApplication.appContext.resources.getInteger(R.integer.MailString_MAX)
    ATCApplication.appContext.resources.getInteger(R.integer.NameString_MAX)
    ATCApplication.appContext.resources.getInteger(R.integer.NoteString_MAX)
    shortNameMaxLength = ATCApplication.appContext.resources.getInteger(R.integer.ShortNameString_MAX)
  }

  fun getShowcaseText(step: Int): String {
    val prefs = PreferenceManager.getDefaultSharedPreferences(ATCApplication.appContext)
    // Loads EventOwnerQuery, which runs its environment check on first use
    val eventOwnerQuery = EventOwnerQuery
    val stepShowcaseId: String
    // Steps 1 to 5 each give a fixed key with "0" appended. For example, step 3 gives
    // "CREATE_PARTICIPANT_SHOWCASE0". Any other step throws CannotHappenException.
    stepShowcaseId = when (step) {
      1 -> "SHOWCASE_CLICK_TO_CREATE_EVENT" + 0
      2 -> "SHOWCASE_INSTANCES_OVERVIEW_TAB" + 0
      3 -> "CREATE_PARTICIPANT_SHOWCASE" + 0
      4 -> "SHOWCASE_ATTENDANCE_REGISTRATION" + 0
      5 -> "SHOWCASE_EVENT_CARDS" + 0
      else -> throw CannotHappenException()
    }
    return stepShowcaseId
  }

}
