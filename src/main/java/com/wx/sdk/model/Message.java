/*
 * msg and bind are public fields; infant is private and reached only through getInfant.
 */
package com.wx.sdk.model;

/**
 * Plain reply: a message, an optional bind notice and the anti-addiction limits.
 */
public class Message {
    public String msg;
    public String bind;
    private Infant infant;

    public Infant getInfant() {
        return infant;
    }
}
