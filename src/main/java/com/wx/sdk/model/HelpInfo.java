/*
 * Two read-only text fields, service_qq and service_tel, with no setters or checks.
 */
package com.wx.sdk.model;

public class HelpInfo {
    private String service_qq;
    private String service_tel;

    public String getService_qq() {
        return service_qq;
    }

    public String getService_tel() {
        return service_tel;
    }
}
