/*
 * A callable that first resets the attendance toggles held by the settings preference helper. It
 * then navigates from the given main fragment to the login destination.
 */
package app.navigation.listeners

import androidx.navigation.fragment.findNavController
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.app.MainFragment
import com.dorvarex.atcloud.features.navpane.SettingsFragment

class NavigateToLoginLambda(private val fragment: MainFragment) : () -> Unit {
  override fun invoke() {
    SettingsFragment.PreferenceHelper.resetAttendanceToggles()
    fragment.findNavController().navigate(R.id.loginFragment)
  }
}
