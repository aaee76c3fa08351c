/*
 * On click, hands the bound SKU details to the adapter's activity callback. When analytics is
 * enabled, it also logs an add_to_cart event carrying the currency, the price and a single item
 * bundle with the SKU and its type.
 */
package app.subscriptions;

import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.dorvarex.atcloud.features.subscriptions.SubscriptionFragment;

import app.analytics.Analytics;

public final class AddToCartListener implements View.OnClickListener {
  public final SkuDetails details;

  public final SubscriptionFragment.SkuAdapter fragment;

  public AddToCartListener(final SubscriptionFragment.SkuAdapter fragment, final SkuDetails details) {
    this.fragment = fragment;
    this.details = details;
  }

  @Override
  public final void onClick(final View it) {
    final SkuDetails item = details;
    SubscriptionCallbacks callback = fragment.activity;
    // The selection callback runs first and whether or not analytics is on.
    callback.onSkuDetailsSelected(item);
    if (Analytics.enabled) {
      Bundle paramsBundle = new Bundle();
      paramsBundle.putString("currency", item.getPriceCurrencyCode());
      // Billing prices come in micros, so dividing by a million gives the amount: 4990000 micros
      // becomes 4.99.
      paramsBundle.putDouble("value", item.getPriceAmountMicros() / 1000000.0D);
      Bundle itemBundle = new Bundle();
      itemBundle.putString("item_name", item.getSku());
      itemBundle.putString("item_category", item.getType());
      paramsBundle.putParcelableArray("items", new Bundle[]{itemBundle});
      Analytics.firebaseAnalytics.logEvent("add_to_cart", paramsBundle);
    }
  }
}
