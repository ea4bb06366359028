/*
 * Stand-in for Google Play Billing (PBL 4.x shape, only the members the SDK calls): the billing
 * service can't be had here. Purchases answer "user cancelled" unless a test has set one with
 * BillingClient.setNextPurchase.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    private static String nextOrderId;
    private final Context context;
    private final PurchasesUpdatedListener listener;
    /** Bought and not yet consumed, as the store keeps them for this app. */
    private final List<Purchase> owned = new ArrayList<>();
    private boolean ready;

    /** A test's own call: the next billing flow ends paid, with this Google order id (then unpaid again). */
    public static void setNextPurchase(String googleOrderId) {
        nextOrderId = googleOrderId;
    }

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always succeeds and never calls onBillingServiceDisconnected; isReady turns true at once,
     * before the callback runs, while Play Billing is ready only after binding to the Play Store
     * service.
     */
    public void startConnection(final BillingClientStateListener stateListener) {
        ready = true;
        post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
            }
        });
    }

    /** Every product id asked for is on sale. */
    public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new SkuDetails(sku));
        }
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
            }
        });
    }

    /** The flow opens (OK); its outcome reaches the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final List<Purchase> bought = new ArrayList<>();
        final int code;
        if (nextOrderId != null) {
            Purchase purchase = new Purchase(nextOrderId, context.getPackageName(), params.skuDetails.sku,
                    UUID.randomUUID().toString(), new AccountIdentifiers(params.accountId, params.profileId));
            nextOrderId = null;
            owned.add(purchase);
            bought.add(purchase);
            code = BillingResponseCode.OK;
        } else {
            code = BillingResponseCode.USER_CANCELED;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onPurchasesUpdated(new BillingResult(code), code == BillingResponseCode.OK ? bought : null);
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener responseListener) {
        Purchase found = null;
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                found = purchase;
            }
        }
        owned.remove(found);
        final int code = found != null ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onConsumeResponse(new BillingResult(code), params.purchaseToken);
            }
        });
    }

    /**
     * Ignores skuType and answers from this client's own list, so a new client starts with none;
     * Play Billing filters by type and answers from the store across clients.
     */
    public void queryPurchasesAsync(String skuType, final PurchasesResponseListener responseListener) {
        final List<Purchase> purchases = new ArrayList<>(owned);
        post(new Runnable() {
            @Override
            public void run() {
                responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), purchases);
            }
        });
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing, and build never checks it or the listener; the library's build throws when
         * pending purchases aren't enabled or no listener is set.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
