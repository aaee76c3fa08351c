/*
 * On click, navigates to the subscription screen through the action from the event tabs screen,
 * with no arguments.
 */
package app.attendance.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final OverviewFragment fragment;

    public SubscriptionClickListener(OverviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        OverviewFragment this$0 = this.fragment;
        // navigate throws IllegalArgumentException if this action cannot be resolved from the
        // current destination.
        NavHostFragment.findNavController(this$0)
                .navigate(R.id.action_eventTabsMainFragment_to_subscriptionFragment, new Bundle(), null, null);
    }
}
