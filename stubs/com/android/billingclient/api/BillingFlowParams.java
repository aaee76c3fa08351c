// Stands in for Google Play Billing's BillingFlowParams (com.android.billingclient:billing), which
// is not served.
package com.android.billingclient.api;

public final class BillingFlowParams {
    private BillingFlowParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Every setter in this stub ignores its argument and build returns empty params, where the
         * library's builder keeps them.
         */
        public Builder setSkuDetails(SkuDetails skuDetails) {
            return this;
        }

        public Builder setObfuscatedAccountId(String accountId) {
            return this;
        }

        public Builder setOldSku(String oldSku, String purchaseToken) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }
}
