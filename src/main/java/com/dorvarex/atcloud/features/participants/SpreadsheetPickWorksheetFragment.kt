/*
 * Lists the worksheets of the xlsx file passed in the navigation arguments and converts the one
 * the user taps. onViewCreated wires the adapter, starts observing ad visibility and shows the
 * progress indicator. onStart then asks the view model for the worksheet list and hands a single
 * emission to WorksheetListObserver. A tap resolves the sheet at that adapter position and passes
 * it to parseWorksheet, which observes one conversion result through PickWorksheetObserver.
 * sheetsAdapter must be assigned in onViewCreated before any of this runs.
 */
package com.dorvarex.atcloud.features.participants

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.participants.ui.FileNameViewHolder
import app.participants.ui.HolderClickListener
import app.participants.ui.PickWorksheetFragmentArgs
import app.participants.ui.PickWorksheetObserver
import app.participants.ui.SpreadsheetPickWorksheetBaseFragment
import app.participants.ui.WorksheetAdVisibilityObserver
import app.participants.ui.WorksheetListObserver
import app.core.common.utils.observeOnce
import app.core.common.utils.viewBinding
import com.dorvarex.atcloud.R
import app.databinding.FragmentDefaultOverviewBinding
import com.dorvarex.atcloud.livedata.viewmodels.BillingViewModel
import org.apache.poi.xssf.usermodel.XSSFSheet
import timber.log.Timber

/** This fragment shows the list of worksheets available in a spreadsheet. */
class SpreadsheetPickWorksheetFragment :
    SpreadsheetPickWorksheetBaseFragment(R.layout.fragment_default_overview) {

    private val billingViewModel by viewModels<BillingViewModel>()
    private val worksheetViewModel by viewModels<SpreadsheetPickWorksheetFragmentViewModel>()
    /**
     * Bound lazily from requireView(), so it is only usable once the view exists.
     */
    val binding by viewBinding { FragmentDefaultOverviewBinding.bind(requireView()) }
    private val args: PickWorksheetFragmentArgs by navArgs()
    /**
     * Reading this before onViewCreated throws, and the click lambda and observers depend on it.
     */
    lateinit var sheetsAdapter: SheetsAdapter

    /**
     * Position indexes the adapter's current sheets list; the third int is ignored.
     */
    private val worksheetClickListener: (View, Int, Int) -> Unit = { _, position, _ ->
        parseWorksheet(sheetsAdapter.sheets[position])
    }

    class SheetsAdapter(
        private val itemClickListener: (View, Int, Int) -> Unit
    ) : RecyclerView.Adapter<FileNameViewHolder>() {

        /**
         * Assigning a new list does not notify the RecyclerView by itself.
         */
        var sheets: List<XSSFSheet> = emptyList()

        override fun getItemCount(): Int = sheets.size

        override fun onBindViewHolder(holder: FileNameViewHolder, position: Int) {
            holder.fileNameView.text = sheets[position].sheetName
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FileNameViewHolder {
            // Inflated without attaching so the RecyclerView can attach it; the click listener is
            // set once per created view, not on every bind.
            return LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_spreadsheet_worksheet, viewGroup, false)
                .let { view ->
                    FileNameViewHolder(view).also {
                        view.setOnClickListener(HolderClickListener(itemClickListener, it))
                    }
                }
        }
    }

    fun parseWorksheet(sheet: XSSFSheet) {
        Timber.i("parseParticipantsListAndStartConfirmation")
        // Each call builds a new conversion flow, and observeOnce takes a single result tied to
        // the view lifecycle.
        observeOnce(worksheetViewModel.convertWorksheet(sheet), viewLifecycleOwner, PickWorksheetObserver(this))
    }

    override fun onStart() {
        super.onStart()
        Timber.i("onStart")
        // onStart runs whenever the fragment becomes visible again, and worksheetsState builds a
        // new flow each time, so the file is read again on every start.
        observeOnce(
            worksheetViewModel.worksheetsState(args.xlsxFile),
            viewLifecycleOwner,
            WorksheetListObserver(this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.i("onViewCreated")
        binding.recycler.layoutManager = LinearLayoutManager(requireContext())
        sheetsAdapter = SheetsAdapter(worksheetClickListener)
        binding.recycler.adapter = sheetsAdapter
        // Observed for the whole view lifecycle, unlike the one-shot observers.
        billingViewModel.shouldShowAds().observe(viewLifecycleOwner, WorksheetAdVisibilityObserver(this))
        // Shown before onStart requests the worksheet list.
        binding.progressIndicator.visibility = View.VISIBLE
    }
}
