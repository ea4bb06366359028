/*
 * Holds one read-only text value, infantContent; nothing here sets it.
 */
package com.wx.sdk.model;

public class AgreementContentBean {
    private String infantContent;

    public String getInfantContent() {
        return infantContent;
    }
}
