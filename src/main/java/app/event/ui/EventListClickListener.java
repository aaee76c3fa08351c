/*
 * Starts event creation from the select-or-create screen. It marks the work as busy on the idling
 * counter, then hands one subscription-state emission to EventCountObserver, which releases the
 * counter and chooses between the subscription snackbar and creating the event.
 */
package app.event.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment;

import app.util.idling.IdlingHelper;
import app.livedata.models.AppModeAndNr;
import app.ui.util.EventOwnerQuery;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class EventListClickListener implements View.OnClickListener {
    public final SelectOrCreateEventFragment fragment;

    public EventListClickListener(SelectOrCreateEventFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        SelectOrCreateEventFragment this_ = this.fragment;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        EventOwnerQuery eventOwnerQuery = EventOwnerQuery.INSTANCE;
        // Each click installs a new SelectOrCreateEventShowcase on the recycler.
        this_.getBinding().recycler.setItemAnimator(new SelectOrCreateEventShowcase(this_));
        // Must run before the observation is registered, because the observer's decrement can run
        // at once if a value is already present.
        IdlingHelper.INSTANCE.increment();
        LiveData<AppModeAndNr> subscriptionStateLiveData = this_.getEventsViewModel().getSubscriptionState();
        LifecycleOwner viewLifecycleOwner = this_.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Uses the view lifecycle owner rather than the fragment, so the observation is tied to
        // the fragment's view.
        LifecycleUtils.observeOnce(subscriptionStateLiveData, viewLifecycleOwner, new EventCountObserver(this_));
    }
}
