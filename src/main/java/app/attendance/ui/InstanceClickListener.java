package app.attendance.ui;

import android.view.View;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.core.common.utils.LifecycleUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each click starts a fresh observation of the event for getKey() and hands it to
 * EventScopeObserver, tied to the view lifecycle owner. index travels on unchanged as the admin
 * level.
 */
public final class InstanceClickListener implements View.OnClickListener {
    public final OverviewFragment fragment;
    public final int index;

    public InstanceClickListener(OverviewFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        final OverviewFragment fragment = this.fragment;
        final int index = this.index;

        LiveData liveData = FlowLiveDataConversions.asLiveData(fragment.getSharedEventViewModel().readEventsRepository.observeEvent(fragment.getSharedEventViewModel().getKey()));
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        LifecycleUtils.observeOnce(liveData, viewLifecycleOwner, new EventScopeObserver(fragment, index));
    }
}
