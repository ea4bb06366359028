package com.wx.sdk.model;

import java.util.List;

/**
 * A created pay order and the ways it can be paid.
 */
public class PayTypeModel {
    public String order_id;
    public List<PayDetail> pay_detail;

    public static class PayDetail {
        public String pay_type;
    }
}
