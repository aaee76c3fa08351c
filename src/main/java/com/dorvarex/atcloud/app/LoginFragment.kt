/*
 * Runs the start screen: it fills in logos, name and version text, then offers get-started and
 * sign-in buttons whose listeners receive this fragment. The view model is scoped to the activity,
 * and its user data is observed with the view lifecycle, so the observer stops when the view is
 * destroyed. Back presses finish the whole activity instead of popping the back stack.
 */
package com.dorvarex.atcloud.app

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.navigation.listeners.HiltFragmentBase
import app.navigation.listeners.LoginStateObserver
import app.navigation.listeners.SignInClickListener
import app.navigation.listeners.SignInResultListener
import app.navigation.listeners.TutorialClickListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dorvarex.atcloud.R
import app.databinding.OnboardingBaseBinding as FragmentLoginBinding
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel
import com.dorvarex.common.exceptions.CannotHappenException
import timber.log.Timber
import app.core.common.utils.openUrlOnClick
import app.core.common.utils.viewBinding

class LoginFragment : HiltFragmentBase(R.layout.fragment_login) {
    // Binding delegate, bound lazily from the fragment's view
    val binding by viewBinding { FragmentLoginBinding.bind(requireView()) }
    val viewModel: UserViewModel by activityViewModels()

    /**
     * Created as a field because result callers must be registered before the fragment is started;
     * registering later throws. Results go to SignInResultListener.
     */
    val signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SignInResultListener(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.i("LC: LoginFragment - onCreate")
        // The callback is tied to this fragment's lifecycle, so it is active only while the
        // fragment is at least started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.i("LC: LoginFragment - onDestroy")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("LC: LoginFragment - onViewCreated")

        // The link target is read from remote config each time the view is created, so it reflects
        // whichever values were last activated.
        openUrlOnClick(binding.companyLogo, FirebaseRemoteConfig.getInstance().getString("peterman_apps_link"))
        binding.appLogo.setImageDrawable(
            resources.getDrawable(R.drawable.ic_attendance, null) ?: throw CannotHappenException())
        binding.appName.text = getString(R.string.app_name)
        binding.appVersionText.text = "1.9.3_1029"
        viewModel.user.observe(viewLifecycleOwner, LoginStateObserver(this))
        binding.getStartedButton.setOnClickListener(TutorialClickListener(this))
        binding.existingAccountButton.setOnClickListener(SignInClickListener(this))
        showUi()
    }

    /**
     * The progress indicator is made invisible rather than gone, so it keeps its layout space
     * while the buttons appear.
     */
    fun showUi() {
        Timber.d("showUI()")
        binding.progressIndicator.isInvisible = true
        binding.getStartedButton.isVisible = true
        binding.existingAccountButton.isVisible = true
    }
}
