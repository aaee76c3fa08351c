/*
 * A preferences screen that inflates the preference XML and listens for shared-preference changes
 * only between onResume and onPause. On resume, and whenever the attendance-registration
 * screen-type key changes, it reads that stored string, parses it to an int and enables the four
 * attendance toggles (breaks, daycare, late, paid) only when the value is 1. A change to any key
 * shown on this screen attaches a UserPreferencesObserver to the activity-scoped UserViewModel's
 * user data. Changes made while paused are not heard, but the next resume re-reads the screen
 * type. PreferenceHelper gives static reads of the two sort-method preferences and a reset of the
 * attendance toggles, using the application context.
 */
package com.dorvarex.atcloud.features.navpane

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import app.core.common.utils.setupToolbar
import app.navpane.BaseSettingsFragment
import app.navpane.SettingsNavigateUpListener
import app.navpane.UserPreferencesObserver
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel
import timber.log.Timber

class SettingsFragment : BaseSettingsFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Scoped to the hosting activity, so this fragment shares the same UserViewModel instance with
	 * the activity and its other fragments.
	 */
	private val viewModel: UserViewModel by activityViewModels()

	/**
	 * Lazy, so the observer is created on the first matching preference change and the same
	 * instance is reused afterwards.
	 */
	private val userPreferencesObserver by lazy { UserPreferencesObserver(viewModel) }

	companion object {
		/**
		 * Fallback used as the string "0" when a preference is missing; 0 leaves the attendance
		 * toggles disabled.
		 */
		const val DEFAULT_STATE: Int = 0
	}

	/**
	 * Inflates R.xml.preferences, then shows the sub-screen named by rootKey, or the whole
	 * screen when rootKey is null.
	 */
	override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
		setPreferencesFromResource(R.xml.preferences, rootKey)
	}

	override fun onPause() {
		// Unregisters before the base pause, pairing with the registration in onResume.
		preferenceManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
		super.onPause()
	}

	override fun onResume() {
		super.onResume()
		preferenceManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
		// A missing key yields "0", so status is 0; a stored value that is not a number makes
		// toInt throw.
		val newvalue = preferenceManager.sharedPreferences.getString(getString(R.string.prefkey_attendance_registration_screentype), DEFAULT_STATE.toString())
		val status: Int = newvalue!!.toInt()

		Timber.d("PREFS: disable the prefs!")
		// For example, "1" enables all four toggles, while "0" or "2" disables them; each key must
		// exist on the shown screen or the !! throws.
		findPreferenceByKey(getString(R.string.prefkey_enable_breaks))!!.isEnabled = status == 1
		findPreferenceByKey(getString(R.string.prefkey_enable_daycare))!!.isEnabled = status == 1
		findPreferenceByKey(getString(R.string.prefkey_enable_late))!!.isEnabled = status == 1
		findPreferenceByKey(getString(R.string.prefkey_enable_paid))!!.isEnabled = status == 1
	}

	override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
		// Null when the changed key is not on this screen.
		val pref = findPreferenceByKey(key)
		// Only keys present on this screen attach the single UserPreferencesObserver, bound to this
		// fragment's lifecycle; attaching it again is ignored.
		pref?.let { viewModel.user.observe(this, userPreferencesObserver) }

		// Repeats the onResume check so the toggles follow the new screen type at once.
		if (key == getString(R.string.prefkey_attendance_registration_screentype)) {
			// The cast requires this key to belong to a ListPreference on the current screen.
			Timber.d("PREFS: changed value of screentype%s", (pref as ListPreference).value)

			val newvalue = sharedPreferences.getString(getString(R.string.prefkey_attendance_registration_screentype), DEFAULT_STATE.toString())
			val status: Int = newvalue!!.toInt()

			Timber.d("PREFS: disable the prefs!")
			findPreferenceByKey(getString(R.string.prefkey_enable_breaks))!!.isEnabled = status == 1
			findPreferenceByKey(getString(R.string.prefkey_enable_daycare))!!.isEnabled = status == 1
			findPreferenceByKey(getString(R.string.prefkey_enable_late))!!.isEnabled = status == 1
			findPreferenceByKey(getString(R.string.prefkey_enable_paid))!!.isEnabled = status == 1
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The layout must contain a contextToolbar view.
		val toolbar = view.findViewById<Toolbar>(R.id.contextToolbar)
		this.setupToolbar(toolbar)

		// The navigation icon's click is handed to SettingsNavigateUpListener.
		toolbar.setNavigationOnClickListener(SettingsNavigateUpListener(this))
	}

	/**
	 * JvmStatic exposes these as static methods to Java callers, and they need no fragment
	 * instance.
	 */
	object PreferenceHelper {
		@JvmStatic
		fun getEventSortMethod(): Int {
			val prefs = PreferenceManager.getDefaultSharedPreferences(ATCApplication.applicationContext())
			val str = prefs.getString(ATCApplication.applicationContext().getString(R.string.prefkey_event_sort_method), DEFAULT_STATE.toString())
			// Missing value gives 0; a non-numeric stored string throws.
			return str!!.toInt()
		}

		@JvmStatic
		fun getParticipantSortMethod(): Int {
			val context = ATCApplication.applicationContext()
			val prefs = PreferenceManager.getDefaultSharedPreferences(context)
			val str = prefs.getString(context.getString(R.string.prefkey_participant_sort_method), DEFAULT_STATE.toString())
			return str!!.toInt()
		}

		@JvmStatic
		fun resetAttendanceToggles() {
			// Sets late on and breaks, daycare and paid off in one edit; apply updates memory at
			// once and writes to disk in the background.
			val prefEditor = PreferenceManager.getDefaultSharedPreferences(ATCApplication.applicationContext()).edit()
			prefEditor.putBoolean(ATCApplication.applicationContext().getString(R.string.prefkey_enable_late), true)
			prefEditor.putBoolean(ATCApplication.applicationContext().getString(R.string.prefkey_enable_breaks), false)
			prefEditor.putBoolean(ATCApplication.applicationContext().getString(R.string.prefkey_enable_daycare), false)
			prefEditor.putBoolean(ATCApplication.applicationContext().getString(R.string.prefkey_enable_paid), false)
			prefEditor.apply()
		}
	}
}
