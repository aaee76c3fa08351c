/*
 * Builds the app's home screen around the signed-in user's stored profile. normalLaunch either
 * creates a new ATCUser from local preference toggles or reads the existing one, decides whether
 * ads should start showing, and fills in the account email or picture before calling
 * onUserProfileReady. onUserProfileReady blocks the app with an update dialog when the build is
 * listed in remote config. Otherwise it either jumps to attendance registration from the launching
 * intent's extras or shows the main grid and queues the notification workers. The
 * navigationHandled flag, shared with onResume, makes that one-time branch run once per fragment
 * instance, while later resumes only refresh the screen.
 */
package com.dorvarex.atcloud.app

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.preference.PreferenceManager
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.google.android.gms.ads.MobileAds
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.common.base.Splitter
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import com.dorvarex.atcloud.database.model.ATCUser
import com.dorvarex.atcloud.features.notifications.ReScheduleNotificationsWorker
import com.dorvarex.atcloud.features.notifications.SetupNotificationChannelWorker
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel
import app.analytics.Analytics
import app.navigation.listeners.AdminButtonObserver
import app.navigation.listeners.AdsInitListener
import app.navigation.listeners.HelpClickListener
import app.navigation.listeners.HiltMainFragmentBase
import app.navigation.listeners.MainFragmentArgs
import app.navigation.listeners.MainMenuItemListener
import app.navigation.listeners.MigrationObserver
import app.navigation.listeners.ParseFileResultCallback
import app.navigation.listeners.SelectEventClickListener
import app.navigation.listeners.SettingsClickListener
import app.navigation.listeners.SubscriptionClickListener
import app.databinding.OverviewWithGridBinding as FragmentMainBinding
import app.core.common.utils.changeStatusBarColor
import app.core.common.utils.decrypt
import app.core.common.utils.encrypt
import app.core.common.utils.getPlayStoreIntent
import app.core.common.utils.viewBinding
import app.intent.currentDateTime
import app.intent.parseDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import app.cloud.listeners.FirestoreUserRepo

