/*
 * Lets the user choose which events to restore from the backup archive at the argument fileUri.
 * onViewCreated registers progress and entry observers on the view model, then builds a grid of
 * events backed by EventAdapter. Next it starts the archive load with executeAsyncTask, passing a
 * progress reset, a loader and a result handler built over the view model. The import button stays
 * hidden until at least one event is selected. The options menu selects or clears every event.
 */
package com.dorvarex.atcloud.features.restorebackup

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.restore.parse.BackupArchiveLoader
import app.restore.parse.BackupListObserver
import app.restore.parse.BaseHiltParseFragment
import app.restore.parse.ContinueClickListener
import app.restore.parse.EventAdapter
import app.restore.parse.EventsResultHandler
import app.restore.parse.ParseAndSelectEventsFragmentArgs
import app.restore.parse.ProgressObserver
import app.restore.parse.ResetProgressLambda
import app.core.common.utils.executeAsyncTask
import app.core.common.utils.gridSpanCount
import app.core.common.utils.viewBinding
import com.dorvarex.atcloud.R
import app.databinding.FragmentDefaultOverviewBinding
import com.dorvarex.common.exceptions.CannotHappenException
import timber.log.Timber

class ParseAndSelectEventsFragment :
    BaseHiltParseFragment(R.layout.fragment_default_overview) {

    val binding by viewBinding { FragmentDefaultOverviewBinding.bind(requireView()) }
    private val viewModel by viewModels<ParseAndSelectEventsFragmentViewModel>()
    private val args: ParseAndSelectEventsFragmentArgs by navArgs()
    lateinit var mAdapter: EventAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the menu callbacks below are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.fragment_restore, menu)
    }

    /**
     * Any item id without a branch here throws CannotHappenException, so every new entry in
     * fragment_restore needs a branch.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.select_all -> {
                mAdapter.selectAll(true)
                true
            }

            R.id.de_select_all -> {
                mAdapter.selectAll(false)
                true
            }

            // The toolbar up arrow behaves like the back button.
            android.R.id.home -> {
                requireActivity().onBackPressed()
                true
            }

            else ->
                throw CannotHappenException()
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered before the load starts so its progress and results reach these observers.
        viewModel.progressState.observe(viewLifecycleOwner, ProgressObserver(this))
        viewModel.entriesState.observe(viewLifecycleOwner, BackupListObserver(this))

        // Starts empty until the loaded events arrive.
        mAdapter = EventAdapter(ArrayList())

        // onChanged fires only for whole-data notifications such as notifyDataSetChanged, not for
        // item-range notifications.
        mAdapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                Timber.d("Data has changed!")
                // For example, 0 of 5 events selected hides the button and 1 of 5 shows it.
                val anySelected = mAdapter.events!!.any { it.selected }
                if (anySelected)
                    binding.fab.show()
                else
                    binding.fab.hide()
            }
        })
        val context = requireContext()
        val spanCount = gridSpanCount(requireActivity(), 700)
        val layoutManager = GridLayoutManager(context, spanCount)

        binding.recycler.setHasFixedSize(true)
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = mAdapter

        // This screen never shows the ad view.
        binding.adView.visibility = View.GONE

        with(binding.fab) {
            setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_import))
            // Hidden at first because no event is selected yet.
            hide()
            setOnClickListener(ContinueClickListener(this@ParseAndSelectEventsFragment))
        }
        with(viewModel) {
            // Runs in viewModelScope, so it is cancelled when the view model is cleared; since
            // onViewCreated runs on every view recreation, the archive is loaded again each time.
            executeAsyncTask(
                viewModelScope,
                ResetProgressLambda(this),
                BackupArchiveLoader(this, args.fileUri),
                EventsResultHandler(this)
            )
        }
    }
}
