/*
 * Runs a one-time Google Play Billing purchase for the channel and passes the result to a server
 * check and then a consume step. pay connects the BillingClient if needed, doSkuDetails looks up
 * the product, and doPay opens the purchase screen with the P8 order id and the game order id
 * stored in the purchase's account and profile id fields. The purchase listener and
 * queryPurchasesAsync both send bought items to handlePurchase. handlePurchase keeps the purchase
 * token and the game order id in fields and asks WXSDK.checkGGOrder to verify the purchase. After
 * Platform.onCheckOrderStatusCallback reports success, consumeOrder uses those same fields, and a
 * later handlePurchase overwrites them.
 */
package com.wx.channel;

import android.app.Activity;
import android.text.TextUtils;

import com.android.billingclient.api.AccountIdentifiers;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.wx.common.tools.LogTools;
import com.wx.platform.control.WXControlCenter;
import com.wx.platform.model.WXPayInfo;
import com.wx.sdk.WXSDK;
import com.wx.sdk.utils.PTools;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * One shared instance, from getInstance, owns the BillingClient. The client is built by whichever
 * of pay or queryPurchasesAsync first runs with a non-null Activity.
 */
public class GPayManage {
    private static final String TAG = "GPayManage";
    private static GPayManage sInstance = null;
    /**
     * Built once and then reused; each builder call registers mPurchasesUpdatedListener, so
     * purchase results always arrive in that listener.
     */
    private BillingClient mBillingClient;
    /**
     * Token of the last purchase handlePurchase sent for checking; consumeOrder consumes this
     * token, so it must be set before consumeOrder runs.
     */
    private String mPurchaseToken;
    /**
     * Game order id read back from the purchase's profile id field; onPaySuccess and onPayFailure
     * report against it after the server check.
     */
    private String mObfuscatedProfileId;

    public GPayManage() {
    }

    /**
     * Receives the outcome of launchBillingFlow. On OK, each purchase goes to handlePurchase and
     * one purchase event is reported; a user cancel reports a localized failure. Any other code
     * reports failure with that code and re-queries owned purchases, so an item that is already
     * bought still gets checked and consumed.
     */
    private PurchasesUpdatedListener mPurchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
            LogTools.e(TAG, "onPurchasesUpdated...");

            int responseCode = billingResult.getResponseCode();
            LogTools.e(TAG, "onPurchasesUpdated... ===> " + responseCode);

            // OK with a null list does not match here and falls through to the generic failure
            // branch below.
            if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                LogTools.e(TAG, "onPurchasesUpdated...  purchases ===> "+ purchases.size());

