package app.attendance.ui;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.l4digital.fastscroll.R$dimen;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each click starts a fresh observation of the event for getKey2() and hands it to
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

        LiveData liveData = l.t.l_2.b(fragment.getSharedEventViewModel().readEventsRepository.observeEvent(fragment.getSharedEventViewModel().getKey2()), null, 0L, 3);
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        R$dimen.x(liveData, viewLifecycleOwner, new EventScopeObserver(fragment, index));
    }
}
