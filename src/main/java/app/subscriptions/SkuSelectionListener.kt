/*
 * Makes the observed SKU the adapter's only selection and redraws the list. Null values are
 * ignored.
 */
package app.subscriptions

import com.dorvarex.atcloud.features.subscriptions.SubscriptionFragment
import androidx.lifecycle.Observer

class SkuSelectionListener(val fragment: SubscriptionFragment) : Observer<String>
{
    override fun onChanged(selectedSku: String?) {
        if (selectedSku != null) {
            fragment.binding.recycler.adapter!!.run {
                val skuAdapter = this as SubscriptionFragment.SkuAdapter
                skuAdapter.selectedSkus.clear()
                skuAdapter.selectedSkus.add(selectedSku)
                // Redrawing every row also clears the highlight from the previously selected SKU.
                skuAdapter.notifyDataSetChanged()
            }
        }
    }
}
