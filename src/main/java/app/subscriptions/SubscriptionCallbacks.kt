/*
 * Callbacks reporting a chosen subscription, by SkuDetails or SKU string.
 */
package app.subscriptions

import com.android.billingclient.api.SkuDetails

interface SubscriptionCallbacks {
    fun onSkuDetailsSelected(skuDetails: SkuDetails)
    fun onSkuSelected(sku: String)
}
