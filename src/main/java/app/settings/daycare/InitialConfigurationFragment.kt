/*
 * Shows one page built from the fragment arguments (image, title, description, background colour)
 * with four switches for the late, daycare, breaks and paid features. Each switch starts from the
 * default shared preferences and then gets its own toggle listener, which receives the preferences
 * and this fragment. Each time the view is created, a "tutorial_complete" analytics event is also
 * logged if analytics is enabled.
 */
package app.settings.daycare

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.dorvarex.atcloud.R
import androidx.preference.PreferenceManager
import app.analytics.Analytics
import app.databinding.SwitchSettingsBinding as FragmentInitialConfigurationBinding
import app.core.common.utils.viewBinding

/**
 * Lets the user choose what features they want to use.
 *
 * This is shown in the introductory tutorial.
 */
class InitialConfigurationFragment : Fragment(R.layout.fragment_initial_configuration)
{
    companion object

    /**
     * These four fields are set only in onCreate. They keep their defaults when the arguments
     * bundle is empty.
     */
    var drawableRes: Int = 0
    /**
     * onViewCreated reads this lateinit field, so the arguments must carry "title" and "desc" for
     * the view to be built.
     */
    lateinit var title: String
    lateinit var description: String
    var colour: Int = 0

    /** View binding for the layout. */
    val binding : FragmentInitialConfigurationBinding by viewBinding {
        // The binding is built from requireView(), so it can only be used from onViewCreated
        // onward, once the view exists.
        FragmentInitialConfigurationBinding.bind(requireView())
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
            // requireArguments() throws if no bundle was attached at all. An empty bundle skips
            // every read, and a missing "title" or "desc" key makes the !! below throw.
            if (requireArguments().size()!=0)
            {
                drawableRes = requireArguments().getInt("drawable")
                title = requireArguments().getString("title")!!
                description = requireArguments().getString("desc")!!
                colour = requireArguments().getInt("colour")
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            titleText.text = title
            descriptionText.text = description
            imageView.setImageDrawable(resources.getDrawable(drawableRes, null))
            container.setBackgroundColor(colour)

            // Get any saved preferences.
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
            // Defaults when nothing is saved yet: late tracking starts on and the other three
            // features start off.
            lateSwitch.isChecked = sharedPrefs.getBoolean(getString(R.string.prefkey_enable_late), true)
            childPickupSwitch.isChecked = sharedPrefs.getBoolean(getString(R.string.prefkey_enable_daycare), false)
            participantBreakSwitch.isChecked = sharedPrefs.getBoolean(getString(R.string.prefkey_enable_breaks), false)
            paymentsSwitch.isChecked = sharedPrefs.getBoolean(getString(R.string.prefkey_enable_paid), false)

            // Analytics
            if (Analytics.enabled) {
                // This runs on every view creation, so recreating the view logs the event again.
                Analytics.firebaseAnalytics.logEvent("tutorial_complete", Bundle())
            }

            // Add listeners.
            val editor = PreferenceManager.getDefaultSharedPreferences(requireContext())
            // Listeners are attached only after the checked states are restored, so setting
            // isChecked above does not fire them.
            lateSwitch.setOnCheckedChangeListener(LateToggleListener(editor, this@InitialConfigurationFragment))
            participantBreakSwitch.setOnCheckedChangeListener(BreaksToggleListener(editor, this@InitialConfigurationFragment))
            childPickupSwitch.setOnCheckedChangeListener(DaycareToggleListener(editor, this@InitialConfigurationFragment))
            paymentsSwitch.setOnCheckedChangeListener(PaidToggleListener(editor, this@InitialConfigurationFragment))
        }
    }
}
