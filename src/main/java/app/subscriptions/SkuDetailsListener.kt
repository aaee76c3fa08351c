/*
 * Each time a new list of SKU details arrives, the fragment's skuDetailsList is refilled and a
 * copy is passed to the recycler's adapter. When analytics is enabled, one "view_item" event is
 * logged per SKU.
 */
package app.subscriptions

import android.os.Bundle
import com.android.billingclient.api.SkuDetails
import com.dorvarex.atcloud.features.subscriptions.SubscriptionFragment
import androidx.lifecycle.Observer
import app.analytics.Analytics

/** Observes the sku details shown in the subscription list. */
class SkuDetailsListener(val fragment: SubscriptionFragment) : Observer<List<SkuDetails>>
{
    override fun onChanged(list: List<SkuDetails>) {
        fragment.apply {
            fragment.skuDetailsList.clear()
            list.forEach {
                fragment.skuDetailsList.add(it)
            }
            // The !! requires the fragment to set its adapter before this observer receives data.
            fragment.binding.recycler.adapter!!.let { adapter ->
                (adapter as SubscriptionFragment.SkuAdapter).submitList(skuDetailsList.toList())
            }

            // Analytics
            if (Analytics.enabled) {
                for (details in skuDetailsList) {
                    val bundle = Bundle()
                    bundle.putString("currency", details.priceCurrencyCode)
                    // Micros become major currency units, e.g. 4990000 / 1E06 = 4.99.
                    bundle.putDouble("value", details.priceAmountMicros / 1E06)
                    val item = Bundle()
                    item.putString("item_name", details.sku)
                    item.putString("item_category", details.type)
                    bundle.putParcelableArray("items", arrayOf(item))
                    Analytics.firebaseAnalytics.logEvent("view_item", bundle)
                }
            }
        }
    }
}
