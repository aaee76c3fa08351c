/*
 * On click, finds the NavController that hosts the subscription fragment and navigates up one
 * destination. findNavController throws IllegalStateException if the fragment is not inside a
 * navigation host.
 */
package app.subscriptions;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dorvarex.atcloud.features.subscriptions.SubscriptionFragment;

public final class NavigateUpListener implements View.OnClickListener {
  public final SubscriptionFragment fragment;

  public NavigateUpListener(final SubscriptionFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View it) {
    final SubscriptionFragment fragment = this.fragment;
    NavController navController = NavHostFragment.findNavController(fragment);
    navController.navigateUp();
  }
}
