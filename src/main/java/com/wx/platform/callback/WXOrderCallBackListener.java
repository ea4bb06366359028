/*
 * mDetails lists PMDetail entries whose paytype codes say how the order can be paid; a failure
 * gives only a message.
 */
package com.wx.platform.callback;

import com.wx.platform.model.PMDetail;

import java.util.List;

/**
 * Result of creating an order: the pay types it offers and the order id.
 */
public interface WXOrderCallBackListener {
    void orderSuccess(List<PMDetail> mDetails, String orderId);

    void orderFailure(String msg);
}
