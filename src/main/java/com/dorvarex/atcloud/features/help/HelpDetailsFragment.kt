/*
 * Shows the FAQ of one help section, chosen by the index navigation argument, as an expandable
 * list. onViewCreated looks up the section and builds two parallel lists from its question ids.
 * One list has a group row holding each question's text, and the other has a child list holding
 * that question's answer, both read from string resources by name. These lists go to
 * HelpExpandableListAdapter, with the QUESTION key bound to android.R.id.text1. The toolbar is
 * then hidden in landscape, or in portrait is titled with the section name and wired to navigate
 * up.
 */
package com.dorvarex.atcloud.features.help

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.help.HelpDetailsFragmentArgs
import app.help.HelpDetailsNavigateUpListener
import app.help.HelpExpandableListAdapter
import app.help.HelpSections
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.application.ATCApplication

class HelpDetailsFragment : Fragment() {
    /**
     * Filled from the fragment's arguments bundle, where HelpSectionsFragment puts the int under
     * "index" whether it navigates here or adds this fragment directly.
     */
    val args by navArgs<HelpDetailsFragmentArgs>()

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_help_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listView: ExpandableListView = view.findViewById(R.id.listView)

        val sectionIndex: Int = args.index
        // An index outside the list returned by createSections throws here.
        val section = HelpSections.createSections()[sectionIndex]
        val questions = section.mRelatedFaqQuestions

        val groupDataList: ArrayList<HashMap<String, String>> = ArrayList(questions.size)
        for (questionId in questions) {
            val curGroupMap: MutableMap<String, String> = HashMap(1)
            groupDataList.add(curGroupMap as HashMap<String, String>)
            // Resource names are built from the id, so id 3 looks up the string FAQ_Q3; with no
            // such resource getIdentifier returns 0 and getText then throws.
            val index = ATCApplication.appContext.resources.getIdentifier("FAQ_Q$questionId", "string", ATCApplication.appContext.packageName)
            curGroupMap["QUESTION"] = ATCApplication.appContext.getText(index).toString()
        }
        val groupFrom = arrayOf("QUESTION")
        val groupTo = intArrayOf(android.R.id.text1)
        val childDataList = ArrayList<ArrayList<HashMap<String, String>>>()
        // Runs in the same order as the group loop, so child list i holds the single answer map of
        // question i.
        for (questionId in questions) {
            val children = ArrayList<HashMap<String, String>>(questions.size)
            val curChildMap: MutableMap<String, String> = HashMap(1)
            children.add(curChildMap as HashMap<String, String>)
            val index = ATCApplication.appContext.resources.getIdentifier("FAQ_A$questionId", "string", ATCApplication.appContext.packageName)
            curChildMap["ANSWER"] = ATCApplication.appContext.getText(index).toString()
            childDataList.add(children)
        }
        listView.setAdapter(HelpExpandableListAdapter(groupDataList, groupFrom, groupTo, childDataList))
        if (getResources().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val toolbar = view.findViewById<Toolbar>(R.id.contextToolbar)
            toolbar.visibility = (View.GONE)
        } else {
            val toolbar = view.findViewById<Toolbar>(R.id.contextToolbar)
            toolbar.visibility = View.VISIBLE
            toolbar.title = HelpSections.createSections()[args.index].title
            toolbar.setNavigationOnClickListener(HelpDetailsNavigateUpListener(this))
        }

    }
}
