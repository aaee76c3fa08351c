package app.billing;

import com.android.billingclient.api.Purchase;

import app.billing.client.f_2;

/**
 * Handles one acknowledgement result for the purchase captured at construction.
 */
public final class AcknowledgePurchaseListener {
    public final BillingRepository owner;
    public final Purchase purchase;

    public AcknowledgePurchaseListener(BillingRepository repository, Purchase mPurchase) {
        owner = repository;
        purchase = mPurchase;
    }

    public final void onAcknowledgeResponse(f_2 billingResult) {
        String str;
        BillingRepository billingRepository = owner;
        Purchase purchase = this.purchase;
        // Only a result whose a field is 0 grants the entitlement; any other value just reports b
        // and grants nothing.
        if (billingResult.a == 0) {
            u.a.a.d.a("Purchase Acknowledged OK", new Object[0]);
            billingRepository.disburseNonConsumableEntitlement(purchase);
            return;
        }
        str = "Not Acknowledged!! Response is: '" + billingResult.b + '\'';
        u.a.a.d.a(str, new Object[0]);
    }
}
