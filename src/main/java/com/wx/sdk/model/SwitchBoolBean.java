/*
 * Five switch items, each wrapping one boolean s. An item the reply leaves out stays null, so
 * check a getter's result for null before calling isS.
 */
package com.wx.sdk.model;

/**
 * Server switches; each is on when its s is true.
 */
public class SwitchBoolBean {
    private Item userReg;
    private Item xieyi;
    private Item kefu;
    private Item accountLogin;
    private Item defaultAccountLogin;

    public Item getUserReg() {
        return userReg;
    }

    public Item getXieyi() {
        return xieyi;
    }

    public Item getKefu() {
        return kefu;
    }

    public Item getAccountLogin() {
        return accountLogin;
    }

    public Item getDefaultAccountLogin() {
        return defaultAccountLogin;
    }

    /**
     * Every switch has this same shape, so all five share this class.
     */
    public static class Item {
        private boolean s;

        public boolean isS() {
            return s;
        }
    }
}