                for (Purchase purchase : purchases) {
                    // 支付成功后 调用API接口查询订单并处理
                    handlePurchase(purchase);
                }
                // The event is built from the pay info that Platform holds, not from the purchase,
                // so it reflects the latest Platform.pay call, and it is sent once per callback
                // even when several purchases arrive.
                WXPayInfo wxPayInfo = Platform.getInstance().getWXPayInfo();
                if (wxPayInfo !=null){
                    // 上报购买事件
                    EventsHelpers.onPurchase(Platform.getInstance().getActivity(),""+wxPayInfo.getPrice(),wxPayInfo.getOrderId(),wxPayInfo.getRoleId(),wxPayInfo.getRoleName(),wxPayInfo.getProductId());
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                WXControlCenter.getInstance().onPayFailure(PTools.getResString(Platform.getInstance().getActivity(),"p_c_user_cancel"),Platform.getInstance().getCpOrderId());
            } else {
                WXControlCenter.getInstance().onPayFailure("fail: "+billingResult.getResponseCode(),Platform.getInstance().getCpOrderId());
                // Sends any purchases Google still holds for this user through handlePurchase.
                queryPurchasesAsync(Platform.getInstance().getActivity());
            }
        }
    };

    /**
     * @return GPayManage的实例
     */
    public static GPayManage getInstance() {
        // Creates the single instance lazily under a class lock; later calls return it without
        // taking the lock.
        if (sInstance == null) {
            synchronized (GPayManage.class) {
                if (sInstance == null) {
                    sInstance = new GPayManage();
                }
            }
        }

        return sInstance;
    }

    public void pay(Activity activity, final String productId, final String p8orderId) {
        // If the Activity is missing or either id is empty, the call does nothing and sends no
        // failure callback.
        if (activity != null && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty(p8orderId)) {

            if (mBillingClient == null) {
                mBillingClient = BillingClient.newBuilder(activity).setListener(mPurchasesUpdatedListener).enablePendingPurchases().build();
            }
            //连接GooglePlay平台客户端
            LogTools.e(TAG, "showPayUI... ===> " +mBillingClient.isReady());
            // A ready client skips the connection step; otherwise the product lookup waits for
            // onBillingSetupFinished.
            if (mBillingClient.isReady()) {
                doSkuDetails(activity, productId,p8orderId);
            } else {
                mBillingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        LogTools.e(TAG, "onBillingSetupFinished... ===> " + billingResult.getResponseCode());

                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            doSkuDetails(activity, productId,p8orderId);

                        } else {
                            // Setup failure reports the billing response code, e.g. code 3 gives
                            // "fail: 3".
                            WXControlCenter.getInstance().onPayFailure("fail: "+billingResult.getResponseCode(),Platform.getInstance().getCpOrderId());
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        LogTools.e(TAG, "onBillingServiceDisconnected...");

                        // A disconnect reported at any later time also sends a failure for the
                        // current game order.
                        WXControlCenter.getInstance().onPayFailure("fail.",Platform.getInstance().getCpOrderId());
                    }
                });
            }
        }
    }

    /**
     * Asks Play for the details of one in-app product id, because building the billing flow needs
     * a SkuDetails object.
     */
    private void doSkuDetails(final Activity activity, String skuId,String p8orderId) {
        LogTools.e(TAG, "doSkuDetails...");

        // 商品信息列表
        final List<String> skuList = new ArrayList<>();

        skuList.add(skuId);
        LogTools.e(TAG, "doSkuDetails..." + skuId);

        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        mBillingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                LogTools.e(TAG, "onSkuDetailsResponse... billingResult.getResponseCode ===> " + billingResult.getResponseCode());

                // Success is judged only by a non-empty list, not by the response code, and each
                // returned item launches doPay.
                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                    for (SkuDetails skuDetails : skuDetailsList) {
                        doPay(activity, skuDetails,p8orderId);
                    }
                } else {
                    WXControlCenter.getInstance().onPayFailure("fail...",Platform.getInstance().getCpOrderId());
                }

            }
        });
    }

    /**
     * Opens the Play purchase screen for a looked-up product. The P8 order id goes in the account
     * id field and the game order id in the profile id field; handlePurchase later reads both back
     * from the purchase to tie it to these orders.
     */
    public void doPay(final Activity activity, final SkuDetails skuDetails,String p8orderId) {
        if (activity == null) {
            return;
        }
        // launchBillingFlow must run on the UI thread, and the SkuDetails callback is not
        // guaranteed to arrive there.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).setObfuscatedAccountId(p8orderId).setObfuscatedProfileId(Platform.getInstance().getCpOrderId()).build();
                int responseCode = mBillingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();

                LogTools.e(TAG, "doPay...  responseCode ===> "+ responseCode);

                // Only the launch result is checked here; the outcome of the purchase itself comes
                // through mPurchasesUpdatedListener.
                if (responseCode != BillingClient.BillingResponseCode.OK) {
                    WXControlCenter.getInstance().onPayFailure("fail",Platform.getInstance().getCpOrderId());
                }
            }
        });
    }

    /**
     * 支付成功后 当前接口处理订单
     */
    void handlePurchase(Purchase purchase) {
        LogTools.e(TAG, "handlePurchase...");

        // A null purchase reports failure with an empty order id.
        if (purchase == null) {
            WXControlCenter.getInstance().onPayFailure("fail","");
            return;
        }
        // PENDING訂單付款处于待定状态 功能待定 不做处理
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            ArrayList<String> purchaseProductIdList;
            String p8orderId;
            String cpOrderId;
            String transactionId;
            String productId = "";
            String packageName;
            String token;
            AccountIdentifiers accountIdentifiers = purchase.getAccountIdentifiers();

            // Missing identifiers turn both order ids into empty strings instead of null, so the
            // params map never holds null for order_id.
            if (accountIdentifiers != null) {
                p8orderId = TextUtils.isEmpty(accountIdentifiers.getObfuscatedAccountId()) ? "" : accountIdentifiers.getObfuscatedAccountId();
                cpOrderId = TextUtils.isEmpty(accountIdentifiers.getObfuscatedProfileId()) ? "" : accountIdentifiers.getObfuscatedProfileId();
            } else {
                cpOrderId = p8orderId = "";
            }

            LogTools.e(TAG,"P8 order======>"+p8orderId);
            LogTools.e(TAG,"cp order======>"+cpOrderId);

            purchaseProductIdList = purchase.getSkus();

            // Only the first product id is sent, so a purchase that lists several products is
            // checked as its first one.
            if (purchaseProductIdList != null && purchaseProductIdList.size() > 0) {
                productId = purchaseProductIdList.get(0);
            }
            transactionId = purchase.getOrderId();
            packageName = purchase.getPackageName();
            token = purchase.getPurchaseToken();
            // TreeMap sorts the keys, so they reach checkGGOrder in the order order_id,
            // packageName, productId, token, transaction_id.
            TreeMap<String, String> params = new TreeMap<>();

            params.put("order_id", p8orderId);
            params.put("transaction_id", transactionId);
            params.put("productId", productId);
            params.put("packageName", packageName);
            params.put("token", token);
            LogTools.e(TAG, "ignore error: handlePurchase...  order_id ===> "+p8orderId);

            // consumeOrder and Platform.onCheckOrderStatusCallback read these two fields after the
            // server answers, so they are set before the check is sent.
            mPurchaseToken = token;
            mObfuscatedProfileId = cpOrderId;
            WXSDK.getInstance().checkGGOrder(params);
        }
    }

    /**
     * Consumes the purchase whose token handlePurchase stored, which lets the product be bought
     * again, then reports success for the stored game order id. It relies on pay or
     * queryPurchasesAsync having already built and connected the client.
     */
    public void consumeOrder() {
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(mPurchaseToken).build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Activity activity = Platform.getInstance().getActivity();
                    // Success is delivered on the UI thread when Platform has an Activity;
                    // otherwise it is delivered on the callback's own thread.
                    if (activity!=null){
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                WXControlCenter.getInstance().onPaySuccess(mObfuscatedProfileId);
                            }
                        });
                    }else {
                        WXControlCenter.getInstance().onPaySuccess(mObfuscatedProfileId);
                    }

                } else {
                    // A failed consume leaves the purchase owned, so the next queryPurchasesAsync
                    // sends it through handlePurchase again.
                    WXControlCenter.getInstance().onPayFailure("fail",mObfuscatedProfileId);
                }
            }
        };

        mBillingClient.consumeAsync(consumeParams, listener);
    }

    public String getObfuscatedProfileId() {
        return mObfuscatedProfileId;
    }

    /**
     * Asks Play for in-app purchases that are still owned and sends each one to handlePurchase.
     * Platform calls this at init and before each payment, so an earlier purchase that was never
     * consumed gets checked and consumed.
     */
    public void queryPurchasesAsync(Activity activity) {
        LogTools.e(TAG, "check order========");
        if (activity == null) {
            return;
        }
        if (mBillingClient == null) {
            mBillingClient = BillingClient.newBuilder(activity).setListener(mPurchasesUpdatedListener).enablePendingPurchases().build();
        }
        if (mBillingClient.isReady()) {
            doQueryPurchasesAsync();
        } else {
            // Setup failures and disconnects make no callback here; the recovery query simply does
            // not run.
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        doQueryPurchasesAsync();
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                }
            });

        }
    }

    private void doQueryPurchasesAsync() {
        LogTools.e(TAG, "doQueryPurchasesAsync...");

        mBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                // Each returned purchase goes to handlePurchase, which acts only on PURCHASED
                // ones.
                for (Purchase purchase : list) {
                    GPayManage.this.handlePurchase(purchase);
                }
            }
        });
    }

    private void GPManage() {
    }
}
