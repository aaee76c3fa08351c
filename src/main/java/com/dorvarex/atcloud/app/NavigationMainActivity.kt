/*
 * Hosts the navigation graph and ties the billing repository's connections to the activity's
 * lifetime: they start in onCreate and end in onDestroy before the superclass tears down. Up
 * navigation is passed to the nav host's controller.
 */
package com.dorvarex.atcloud.app

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import app.attendance.query.ImageLoader
import app.billing.BillingRepository
import app.navigation.listeners.HiltActivityBase
import com.dorvarex.atcloud.R
import javax.inject.Inject
import timber.log.Timber

class NavigationMainActivity : HiltActivityBase() {

    @Inject lateinit var billingRepository: BillingRepository
    @Inject lateinit var dataSource: ImageLoader

    override fun onCreate(savedInstanceState: Bundle?) {
        // Transitions start before the leaving screen stops, while its list still shows the shared card.
        FragmentManager.enableNewStateManager(false)
        // The theme has to be set before super.onCreate and setContentView so the inflated views
        // pick it up.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        Timber.i("LC: NavigationMainActivity - onCreate")
        setContentView(R.layout.activity_navigation_main)
        billingRepository.startDataSourceConnections()
    }

    override fun onDestroy() {
        Timber.i("LC: NavigationMainActivity - onDestroy")
        billingRepository.endDataSourceConnections()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Timber.i("LC: NavigationMainActivity - onPause")
    }

    override fun onStart() {
        Timber.i("LC: NavigationMainActivity - onStart")
        super.onStart()
    }

    /**
     * Returns the controller's result, which is false when there is no destination to go up to.
     */
    override fun onSupportNavigateUp() = findNavController(R.id.nav_host_fragment).navigateUp()
}
