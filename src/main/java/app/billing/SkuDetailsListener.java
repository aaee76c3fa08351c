/*
 * Receives the billing library's sku details query result for the owning BillingRepository. A
 * non-empty list is stored on the repository, which is then asked to update; failures are only
 * logged.
 */
package app.billing;

import com.android.billingclient.api.BillingResult;

import java.util.List;
import timber.log.Timber;
import kotlin.collections.CollectionsKt;

public final class SkuDetailsListener {
    public final BillingRepository owner;

    public SkuDetailsListener(BillingRepository repository) {
        owner = repository;
    }

    public final void onSkuDetailsResponse(BillingResult billingResult, List allSkuDetails) {
        BillingRepository billingRepository = owner;

        if (billingResult.getResponseCode() == 0) {
            // A null list is swapped for CollectionsKt.emptyList() only for this check; an empty result skips both
            // the assignment and the update.
            if (!(allSkuDetails != null ? allSkuDetails : CollectionsKt.emptyList()).isEmpty()) {
                Timber.d("_ List of allSkuDetails has been found, it contains: %s", new Object[]{allSkuDetails.size()});
                // The repository keeps a reference to the received list rather than a copy, and
                // the field is set before updateSkuDetailsList() is called.
                billingRepository.skuDetailsList = allSkuDetails;
                billingRepository.updateSkuDetailsList();
            }
        } else {
            // On a non-OK response the previous skuDetailsList stays as it was.
            Timber.e(billingResult.getDebugMessage(), new Object[0]);
        }
    }
}
