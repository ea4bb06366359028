/*
 * Stand-in for Google Play Billing (PBL 4.x shape, only the members the SDK calls): the billing
 * service can't be had here. Purchases answer "user cancelled" unless a test has set one with
 * BillingClient.setNextPurchase.
 */
package com.android.billingclient.api;

public class ConsumeParams {
    String purchaseToken;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return params;
        }
    }
}
