/*
 * Opens the subscription screen from the select-or-create screen when its view is clicked. Before
 * navigating, it checks that the current navigation destination is still
 * selectOrCreateEventFragment, so a click that arrives after the graph has moved elsewhere does
 * nothing.
 */
package app.event.ui;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.features.event.SelectOrCreateEventFragment;

import java.util.Objects;
import androidx.navigation.NavDestination;

public final class SubscriptionClickListener2 implements View.OnClickListener {
        public final SelectOrCreateEventFragment fragment;

        public SubscriptionClickListener2(SelectOrCreateEventFragment selectOrCreateEventFragment) {
            this.fragment = selectOrCreateEventFragment;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            SelectOrCreateEventFragment selectOrCreateEventFragment = this.fragment;
            NavController navController = NavHostFragment.findNavController(selectOrCreateEventFragment);
            // Null when the controller has no current destination yet.
            NavDestination currentDestination = navController.getCurrentDestination();
            // Ids are boxed so a null destination compares as null against an Integer and fails,
            // with no exception. A second quick tap fails the check once navigation has left this
            // destination.
            if (Objects.equals(currentDestination != null ? Integer.valueOf(currentDestination.getId()) : null, Integer.valueOf((int) R.id.selectOrCreateEventFragment))) {
                NavController navController2 = NavHostFragment.findNavController(selectOrCreateEventFragment);
                // This action id belongs to selectOrCreateEventFragment, which is why navigation
                // is gated on being there.
                navController2.navigate(R.id.action_selectOrCreateEventFragment_to_subscriptionFragment, new Bundle(), null, null);
            }
        }
    }
