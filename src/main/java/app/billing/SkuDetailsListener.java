package app.billing;

import app.billing.client.f_2;

import java.util.List;

public final class SkuDetailsListener {
    public final BillingRepository owner;

    public SkuDetailsListener(BillingRepository repository) {
        owner = repository;
    }

    public final void onSkuDetailsResponse(f_2 billingResult, List allSkuDetails) {
        BillingRepository billingRepository = owner;

        // A nonzero result code reports b and leaves the stored list untouched.
        if (billingResult.a == 0) {
            // A null list is swapped for p.g.e.M0 only for this check; an empty result skips both
            // the assignment and the update.
            if (!(allSkuDetails != null ? allSkuDetails : p.g.e.M0).isEmpty()) {
                u.a.a.d.a("_ List of allSkuDetails has been found, it contains: %s", new Object[]{allSkuDetails.size()});
                billingRepository.skuDetailsList = allSkuDetails;
                // Runs after the assignment, so it sees the newly stored list.
                billingRepository.updateSkuDetailsList();
            }
        } else {
            u.a.a.d.b(billingResult.b, new Object[0]);
        }
    }
}
