/*
 * On click, passes only the SKU id string of the bound details to the adapter's activity callback.
 * Unlike AddToCartListener, it neither passes the full details nor logs analytics.
 */
package app.subscriptions;

import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.dorvarex.atcloud.features.subscriptions.SubscriptionFragment;

public final class SkuSelectListener implements View.OnClickListener {
  public final SkuDetails details;

  public final SubscriptionFragment.SkuAdapter fragment;

  public SkuSelectListener(final SubscriptionFragment.SkuAdapter fragment, final SkuDetails details) {
    this.fragment = fragment;
    this.details = details;
  }

  @Override
  public final void onClick(final View it) {
    final SkuDetails item = details;
    SubscriptionCallbacks callback = fragment.activity;
    String s = item.getSku();
    callback.onSkuSelected(s);
  }
}
