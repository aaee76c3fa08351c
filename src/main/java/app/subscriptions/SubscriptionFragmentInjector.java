/*
 * Entry point that HiltFragment casts its generated component to in order to inject
 * SubscriptionFragment.
 */
package app.subscriptions;

import com.dorvarex.atcloud.features.subscriptions.SubscriptionFragment;

public interface SubscriptionFragmentInjector {
  void injectSubscriptionFragment(SubscriptionFragment fragment);
}
