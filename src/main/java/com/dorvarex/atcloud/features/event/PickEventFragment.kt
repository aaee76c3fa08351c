/*
 * Lists the events from EventsViewModel in a vertical RecyclerView. When the view is created, a
 * PickEventAdapter is built with the key read from the activity-scoped SharedEventViewModel. The
 * events LiveData is then observed through a PickEventObserver tied to the view lifecycle, and the
 * same adapter is attached to the recycler.
 */
package com.dorvarex.atcloud.features.event

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.ui.PickEventFragmentArgs
import app.event.ui.PickEventHiltFragment
import app.event.ui.PickEventObserver
import app.export.ui.EventPickerAdapter
import app.core.common.utils.viewBinding
import com.dorvarex.atcloud.R
import app.databinding.FragmentDefaultOverviewBinding
import com.dorvarex.atcloud.livedata.viewmodels.EventsViewModel
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PickEventFragment : PickEventHiltFragment(R.layout.fragment_default_overview) {
    private val eventsViewModel: EventsViewModel by viewModels()
    /**
     * Scoped to the activity, so the key read from it is shared with other fragments of that
     * activity.
     */
    val sharedEventViewModel: SharedEventViewModel by activityViewModels()
    val stateViewModel: PickEventFragmentArgs by navArgs()
    /**
     * Binds lazily through requireView(), so it can only be read once the view exists, as in
     * onViewCreated.
     */
    private val binding: FragmentDefaultOverviewBinding by viewBinding {
        FragmentDefaultOverviewBinding.bind(requireView())
    }

    class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var textView: TextView
    }

    class PickEventAdapter(@JvmField val pickEventFragment: PickEventFragment, key: String) : EventPickerAdapter(key)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recycler.layoutManager = LinearLayoutManager(activity)
        val adapter = PickEventAdapter(this, sharedEventViewModel.getKey())
        /**
         * Observing with viewLifecycleOwner stops updates once the view is destroyed.
         */
        eventsViewModel.events.observe(viewLifecycleOwner, PickEventObserver(this, adapter))
        binding.recycler.adapter = adapter
    }
}
