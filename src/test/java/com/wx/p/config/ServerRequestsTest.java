/*
 * Sends order creation straight to the test server and checks what reaches the order listener. A
 * success becomes "orderId pays by paytype" from the first payment method. A refusal is passed on
 * as the server's message.
 */
package com.wx.p.config;

import static org.junit.Assert.assertEquals;

import com.wx.SdkTest;
import com.wx.platform.callback.WXOrderCallBackListener;
import com.wx.platform.model.PMDetail;
import com.wx.platform.model.WXPayInfo;

import org.junit.Test;

import java.util.List;

public class ServerRequestsTest extends SdkTest {

    /**
     * Cleared before each order, so the wait only ends on that order's own reply.
     */
    private String reply;

    private final WXOrderCallBackListener listener = new WXOrderCallBackListener() {
        @Override
        public void orderSuccess(List<PMDetail> details, String orderId) {
            // Reads only the first payment detail, and throws if the list is empty.
            reply = orderId + " pays by " + details.get(0).getPaytype();
        }

        @Override
        public void orderFailure(String msg) {
            reply = msg;
        }
    };

    private String createOrder(String orderId) throws Exception {
        WXPayInfo payInfo = new WXPayInfo();
        payInfo.setOrderId(orderId);
        // The same price is sent each time, so only the order id differs between the two orders.
        payInfo.setPrice(600);
        reply = null;
        // Called without startSdk's login, with a fixed uid and account.
        ServerRequests.createOrder("10001", "player1", payInfo, listener);
        waitFor(() -> reply != null);
        return reply;
    }

    @Test
    public void createOrderReplyReachesTheListener() throws Exception {
        startSdk();
        assertEquals("cp-1 pays by 6", createOrder("cp-1"));
        // An empty order id is refused, and the listener gets the server's message.
        assertEquals("Order id missing or paid already", createOrder(""));
    }
}
