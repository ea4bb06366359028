/*
 * Calls WXCommPlatform.pay with one fixed order after a login, then checks the single callback the
 * game receives and what the server was sent. pay() always uses order cp1 at price 600 with ratio
 * 10, so every expected result ends in cp1. Each billing outcome is set up before pay is called,
 * through a purchase id queued with BillingClient.setNextPurchase, a server reply or an extra pay
 * type.
 */
package com.wx.platform;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.BillingClient;
import com.wx.SdkTest;
import com.wx.platform.callback.WXPayListener;
import com.wx.platform.model.WXPayInfo;
import com.wx.sdk.utils.PTools;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Locale;

public class PayTest extends SdkTest {

    /**
     * Holds "success " or "failure " followed by the arguments, so one assertEquals checks both
     * which callback ran and what it was given.
     */
    private String result;

    private final WXPayListener payListener = new WXPayListener() {
        @Override
        public void onPaySuccess(String orderId) {
            result = "success " + orderId;
        }

        @Override
        public void onPayFailure(String msg, String orderId) {
            result = "failure " + msg + " " + orderId;
        }
    };

    private void pay() throws Exception {
        WXPayInfo info = new WXPayInfo();
        info.setOrderId("cp1");
        info.setPrice(600);
        info.setProductId("gems60");
        info.setProductName("60 gems");
        info.setProductDesc("60 gems");
        info.setRoleId("r1");
        info.setRoleName("hero");
        info.setRoleLevel("1");
        info.setServerId("s1");
        info.setRatio(10);
        WXCommPlatform.getInstance().pay(activity, info, payListener);
    }

    @Test
    public void billingCancelledFails() throws Exception {
        loggedIn("payer1", "secret1");
        pay();
        // No purchase was queued with setNextPurchase, so billing ends with the failure message
        // Cancelled.
        waitFor(() -> result != null);
        assertEquals("failure Cancelled cp1", result);
    }

    @Test
    public void googlePurchaseCheckedAndConsumedSucceeds() throws Exception {
        Locale locale = Locale.getDefault();
        // a locale that writes 6,00: the server still gets its amounts with a dot
        Locale.setDefault(Locale.GERMANY);
        try {
            loggedIn("payer1", "secret1");
            BillingClient.setNextPurchase("GPA.0001");
            pay();
            waitFor(() -> result != null);
            assertEquals("success cp1", result);
            // The paid order is reported to the server at its price in units.
            waitFor(() -> server.reports("sdkPay").size() == 1);
            assertEquals("6.0", server.reports("sdkPay").get(0).get("money"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void anOrderReplyWithoutPayDetailsFails() throws Exception {
        // The reply carries result 0 and no pay details.
        server.setReply("/api/getPayOrder2", "{\"result\":0}");
        loggedIn("payer1", "secret1");
        pay();
        waitFor(() -> result != null);
        assertEquals("failure " + PTools.getResString(activity, "p_c_pay_fail") + " cp1", result);
    }

    @Test
    public void payBeforeLoginFails() throws Exception {
        startSdk();
        pay();
        // With no login the failure comes back while pay is still running, so no waitFor is
        // needed.
        assertEquals("failure " + PTools.getResString(activity, "p_tips_login_fail1") + " cp1", result);
    }

    @Test
    public void severalPayTypesLetThePlayerPickTheChannelPay() throws Exception {
        // A second pay type makes the SDK ask with a list dialog. Tapping item 0 goes on to the
        // purchase queued below, which ends in success.
        server.addPayType("1", "Card");
        loggedIn("payer1", "secret1");
        BillingClient.setNextPurchase("GPA.0002");
        pay();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor(() -> result != null);
        assertEquals("success cp1", result);
    }
}
