/*
 * Builds a fixed legend of app icons and their meanings as a ListView created in code.
 * onCreateView fills one map per row with a drawable resource id and a label, binds the maps
 * through NonSelectableAdapter using one row layout, and returns the ListView as the fragment's
 * root. onDestroyView detaches the adapter again. The adapter reports every row as disabled, so
 * the list only displays.
 */
package com.dorvarex.atcloud.features.help

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.SimpleAdapter
import androidx.fragment.app.Fragment
import com.google.common.collect.ImmutableMap
import com.dorvarex.atcloud.R

class HelpIconsExplainedFragment : Fragment() {
    /**
     * Kept as a field so onDestroyView can clear the adapter of the view built here; it is null
     * until onCreateView first creates a list.
     */
    var listView: ListView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (container == null) {
            // No containing frame, so there is no view hierarchy to create.
            return null;
        }

        listView = ListView(requireContext())
        // Row order here is display order, and every map uses the keys icon and name that the
        // adapter's from array reads.
        val data = ArrayList<Map<String, Any>>()
        data.add(ImmutableMap.builder<String, Any>().put("icon", R.drawable.ic_instance_bl).put("name", getString(R.string.instance)).build())
        data.add(ImmutableMap.builder<String, Any>().put("icon", R.drawable.ic_event_black).put("name", getString(R.string.title_events)).build())
        data.add(ImmutableMap.builder<String, Any>().put("icon", R.drawable.ic_participant).put("name", getString(R.string.title_participant)).build())
        // Attendance rows join a shared title with a short state label, giving text of the form
        // title, colon, short label.
        data.add(ImmutableMap.builder<String, Any>().put("icon", R.drawable.selector_in).put("name", getString(R.string.title_attendance_status) + ": " + getString(R.string.short_in)).build())
        data.add(ImmutableMap.builder<String, Any>().put("icon", R.drawable.selector_out).put("name", getString(R.string.title_attendance_status) + ": " + getString(R.string.short_out)).build())
        data.add(ImmutableMap.builder<String, Any>().put("icon", R.drawable.selector_sick).put("name", getString(R.string.title_attendance_status) + ": " + getString(R.string.short_sick)).build())
        data.add(ImmutableMap.builder<String, Any>().put("icon", R.drawable.selector_excused).put("name", getString(R.string.title_attendance_status) + ": " + getString(R.string.short_reported)).build())
        data.add(ImmutableMap.builder<String, Any>().put("icon", R.drawable.selector_unknown).put("name", getString(R.string.title_attendance_status) + ": " + getString(R.string.short_unknown)).build())
        data.add(ImmutableMap.builder<String, Any>().put("icon", R.drawable.ic_pause).put("name", getString(R.string.title_break_registration)).build())
        data.add(ImmutableMap.builder<String, Any>().put("icon", R.drawable.ic_late).put("name", getString(R.string.title_is_late_registration)).build())
        data.add(ImmutableMap.builder<String, Any>().put("icon", R.drawable.ic_paid).put("name", getString(R.string.title_payment_registration)).build())
        data.add(ImmutableMap.builder<String, Any>().put("icon", R.drawable.ic_childpickup).put("name", getString(R.string.title_daycare_registration_pref)).build())

        // from and to pair up by position, so icon goes to R.id.icon and name to R.id.text;
        // SimpleAdapter shows an Int bound to an ImageView as a drawable resource.
        listView?.adapter = NonSelectableAdapter(
            requireContext(),
            data,
            arrayOf("icon", "name"),
            R.id.icon,
            R.id.text
        )
        return listView
    }

    override fun onDestroyView() {
        // Detaches the adapter from the ListView whose view is being destroyed; the field itself
        // still points at that ListView.
        listView?.adapter = null
        super.onDestroyView()
    }

    /**
     * Disables selection for all items.
     */
    class NonSelectableAdapter(
        context: Context,
        data: List<Map<String, *>>,
        from: Array<String>,
        vararg to: Int
    ) : SimpleAdapter(context, data, R.layout.fragment_help_icons_explained, from, to) {
        /**
         * With false for each position, ListView treats every row as neither clickable nor
         * selectable.
         */
        override fun isEnabled(position: Int): Boolean {
            return false
        }
    }
}
