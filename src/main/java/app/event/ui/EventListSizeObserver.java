/*
 * Shows the event list tutorial when an emitted list holds exactly one event, anchored on the
 * recycler's first child view. Each emission also decrements the idling counter, so registering
 * this observer must be paired with an increment made beforehand.
 */
package app.event.ui;

import androidx.lifecycle.Observer;

import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment;

import java.util.List;

import app.util.idling.IdlingHelper;
import app.tutorial.TutorialBase;

import kotlin.jvm.internal.Intrinsics;

public final class EventListSizeObserver implements Observer {
    public final SelectOrCreateEventShowcase tooltipHelper;
    public final SelectOrCreateEventFragment fragment;

    public EventListSizeObserver(SelectOrCreateEventShowcase eventTooltipPopup, SelectOrCreateEventFragment fragment) {
        this.tooltipHelper = eventTooltipPopup;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        TutorialBase this_ = this.tooltipHelper;
        SelectOrCreateEventFragment fragment_ = this.fragment;
        List list = (List) o;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Intrinsics.checkNotNullParameter(fragment_, "this$1");
        IdlingHelper.INSTANCE.decrement();
        // Only a size of exactly 1 shows the tutorial. An empty list, or two or more events, shows
        // nothing. getChildAt(0) returns null if the recycler has not laid out a child yet.
        if (list.size() == 1) {
            this_.showTutorial(fragment_.requireActivity(), fragment_.getBinding().recycler.getChildAt(0));
        }
    }
}
