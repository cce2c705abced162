// Stand-in for Google Play Billing Library 3.x (com.android.billingclient:billing, package
// com.android.billingclient.api): only the members this app calls. See BillingClient for what it answers.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        /** The stand-in acknowledges every purchase alike, so it keeps no token. */
        public Builder setPurchaseToken(String purchaseToken) {
            return this;
        }

        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
