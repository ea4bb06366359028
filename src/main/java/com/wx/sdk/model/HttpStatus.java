/*
 * Read-only shape of an error reply: an outer object whose nested Data holds the error code,
 * message, a dialog flag and an id card. getData is null when the reply has no data part, and
 * isIdcard returns the id card text, not a boolean.
 */
package com.wx.sdk.model;

/**
 * A failed reply: result is not 0 and data says why.
 */
public class HttpStatus {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int errorcode;
        private String msg;
        private boolean longmsg;
        private String idcard;

        public int getErrorcode() {
            return errorcode;
        }

        public String getMsg() {
            return msg;
        }

        /** true when msg needs a dialog rather than a toast */
        public boolean getLongmsg() {
            return longmsg;
        }

        /** the id card to certify before paying, if any */
        public String isIdcard() {
            return idcard;
        }
    }
}
