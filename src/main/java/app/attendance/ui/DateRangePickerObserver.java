package app.attendance.ui;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.core.common.utils.Pickers;
import com.dorvarex.atcloud.features.instances.RegisterAttendanceFragment;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class DateRangePickerObserver implements Observer<Object> {
    public final RegisterAttendanceFragment fragment;

    public DateRangePickerObserver(RegisterAttendanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object parameter) {
        final RegisterAttendanceFragment fragment = this.fragment;

        // A null value fails on combined.event. The event and the instance each pass through their
        // own Pickers helper, and StartEndDateLambda keeps the fragment and the whole pair.
        SharedEventViewModel.EventAndInstance combined = (SharedEventViewModel.EventAndInstance) parameter;
        FragmentManager fm = fragment.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fm, "parentFragmentManager");
        Pickers.showDateRangePicker(
            fm,
            Pickers.eventDateBounds(combined.event),
            Pickers.instanceDateRange(combined.instance),
            new StartEndDateLambda(
                fragment,
                combined
            )
        );
    }
}
