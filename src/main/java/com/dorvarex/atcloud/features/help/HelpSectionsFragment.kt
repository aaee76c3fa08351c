package com.dorvarex.atcloud.features.help

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.annotation.Keep
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.ListFragment
import androidx.navigation.fragment.NavHostFragment
import app.help.HelpSections.HelpSection
import app.help.HelpSections
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.features.tutorial.AppTutorial

@Keep
class HelpSectionsFragment : ListFragment() {
    private var mDualPane = false
    private var mCurCheckPosition = 0

    /**
     * Helper function to show the details of a selected item, either by
     * displaying a fragment in-place in the current UI, or navigating to it.
     */
    private fun showDetails(index: Int) {
        // Stored before branching so the choice is saved in onSaveInstanceState in either mode.
        mCurCheckPosition = index
        if (mDualPane && activity != null) {
            // We can display everything in-place with fragments, so update
            // the list to highlight the selected item and show the data.
            listView.setItemChecked(index, true)

            // Check what fragment is currently shown, replace if needed.
            var details: HelpDetailsFragment? =
                parentFragmentManager.findFragmentById(R.id.details) as? HelpDetailsFragment
            // Skips the replace when the same section is already shown. The icons and tutorial
            // entries are not HelpDetailsFragment, so clicking them again repeats their action.
            if (details == null || details.args.index != index) {
                // Make new fragment to show this selection.
                if (index == 5) {
                    // open Icons Explained section
                    parentFragmentManager.beginTransaction()
                        .replace(R.id.details, HelpIconsExplainedFragment())
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commit()
                } else if (index == 6) {
                    // replay Tutorial
                    startActivity(AppTutorial.newIntent(1))
                }else {
                    details = HelpDetailsFragment().apply {
                        arguments = Bundle().apply {
                            // "index" is the key that args.index reads in HelpDetailsFragment; the
                            // single-pane branch uses the same key.
                            putInt("index", index)
                        }
                    }
                    parentFragmentManager.beginTransaction()
                        .replace(R.id.details, details)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .commit()
                }
            }
        } else {
            // Otherwise navigate to the selected section.
            if (index == 5) {
                // open Icons Explained section
                val navController = NavHostFragment.findNavController(this@HelpSectionsFragment)
                // The icons screen takes no arguments.
                navController.navigate(R.id.action_helpFragment_to_iconsExplainedHelpFragment, Bundle())
            } else if (index == 6) {
                // replay Tutorial
                startActivity(AppTutorial.newIntent(1))
            } else {
                val navController = NavHostFragment.findNavController(this@HelpSectionsFragment)
                val bundle = Bundle()
                bundle.putInt("index", index)
                navController.navigate(R.id.action_helpFragment_to_detailsFragment, bundle)
            }
        }
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        showDetails(position)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onViewCreated under the same key.
        outState.putInt("curChoice", mCurCheckPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter = ArrayAdapter<HelpSection>(
            requireActivity(), android.R.layout.simple_list_item_activated_1,
            HelpSections.createSections()
        )
        val detailsFrame: View? = requireActivity().findViewById(R.id.details)
        // Dual pane only when the activity layout has a visible details frame; decided again each
        // time the view is created.
        mDualPane = detailsFrame != null && detailsFrame.visibility == View.VISIBLE
        if (savedInstanceState != null) {
            // Restore last state for checked position.
            mCurCheckPosition = savedInstanceState.getInt("curChoice", 0)
        }
        if (mDualPane) {
            // In dual-pane mode, the list view highlights the selected item.
            listView.choiceMode = ListView.CHOICE_MODE_SINGLE
            // Make sure our UI is in the correct state.
            showDetails(mCurCheckPosition)
        }
    }

    companion object {
        private const val CUR_CHOICE = "curChoice"
    }
}
