/*
 * On an item click in SelectOrCreateEventFragment, stores the item's key in the shared event view
 * model and raises the IdlingHelper count. It then waits for one participant count value before
 * handing control to EventNavigationObserver with the same key and view holder.
 * IdlingHelper.decrement in TabSetupObserver lowers that same count once the event tabs are set
 * up.
 */
package app.event.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.attendance.ui2.SingleClickViewHolder;
import app.util.idling.IdlingHelper;

import app.core.common.utils.LifecycleUtils;
import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import timber.log.Timber;

/**
 * Handles item clicks on [SelectOrCreateEventFragment]: selects the clicked key and observes the participant count.
 */
public final class ParticipantClickListener implements View.OnClickListener {
    public final SingleClickViewHolder viewHolder;

    public final SelectOrCreateEventFragment fragment;

    public final String key;

    public ParticipantClickListener(SelectOrCreateEventFragment fragment, String key, SingleClickViewHolder viewHolder) {
        this.fragment = fragment;
        this.key = key;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        SelectOrCreateEventFragment fragment = this.fragment;
        String key = this.key;
        SingleClickViewHolder viewHolder = this.viewHolder;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullParameter(viewHolder, "$viewHolder");
        // The key is stored before the count is observed, and it is also passed straight to
        // EventNavigationObserver.
        fragment.getSharedEventViewModel().setKey(key);
        Object[] args = new Object[0];
        Timber.d("Starting getAppModeAndNrOfParticipantsAndAdminLevel", args);
        IdlingHelper idlingHelper = IdlingHelper.INSTANCE;
        // The count stays raised until a matching IdlingHelper.decrement call.
        IdlingHelper.increment();
        MutableLiveData participantCount = fragment.getSharedEventViewModel().participantCount;
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // observeOnce, bound to the view lifecycle, lets only one count value through, so one
        // click leads to one hand-off.
        LifecycleUtils.observeOnce(participantCount, viewLifecycleOwner, new EventNavigationObserver(fragment, viewHolder, key));
    }
}
