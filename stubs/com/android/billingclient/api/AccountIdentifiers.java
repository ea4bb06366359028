/*
 * Stand-in for Google Play Billing (PBL 4.x shape, only the members the SDK calls): the billing
 * service can't be had here. Purchases answer "user cancelled" unless a test has set one with
 * BillingClient.setNextPurchase.
 */
package com.android.billingclient.api;

public class AccountIdentifiers {
    private final String accountId;
    private final String profileId;

    AccountIdentifiers(String accountId, String profileId) {
        this.accountId = accountId;
        this.profileId = profileId;
    }

    public String getObfuscatedAccountId() {
        return accountId;
    }

    public String getObfuscatedProfileId() {
        return profileId;
    }
}
