package app.subscriptions

import com.dorvarex.atcloud.features.subscriptions.SubscriptionFragment
import l.t.g0

class SkuSelectionListener(val fragment: SubscriptionFragment) : g0<String>
{
    override fun a(selectedSku: String?) {
        // A null selection leaves selectedSkus unchanged.
        if (selectedSku != null) {
            fragment.binding.recycler.adapter!!.run {
                val skuAdapter = this as SubscriptionFragment.SubscriptionItemsListAdap
                // Clearing before adding keeps exactly one selected sku.
                skuAdapter.selectedSkus.clear()
                skuAdapter.selectedSkus.add(selectedSku)
                skuAdapter.M0.b()
            }
        }
    }
}
