/*
 * Hosts an event's tabbed screen under a toolbar that shows the event's name, colour and image.
 * The user and shared event view models are scoped to the activity, while the events and tabs view
 * models belong to this fragment. A shared element transition is set up in onCreate and postponed
 * in onViewCreated, with the root layout named after the event key. Admin level and event data
 * reach the UI through observer classes that receive this fragment.
 */
package com.dorvarex.atcloud.features.event

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import com.dorvarex.atcloud.R
import app.databinding.MainTabsBinding2 as FragmentEventTabsMainBinding
import com.dorvarex.atcloud.livedata.viewmodels.EventsViewModel
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import com.dorvarex.atcloud.livedata.viewmodels.UserViewModel
import app.navigation.listeners.ShowcaseTexts
import app.event.ui.*
import timber.log.Timber
import app.core.common.utils.observeOnce
import app.core.common.utils.viewBinding

class EventTabsMainFragment :
    EventTabsMainBaseFragment(R.layout.fragment_event_tabs_main) {

    val binding by viewBinding {
        FragmentEventTabsMainBinding.bind(requireView())
    }

    val userViewModel by activityViewModels<UserViewModel>()

    val sharedEventViewModel by activityViewModels<SharedEventViewModel>()

    val eventsViewModel by viewModels<EventsViewModel>(
        ownerProducer = { this },
        factoryProducer = null
    )

    val tabsViewModel by viewModels<EventTabsMainFragmentViewModel>(
        ownerProducer = { this },
        factoryProducer = null
    )

    private val navArgs: EventTabsMainFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("LC: EventTabsMainFragment - onCreate")
        sharedElementEnterTransition = ShowcaseTexts.stateHolder

        // The flag lives in the fragment-scoped view model, so the navigation argument is copied
        // only on the first onCreate. After recreation, the stored value is kept.
        if (!tabsViewModel.argsLoaded) {
            tabsViewModel.sharedElementPending = navArgs.directToInstances
            tabsViewModel.argsLoaded = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("LC: EventTabsMainFragment - onViewCreated")

        // Shared element transitions match views by transition name, so the root layout takes the
        // event key as its name.
        binding.rootLayout.transitionName = sharedEventViewModel.getKey()
        initEventTab()

        // The enter transition waits until startPostponedEnterTransition is called.
        postponeEnterTransition()

        // The admin level is watched for the view's whole lifetime to build the menu, and it is
        // also passed to observeOnce for a second observer.
        sharedEventViewModel.adminLevel.observe(viewLifecycleOwner, InitMenuObserver(this))
        observeOnce(sharedEventViewModel.adminLevel, viewLifecycleOwner,
            AdminLevelObserver(this))
    }

    fun initEventTab() {
        Timber.d("LC: EventTabsMainFragment - initEventTab()")
        binding.toolbar.visibility = View.VISIBLE
        // observes through the shared lifecycle helper
        observeOnce(
            sharedEventViewModel.eventColor,
            viewLifecycleOwner,
            EventColorObserver(this)
        )

        sharedEventViewModel.eventName.observe(
            viewLifecycleOwner,
            EventTitleObserver(this)
        )

        sharedEventViewModel.setUpImage(binding.toolbar)
        binding.toolbar.apply {
            // setupWithNavController installs its own navigation icon and click listener, so the
            // next two lines must come after it to replace them.
            NavigationUI.setupWithNavController(this, NavHostFragment.findNavController(this@EventTabsMainFragment))
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener(BackClickListener(this@EventTabsMainFragment))
        }
    }
}
