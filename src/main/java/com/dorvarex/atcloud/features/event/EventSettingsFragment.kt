/*
 * Shows an event's settings screen: a toolbar whose menu offers camera and image picking, and a
 * text field for the event note. Three activity result launchers (camera, content picker, and an
 * activity started for a result) pass their results to helper callbacks that receive this
 * fragment. Its data comes from an activity-scoped view model, which is observed once the view
 * exists, and note edits are written back through that view model's repository. Text loaded from
 * storage is marked with a view tag so the watcher can tell it apart from typing.
 */
package com.dorvarex.atcloud.features.event

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.google.android.material.appbar.MaterialToolbar
import com.dorvarex.atcloud.R
import app.databinding.ActionBarFormBinding as FragmentEventSettingsBinding
import app.attendance.query.ImageLoader
import app.event.ui.*
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import javax.inject.Inject
import timber.log.Timber
import app.core.common.utils.setupToolbar
import app.core.common.utils.viewBinding

class EventSettingsFragment :
    EventSettingsBaseFragment(R.layout.fragment_event_settings) {

    /**
     * The lambda calls requireView, so the binding can only be built once the fragment's view
     * exists; using it earlier throws.
     */
    val binding by viewBinding {
        FragmentEventSettingsBinding.bind(requireView())
    }

    /**
     * Scoped to the host activity, so other fragments in that activity share the same instance.
     */
    val vm by activityViewModels<SharedEventViewModel>()

    @Inject
    lateinit var imageRepo: ImageLoader

    /**
     * Registered in property initializers so that registration happens before the fragment is
     * created, as the Activity Result API requires.
     */
    val cameraLauncher =
        registerForActivityResult(
            ActivityResultContracts.TakePicture(),
            EventLogoPickerCallback(this)
        )

    val galleryLauncher =
        registerForActivityResult(
            ActivityResultContracts.GetContent(),
            LogoUploadResultListener(this)
        )

    val cropRequest =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            EventSettingsCropListener(this)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("LC: onCreate()")
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.let { bar ->
            bar.setNavigationOnClickListener(NavigateUpClickListener(this))
            initMenu(bar)
            // hands the toolbar to the shared fragment helper
            setupToolbar(bar)
            initEditText(binding.inputEditText)
        }

        // combines the event and its instances sorted by start time
        vm.getEventSettings().observe(viewLifecycleOwner, EventDetailsObserver(this))
    }

    private fun initMenu(topAppBar: MaterialToolbar) {
        Timber.d("LC: EventSettingsFragment - initMenu()")
        val menu = topAppBar.menu
        // FEATURE_CAMERA_ANY counts front, back and external cameras, and the take-picture item is
        // hidden when the device has none.
        menu.findItem(R.id.take_picture).isVisible =
            requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)

        topAppBar.setOnMenuItemClickListener(EventImageMenuListener(this))
    }

    private fun initEditText(frm: TextView) {
        frm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Text set from the database carries the tag "DB": the tag is cleared and nothing
                // is saved. Typed text is written to the repository.
                if (binding.inputEditText.tag == "DB") {
                    // Only the single change after a load is skipped, so the tag has to be set
                    // again before every programmatic setText.
                    binding.inputEditText.tag = null
                } else {
                    // Each edit writes the whole current text under the key from the view model.
                    vm.modifyEventsRepository
                        .setEventNote(vm.getKey(), s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

}
