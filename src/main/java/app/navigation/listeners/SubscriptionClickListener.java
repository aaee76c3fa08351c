/*
 * Click handler that follows the action from MainFragment to the subscription screen, passing an
 * empty Bundle instead of null arguments and no navigation options.
 */
package app.navigation.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.R;
import com.dorvarex.atcloud.app.MainFragment;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final MainFragment fragment;

    public SubscriptionClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        MainFragment fragment = this.fragment;
        NavController navController = NavHostFragment.findNavController(fragment);
        // Navigates by an action ID, so the graph must define this action from the current
        // destination; otherwise navigate throws.
        navController.navigate(R.id.action_mainFragment_to_subscriptionFragment, new Bundle(), null, null);
    }
}
