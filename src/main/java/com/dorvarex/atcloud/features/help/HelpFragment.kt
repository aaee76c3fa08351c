/*
 * Hosts the help screen: it inflates its layout, sets the context status bar color and wires the
 * toolbar's navigation button to HelpNavigateUpListener.
 */
package com.dorvarex.atcloud.features.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.help.HelpNavigateUpListener
import app.core.common.utils.setContextStatusBarColor
import com.dorvarex.atcloud.R

class HelpFragment : Fragment() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Each creation of this fragment sets the UsedHelp user property, but only while analytics
        // is enabled.
        if (Analytics.enabled) {
            Analytics.firebaseAnalytics.setUserProperty("UsedHelp", "true")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_help, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setContextStatusBarColor()
        // requireView returns the same view passed in, since onCreateView has already returned it.
        val toolbar = requireView().findViewById<Toolbar>(R.id.contextToolbar)
        toolbar.setNavigationOnClickListener(HelpNavigateUpListener(this))
    }
}