class MainFragment : HiltMainFragmentBase(R.layout.fragment_main) {
    /**
     * Registered in a property initializer so registration happens before the fragment is created,
     * which the Activity Result API requires; results go to ParseFileResultCallback, which
     * receives this fragment.
     */
    val activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ParseFileResultCallback(this))

    /**
     * Bound through requireView(), so binding may only be read while the fragment has a view, from
     * onViewCreated until the view is destroyed.
     */
    private val binding by viewBinding { FragmentMainBinding.bind(requireView()) }
    /**
     * Both view models are scoped to the host activity, so other fragments in the same activity
     * see the same user and event state.
     */
    val userViewModel: UserViewModel by activityViewModels()
    private val sharedEventViewModel: SharedEventViewModel by activityViewModels()

    val args: MainFragmentArgs by navArgs()

    /**
     * Becomes true after the first onUserProfileReady run that passes the version lock. From then
     * on, later calls skip the intent-based navigation and the worker queueing. It is a plain
     * field, so a newly created fragment instance starts again at false.
     */
    private var navigationHandled = false

    override fun showRateDialog() {
        Timber.i("LC: MainFragment - showRateDialog")
        // isReadyToRate is awaited in a lifecycle-bound coroutine, so the dialog is never built
        // after the fragment's lifecycle ends.
        lifecycleScope.launch {
            val shouldShowRatingDialog = sharedEventViewModel.isReadyToRate()
            Timber.i("Ready to rate is: %s", shouldShowRatingDialog)
            if (shouldShowRatingDialog) {
                lifecycleScope.launch(Dispatchers.Main) {
                    val mcb = MaterialCheckBox(
                            requireContext()
                    )
                    // The box starts checked, so pressing the negative button without touching it
                    // takes the "ask later" path (status 2), not "never" (status 1).
                    mcb.isChecked = true
                    mcb.text = requireContext().getText(R.string.title_rate_later)
                    val mat =
                            MaterialAlertDialogBuilder(
                                    requireContext(),
                            ).setView(mcb).setTitle(R.string.title_rank_this_app)
                                    .setMessage(
                                            R.string.msg_rate_this_app_message
                                    ).setPositiveButton(android.R.string.ok) { _, _ ->
                                        ContextCompat.startActivity(requireContext(), getPlayStoreIntent(), null)
                                        Timber.d("RateDialog: rating performed!")
                                        // RATE_STATUS records the outcome as an integer: 3 after
                                        // rating, 2 for later (with a timestamp), 1 for never.
                                        PreferenceManager.getDefaultSharedPreferences(ATCApplication.appContext)
                                                .edit().putInt(
                                                        "RATE_STATUS", 3
                                                ).apply()
                                        Analytics.logRateStatus("Performed")
                                        Timber.i("LC: MainFragment - userHasPerformedRating")
                                        userViewModel.markAppRated()
                                    }.setNegativeButton(
                                            R.string.title_rate_never
                                    ) { _, _ ->
                                        // A checked box means the user wants to be asked again later
                                        if (mcb.isChecked) {
                                            // The later timestamp is stored in the same format
                                            // currentDateTime produces, so code reading
                                            // RATE_LATER_TIMESTAMP must parse it that way.
                                            val preferences =
                                                    PreferenceManager.getDefaultSharedPreferences(ATCApplication.appContext)
                                            preferences.edit().putInt("RATE_STATUS", 2).apply()
                                            val timestamp = currentDateTime()
                                            preferences.edit().putString("RATE_LATER_TIMESTAMP", timestamp).apply()
                                            Timber.d("RateDialog: rate later, date set to: %s", timestamp)
                                            Analytics.logRateStatus("Later")
                                        } else {
                                            Timber.d("RateDialog: never rate the app")
                                            PreferenceManager.getDefaultSharedPreferences(ATCApplication.appContext)
                                                    .edit()
                                                    .putInt("RATE_STATUS", 1).apply()
                                            Analytics.logRateStatus("Never")
                                        }
                                    }
                    mat.show()
                }
            }
        }
    }

    /**
     * Receives null when no stored profile exists yet; that case creates and saves a new ATCUser,
     * and any other value reuses usr.atcUser. Both paths end by saving the encrypted mail, showing
     * it, updating last use and calling onUserProfileReady.
     */
    fun normalLaunch(usr: UserViewModel.User?) {
        Timber.i("LC: MainFragment - normalLaunch")
        if (Analytics.enabled) {
            // The !! requires a signed-in Firebase user whenever analytics is enabled; with none,
            // this line throws.
            Analytics.remoteConfig.setUserId(Firebase.auth.currentUser?.uid!!)
            val login = Bundle().apply {
                putString(
                        FirebaseAnalytics.Param.METHOD,
                        Firebase.auth.currentUser?.providerId
                )
            }
            Analytics.firebaseAnalytics.logEvent(
                    FirebaseAnalytics.Event.LOGIN,
                    login
            )
        }
        setHasOptionsMenu(true)

        // The Mobile Ads SDK is only initialized when ads are not disabled app-wide; the per-user
        // DISPLAY_ADS flag below is a separate switch.
        if (!ATCApplication.adsDisabled) {
            MobileAds.initialize(requireContext(), AdsInitListener.instance)
        }
        // New-user defaults come from local preferences: breaks, day care and payments default to
        // off, late registration defaults to on.
        val user: ATCUser = if (usr == null) {
            Timber.d("User does not yet exist")
            val pref = PreferenceManager.getDefaultSharedPreferences(ATCApplication.appContext)
            val showBreaks =
                    pref.getBoolean(
                            getString(R.string.prefkey_enable_breaks), false
                    )
            val showDayCare =
                    pref.getBoolean(
                            getString(R.string.prefkey_enable_daycare), false
                    )
            val showPayments =
                    pref.getBoolean(
                            getString(R.string.prefkey_enable_paid), false
                    )
            val showLate =
                    pref.getBoolean(
                            getString(R.string.prefkey_enable_late), true
                    )
            with(
                    ATCUser(
                    )
            ) {
                mail = (userViewModel.userRepo as FirestoreUserRepo).email.encrypt()
                prefBreakRegistration = showBreaks
                prefChildPickUpRegistration = showDayCare
                prefPaymentMadeRegistration = showPayments
                prefLateRegistration = showLate
                // First and last use start out equal, so the ad grace check further down cannot
                // pass during a brand-new user's first launch.
                this.dateOfFirstUse = currentDateTime()
                this.dateOfLastUse = currentDateTime()
                this.subscriptionActive = false
                // The user is saved before it is returned from the with block, so the rest of
                // normalLaunch works on an already saved record.
                userViewModel.updateUser(this)
                if (Analytics.enabled) {
                    val reg = Bundle().apply {
                        putString(
                                FirebaseAnalytics.Param.METHOD,
                                Firebase.auth.currentUser?.providerId
                        )
                    }
                    Analytics.firebaseAnalytics.logEvent(
                            FirebaseAnalytics.Event.SIGN_UP,
                            reg
                    )
                }
                this
            }
        } else {
            val user: ATCUser = usr.atcUser
            if (user.isVip) {
                if (Analytics.enabled) {
                    Analytics.firebaseAnalytics.setUserProperty("VIP", "true")
                    Analytics.remoteConfig.setCustomKey("VIP", true)
                }
                Timber.d("%s is registered as a VIP user, enabling VIP subscriptions.", usr.mail)
            } else {
                Timber.d("%s is not registered as a VIP user.", usr.mail)
            }
            // With no thumbnail, only the text account label is shown; with one, the label is
            // hidden and the image is loaded.
            if (usr.thumbnailUri == null) {
                Timber.d("User has no photoUrl...")
                onAccountImageKnown(null)
            } else {
                Timber.d("User has a photoUrl: %s", usr.thumbnailUri)
                // The new thumbnail is written to both view models only when the stored user
                // already has a non-null accountImage; a user whose accountImage is null keeps it
                // null.
                fun extracted(usr: UserViewModel.User) {
                    if (user.accountImage != null) {
                        userViewModel.setAccountImage(usr.thumbnailUri.toString())
                        Timber.d("Written new account image")

                        sharedEventViewModel.setAccountImage(usr.thumbnailUri.toString())
                    }
                }
                extracted(usr)
                onAccountImageKnown(usr.thumbnailUri)
            }
            Timber.d("Checking show ads!")
            val prefs = PreferenceManager.getDefaultSharedPreferences(ATCApplication.appContext)
            val displayAds =
                    prefs.getBoolean(
                            "DISPLAY_ADS", false
                    )
            // Once DISPLAY_ADS is true this check is skipped for good. Until then, ads switch on
            // when first use plus the grace days falls strictly before the stored last use.
            // Example: with 14 grace days, a last use on day 15 after first use enables ads, while
            // a last use on day 14 does not.
            if (!displayAds) {
                val firstVisit = user.dateOfFirstUse
                // This is the last-use value from the previous launch, because updateLastUse only
                // runs after this check.
                val lastVisit = user.dateOfLastUse

                val firstDate = parseDateTime(firstVisit)
                val lastDate = parseDateTime(lastVisit)
                // Remote config returns 0 for an unset long, so an unset grace period turns ads on
                // as soon as last use is any later than first use.
                val graceDays = FirebaseRemoteConfig.getInstance().getLong(
                        "grace_period_ads_in_days"
                ).toInt()
                if (firstDate.plusDays(graceDays).isBefore(lastDate)) {
                    Timber.i("Ads will be enabled")
                    prefs.edit()
                            .putBoolean("DISPLAY_ADS", true).apply()
                }
            }
            // The reported value is the one read before the grace check, so in the launch where
            // ads get switched on, analytics still reports false.
            if (Analytics.enabled) {
                Analytics.firebaseAnalytics.setUserProperty("AdsVisible", displayAds.toString())
                Analytics.remoteConfig.setCustomKey("AdsVisible", displayAds)
            }
            user
        }

        // Stores the still-encrypted mail under encM for code outside this fragment.
        PreferenceManager.getDefaultSharedPreferences(ATCApplication.appContext).edit()
                .putString(
                        "encM", user.mail
                ).apply()
        binding.textViewAccount.text = user.mail.decrypt()

        // Update last visit time
        userViewModel.updateLastUse()

        onUserProfileReady()
    }

    private fun onAccountImageKnown(thumbnailUrl: Uri?) {
        Timber.i("LC: MainFragment - onAccountImageKnown")
        // The text label and the profile image are mutually exclusive here: the label is visible
        // only when there is no image URL.
        binding.textViewAccount.visibility = if (thumbnailUrl == null) View.VISIBLE else View.GONE
        if (thumbnailUrl != null) {
            binding.profileImage.visibility = View.VISIBLE
            userViewModel
                    .loadImage(thumbnailUrl, binding.profileImage)
        }
    }

    /**
     * Runs from normalLaunch and again from every onResume after the first successful run, so each
     * step here must tolerate repeating. The version lock is rechecked each time.
     */
    fun onUserProfileReady() {
        Timber.i("LC: MainFragment - onUserProfileReady")

        binding.buttonSelectEvent.setOnClickListener(
                SelectEventClickListener(
                        this
                )
        )
        val lockedVersions = FirebaseRemoteConfig.getInstance().getString("locked_versions")
        // omitEmptyStrings drops blanks, so an empty config value gives an empty list and no
        // version is locked; "1.9.3,,2.0" gives two entries.
        val lockedVersionsString = Splitter.on(",").omitEmptyStrings().splitToList(lockedVersions)

        Timber.d("LOCKED VERSIONS: %s", lockedVersionsString.size)
        val fullBuildName = "1.9.3_1029"
        // Version name without the build number suffix
        val strippedBuildName = fullBuildName.substring(0, fullBuildName.indexOf('_'))
        // Matching is exact on the whole string, so a locked entry "1.9" does not lock "1.9.3".
        if (lockedVersionsString.contains(strippedBuildName)) {
            // The dialog cannot be cancelled, and OK opens the store and finishes the activity, so
            // a locked build cannot get past this screen. navigationHandled stays false on this
            // path.
            val dialog =
                    MaterialAlertDialogBuilder(
                            requireContext()
                    ).setTitle(R.string.title_update_required).setMessage(R.string.message_update_required).setPositiveButton(android.R.string.ok) { _, _ ->
                        startActivity(getPlayStoreIntent())
                        requireActivity().finish()
                    }.setCancelable(false)
            dialog.show()
        } else {
            val currentUser = userViewModel.user
            // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
            currentUser.observe(viewLifecycleOwner, AdminButtonObserver(this))
            if (!navigationHandled) {
                // Both the event and instance extras must be present. With only one of them, the
                // normal main screen is shown instead.
                if (requireActivity().intent.hasExtra(getString(R.string.event_key)) && requireActivity().intent.hasExtra(getString(R.string.instance_key))) {
                    val key = requireActivity().intent.getStringExtra(getString(R.string.event_key))!!
                    val instanceKey =
                            requireActivity().intent.getStringExtra(getString(R.string.instance_key))!!
                    // The event key is set on the shared view model before navigating, so the
                    // registration fragment can read it; only the instance key travels in the
                    // arguments bundle.
                    sharedEventViewModel.setKey(key)
                    findNavController().navigate(
                            R.id.action_mainFragment_to_registerAttendanceFragment,
                            bundleOf("instanceKey" to instanceKey)
                    )
                } else {
                    val main = binding.main
                    main.visibility = View.VISIBLE
                    // The channel setup waits 3 seconds, and the reschedule worker is chained with
                    // then, so it runs only after the channel worker succeeds.
                    val setupChannelRequest = OneTimeWorkRequestBuilder<SetupNotificationChannelWorker>().setInitialDelay(3, TimeUnit.SECONDS).build()
                    val rescheduleRequest = OneTimeWorkRequestBuilder<ReScheduleNotificationsWorker>()
                            .build()
                    WorkManager.getInstance(requireContext()).beginWith(setupChannelRequest).then(rescheduleRequest).enqueue()
                }
            }
            // Set even after navigating away, so returning to this fragment does not repeat the
            // intent navigation.
            navigationHandled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("LC: MainFragment - onCreate ")
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("LC: MainFragment - onDestroy")
    }

    override fun onResume() {
        super.onResume()
        Timber.i("LC: MainFragment - onResume")
        changeStatusBarColor(
                ContextCompat.getColor(
                        requireContext(), R.color.primaryDarkColor
                )
        )
        // Until the first successful profile run, resume does nothing here, because normalLaunch
        // has not yet supplied a user.
        if (navigationHandled) {
            binding.main.visibility = View.VISIBLE
            onUserProfileReady()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("LC: MainFragment - onViewCreated")
        // All menu items are made visible first and the debug entries are hidden afterwards; doing
        // it in the other order would show the debug entries again.
        for (i in 0 until binding.defaultOverviewToolbar.menu.size()) {
            binding.defaultOverviewToolbar.menu.getItem(
                    i
            ).isVisible = true
        }

        // Hide the debug-only menu entries
        with(binding.defaultOverviewToolbar.menu) {
            for (i in 0 until size()) {
                when (getItem(i).itemId) {
                    R.id.delete_user_data -> getItem(
                            i
                    ).isVisible =
                            false

                    R.id.toggle_showcase_in_debug -> getItem(
                            i
                    ).isVisible = false

                    R.id.toggle_ads_one_time -> getItem(i).isVisible = false
                }
            }
        }
        binding.defaultOverviewToolbar.setOnMenuItemClickListener(
                MainMenuItemListener(
                        this
                )
        )

        // MigrationObserver receives every user update while the view exists; it is bound to
        // viewLifecycleOwner like the admin observer.
        val currentUser = userViewModel.user
        currentUser.observe(
                viewLifecycleOwner, MigrationObserver(
                this
        )
        )
        // When shown, the version text is blank during a screenshot session (the
        // SCREENSHOT_SESSION flag in the "testing" preferences) and otherwise shows the build
        // string. When hidden, INVISIBLE keeps its layout space, unlike GONE.
        val showVersionCode = FirebaseRemoteConfig.getInstance().getBoolean("show_versioncode")
        if (showVersionCode) {
            binding.textViewVersion.text =
                    ATCApplication.appContext
                            .getSharedPreferences("testing", Context.MODE_PRIVATE)
                            .getBoolean("SCREENSHOT_SESSION", false)
                                    .takeIf {
                                        it
                                    }?.let {
                                        ""
                                    } ?: "1.9.3_1029"

            binding.textViewVersion.visibility = View.VISIBLE
        } else {
            binding.textViewVersion.visibility = View.INVISIBLE
        }

        binding.buttonSubscription.setOnClickListener(
                SubscriptionClickListener(
                        this
                )
        )
        // The subscription button is enabled and shown unconditionally here, whatever the user's
        // subscription state.
        binding.buttonSubscription.isEnabled = true
        binding.buttonSubscription.visibility = View.VISIBLE
        binding.buttonSubscription.setBackgroundColor(
                ContextCompat.getColor(
                        ATCApplication.appContext, R.color.primaryColor
                )
        )
        // Each grid button contains its own child view with id colorBar, so findViewById is called
        // on the button to reach that button's bar: logo4 for subscription, logo3 for help, logo2
        // for settings and logo1 for event selection.
        val colorBar = binding.buttonSubscription.findViewById<View>(R.id.colorBar)
        colorBar.setBackgroundColor(
                ContextCompat.getColor(
                        ATCApplication.appContext, R.color.logo4
                )
        )

        val colorBar3 = binding.buttonHelp.findViewById<View>(R.id.colorBar)
        colorBar3.setBackgroundColor(
                ContextCompat.getColor(
                        ATCApplication.appContext, R.color.logo3
                )
        )

        val colorBar2 = binding.buttonSettings.findViewById<View>(R.id.colorBar)
        colorBar2.setBackgroundColor(
                ContextCompat.getColor(
                        ATCApplication.appContext, R.color.logo2
                )
        )

        val colorBar1 = binding.buttonSelectEvent.findViewById<View>(R.id.colorBar)
        colorBar1.setBackgroundColor(
                ContextCompat.getColor(
                        ATCApplication.appContext, R.color.logo1
                )
        )

        binding.buttonHelp.setOnClickListener(
                HelpClickListener(
                        this
                )
        )

        binding.buttonSettings.setOnClickListener(
                SettingsClickListener(
                        this
                )
        )
    }

}
