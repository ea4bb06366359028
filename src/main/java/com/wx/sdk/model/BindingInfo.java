/*
 * Plain public fields, read and written directly with no checks.
 */
package com.wx.sdk.model;

/**
 * The phone bound to an account.
 */
public class BindingInfo {
    public String mobile_phone;
    public String username;
    public String msg;
}
