/*
 * Handles the billing library's acknowledge result for one purchase. On success the owning
 * BillingRepository grants that purchase's non-consumable entitlement; on failure only a debug log
 * records the billing debug message.
 */
package app.billing;

import com.android.billingclient.api.Purchase;

import com.android.billingclient.api.BillingResult;
import timber.log.Timber;

public final class AcknowledgePurchaseListener {
    public final BillingRepository owner;
    public final Purchase purchase;

    public AcknowledgePurchaseListener(BillingRepository repository, Purchase mPurchase) {
        owner = repository;
        purchase = mPurchase;
    }

    public final void onAcknowledgeResponse(BillingResult billingResult) {
        String str;
        BillingRepository billingRepository = owner;
        Purchase purchase = this.purchase;
        // Code 0 is BillingResponseCode.OK; every other code leaves the entitlement ungranted, and
        // this class makes no retry.
        if (billingResult.getResponseCode() == 0) {
            Timber.d("Purchase Acknowledged OK", new Object[0]);
            billingRepository.disburseNonConsumableEntitlement(purchase);
            return;
        }
        str = "Not Acknowledged!! Response is: '" + billingResult.getDebugMessage() + '\'';
        Timber.d(str, new Object[0]);
    }
}
