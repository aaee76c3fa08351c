/*
 * Hosts a metrics chart chosen at navigation time. onCreate builds the renderer from the class
 * name in the navigation args and stores it in the view model. onCreateView puts the renderer's
 * view into the shared overview layout. onViewCreated then wires two observers: one on the shared
 * event-details stream and one that forwards each AttendanceTable in the view model's tableData to
 * the renderer's bindViewHolder. The renderer must exist before the view is built, and it is told
 * to release when the view goes away.
 */
package com.dorvarex.atcloud.features.metrics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import app.analytics.Analytics
import app.attendance.query.ImageLoader
import app.databinding.FragmentDefaultOverviewBinding
import app.metrics.HiltMetricsFragment
import app.metrics.MetricsFragmentArgs
import app.metrics.MetricsNavigateUpListener
import app.metrics.MetricsResultObserver
import app.core.common.utils.setupToolbar
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import timber.log.Timber

class MetricsFragment() : HiltMetricsFragment() {

    lateinit var repository: ImageLoader

    val viewModel: MetricsFragmentViewModel by viewModels()
    val sharedViewModel: SharedEventViewModel by activityViewModels()

    val args: MetricsFragmentArgs by navArgs()

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Each call replaces the view model's metricsData, so the renderer is rebuilt whenever the
     * fragment is recreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.d("in OnCreate")
        // The named class must have a public no-arg constructor and must extend MetricsDataImpl.
        // Otherwise the reflection call or the cast throws and creation fails.
        val dataClass = Class.forName(args.className)
        viewModel.metricsData = dataClass.newInstance() as MetricsDataImpl
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val metricsData = viewModel.metricsData
        // The binding is inflated with no parent and without attaching, and the root is returned
        // for the fragment manager to attach.
        val binding =
            DataBindingUtil.inflate<FragmentDefaultOverviewBinding>(
                inflater,
                R.layout.fragment_default_overview,
                null,
                false
            )
        val mainLayout =
            binding.coordinatorLayout
        // The container is asserted non-null, so this fragment must be placed in a parent view.
        val metricsView = metricsData.createView(inflater, container!!)
        mainLayout.addView(metricsView)
        binding.fab.hide()
        binding.adView.visibility = View.GONE
        binding.toolbar.title = metricsData.title
        binding.appBarLayout.visibility = View.VISIBLE
        val view = binding.root
        val toolbar = view.findViewById<View>(R.id.default_overview_toolbar) as Toolbar
        this.setupToolbar(toolbar)
        toolbar.setNavigationOnClickListener(MetricsNavigateUpListener(this))
        return view
    }

    /**
     * The renderer is released before the superclass tears down the view, while the views it
     * created still exist.
     */
    override fun onDestroyView() {
        viewModel.metricsData.release()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The user property is only set when analytics is enabled.
        if (Analytics.enabled) {
            Analytics.firebaseAnalytics.setUserProperty("UsedMetrics", "true")
        }
        Timber.d("Setting viewmodel")
        sharedViewModel.readEventsRepository
            .observeEventDetails(sharedViewModel.getKey())
            .asLiveData()
            .observe(
                viewLifecycleOwner, MetricsResultObserver(this)
            )
        // The observer is bound to the view lifecycle, so table updates reach the renderer only
        // while its view exists.
        viewModel.tableData.observe(viewLifecycleOwner) { viewModel.metricsData.bindViewHolder(it) }
        Timber.d("After Setting viewmodel")
    }
}
