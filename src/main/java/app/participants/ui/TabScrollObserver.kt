/*
 * When the observed app mode changes, shows a tutorial anchored to a view inside the tab layout.
 * This happens only when the mode is 0 and the pager is on its first page. Both views are looked
 * up again from the nav host fragment's view on every change.
 */
package app.participants.ui

import android.view.View
import android.widget.LinearLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment
import androidx.lifecycle.Observer
import app.tutorial.TutorialBase

class TabScrollObserver(
    private val navHostFragment: NavHostFragment,
    private val listener: TutorialBase,
    private val overviewFragment: ParticipantsOverviewFragment
) : Observer<Int> {
    override fun onChanged(appMode: Int?) {
        // If the layout has no pager, the observer returns without doing anything.
        val pager = navHostFragment.requireView().findViewById<ViewPager2>(R.id.pager) ?: return
        val tabLayout = navHostFragment.requireView().findViewById<View>(R.id.tab_layout) as TabLayout
        // A null mode or any page other than 0 does nothing; otherwise, when the tab layout's
        // first child is a LinearLayout, that LinearLayout's second child becomes the anchor.
        if (appMode == 0 && pager.currentItem == 0)
            (tabLayout.getChildAt(0) as? LinearLayout)?.getChildAt(1)
                ?.let { button -> listener.showTutorial(overviewFragment.requireActivity(), button) }
    }
}
