/*
 * Stand-in for Google Play Billing (PBL 4.x shape, only the members the SDK calls): the billing
 * service can't be had here. Purchases answer "user cancelled" unless a test has set one with
 * BillingClient.setNextPurchase.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
