/*
 * Lists participants passed in through navigation arguments so the user can check them before an
 * import, with the floating button starting it. onViewCreated sets up a vertical list and gives
 * the button its icon and click listener. It keeps ad visibility in step with BillingViewModel,
 * then fills importAdapter from the arguments and attaches it.
 */
package com.dorvarex.atcloud.features.participants

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.utils.viewBinding
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication
import app.databinding.FragmentDefaultOverviewBinding
import com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel
import app.participants.ui.ConfirmImportFragmentArgs
import app.participants.ui.ImportAdVisibilityObserver
import app.participants.ui.ParticipantsAdapter
import app.participants.ui.SpreadsheetImportConfirmBaseFragment
import app.participants.ui.StartImportClickListener

class SpreadsheetImportConfirmImportFragment : SpreadsheetImportConfirmBaseFragment(R.layout.fragment_default_overview) {

    private val navArgs: ConfirmImportFragmentArgs by navArgs()

    /**
     * Created with the fragment and refilled from the navigation arguments each time the view is
     * created.
     */
    val importAdapter = ParticipantsAdapter()

    private val billingViewModel: BillingViewModel by viewModels()
    val sharedEventViewModel: SharedEventViewModel by activityViewModels()
    val binding: FragmentDefaultOverviewBinding by viewBinding { FragmentDefaultOverviewBinding.bind(requireView()) }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.progressIndicator.visibility = View.VISIBLE

        // Built with the application context rather than the fragment's context.
        binding.recycler.layoutManager = LinearLayoutManager(ATCApplication.appContext, RecyclerView.VERTICAL, false)

        binding.fab.setImageDrawable(ContextCompat.getDrawable(ATCApplication.appContext, R.drawable.selector_in_white_active))
        // A tap on the button starts the import through StartImportClickListener, which is given
        // this fragment.
        binding.fab.setOnClickListener(StartImportClickListener(this))

        // Uses observe rather than a one-shot observer, so every change in ad visibility reaches
        // ImportAdVisibilityObserver while the view exists.
        billingViewModel.shouldShowAds().observe(viewLifecycleOwner, ImportAdVisibilityObserver(this))

        // The whole participant list is replaced with a List made from the argument, so
        // notifyDataSetChanged is used instead of item-level updates.
        importAdapter.participants = navArgs.participants.toList()
        importAdapter.notifyDataSetChanged()

        // The adapter is attached only after its data is set, so the first layout already shows
        // the participants.
        binding.recycler.adapter = importAdapter
        binding.fab.show()

        binding.progressIndicator.visibility = View.GONE
    }

}
