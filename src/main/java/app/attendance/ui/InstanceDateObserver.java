package app.attendance.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.intent.DateUtilsKt;
import app.intent.TimeOfDay;
import com.l4digital.fastscroll.R$dimen;
import com.dorvarex.atcloud.livedata.viewmodels.SharedEventViewModel;
import kotlin.jvm.internal.Intrinsics;
import unnamed.EndTimeUpdateLambda;

/**
 * Opens a time dialog for one instance, seeded from its stored end and start date-times. The
 * instance key is carried on to EndTimeUpdateLambda.
 */
public final class InstanceDateObserver implements Observer<Object> {
    public final OverviewFragment fragment;
    public final String instanceKey;

    public InstanceDateObserver(OverviewFragment fragment, String instanceKey) {
        this.fragment = fragment;
        this.instanceKey = instanceKey;
    }

    @Override
    public final void onChanged(Object value) {
        final Fragment fragment = this.fragment;
        final String instanceKey = this.instanceKey;

        // Unchecked cast: any other type throws ClassCastException, and a null value fails on
        // input.instance.
        SharedEventViewModel.EventAndInstance input = (SharedEventViewModel.EventAndInstance) value;
        // Both branches seed the end time first, and only this one also passes the start time.
        // Each branch pairs its lambda mode with its last argument (0 with 4, 1 with 6), so keep
        // those pairs together.
        if (R$dimen.s(input.instance)) {
            FragmentManager fm = fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "parentFragmentManager");
            R$dimen.K(
                fm,
                new TimeOfDay(
                    DateUtilsKt.parseDateTime(input.instance.getEndDateTime()).s(),
                    DateUtilsKt.parseDateTime(input.instance.getEndDateTime()).u()
                ),
                new TimeOfDay(
                    DateUtilsKt.parseDateTime(input.instance.getStartDateTime()).s(),
                    DateUtilsKt.parseDateTime(input.instance.getStartDateTime()).u()
                ),
                null,
                new EndTimeUpdateLambda(
                    0,
                    fragment,
                    instanceKey,
                    input
                ),
                4
            );
        } else {
            FragmentManager fm = fragment.getParentFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fm, "parentFragmentManager");
            R$dimen.K(
                fm,
                new TimeOfDay(
                    DateUtilsKt.parseDateTime(input.instance.getEndDateTime()).s(),
                    DateUtilsKt.parseDateTime(input.instance.getEndDateTime()).u()
                ),
                null,
                null,
                new EndTimeUpdateLambda(
                    1,
                    fragment,
                    instanceKey,
                    input
                ),
                6
            );
        }
    }
}
