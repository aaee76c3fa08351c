/*
 * Shows a tutorial hint pointing at the add-participant button when the observed count is exactly
 * zero and the fragment still has an activity. Any other value, or null, does nothing.
 */
package app.participants.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.participants.ParticipantsOverviewFragment;

import app.tutorial.TutorialShowcase;
import kotlin.jvm.internal.Intrinsics;

public final class ParticipantsShowcaseObserver implements Observer {
    public ParticipantsShowcaseObserver(ParticipantsOverviewFragment fragment) {
        this.fragment = fragment;
    }

    public final ParticipantsOverviewFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        ParticipantsOverviewFragment participantsOverviewFragment = this.fragment;
        Integer num = (Integer) obj;
        // Example: 0 shows the hint, while 1 or null skips it. The getActivity check keeps
        // requireActivity below from throwing on a detached fragment.
        if (num != null && num == 0 && participantsOverviewFragment.getActivity() != null) {
            FragmentActivity requireActivity = participantsOverviewFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            FloatingActionButton fab = participantsOverviewFragment.getBinding().fab;
            Intrinsics.checkNotNullExpressionValue(fab, "binding.fab");
            TutorialShowcase.INSTANCE.showTutorialFromResource(requireActivity, fab, R.string.showcase_click_to_add_participants, 3, true);
        }
    }
}
