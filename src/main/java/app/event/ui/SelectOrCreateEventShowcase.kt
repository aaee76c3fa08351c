/*
 * Prepares a tutorial for the event list screen. prepareTutorial increments the IdlingHelper
 * counter and then observes the events LiveData a single time under the fragment's view lifecycle.
 * The emitted list goes to an EventListSizeObserver that also receives this tutorial and the
 * fragment.
 */
package app.event.ui

import app.core.common.utils.observeOnce
import com.dorvarex.atcloud.R
import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment
import app.tutorial.TutorialBase
import app.util.idling.IdlingHelper

class SelectOrCreateEventShowcase(
    private val fragment: SelectOrCreateEventFragment
) : TutorialBase() {
    override fun prepareTutorial() {
        IdlingHelper.increment()
        // observe the events with the view lifecycle
        observeOnce(
            fragment.eventsViewModel
                .events,
            fragment.viewLifecycleOwner,
            EventListSizeObserver(
                this,
                fragment
            )
        )
    }

    override val promptResId: Int get() {
        return 5
    }

    override val titleResId: Int get() {
        return R.string.showcase_click_event_card
    }
}
