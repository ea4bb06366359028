/*
 * Single ack flag, false until filled, read through isAck.
 */
package com.wx.sdk.model;

public class Status {
    private boolean ack;

    public boolean isAck() {
        return ack;
    }
}
