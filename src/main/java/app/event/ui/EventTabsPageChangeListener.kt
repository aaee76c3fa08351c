package app.event.ui

import androidx.viewpager2.widget.ViewPager2
import com.dorvarex.atcloud.features.event.EventTabsMainFragment
import timber.log.Timber

/**
 * Records every page selection, by swipe or by code, in tabsViewModel.lastTabPosition.
 */
class EventTabsPageChangeListener internal constructor(private val fragment: EventTabsMainFragment) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        Timber.d("TABS: Register page change to: %s", position)
        fragment.tabsViewModel.lastTabPosition = position
    }
}
