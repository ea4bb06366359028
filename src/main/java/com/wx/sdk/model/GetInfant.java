/*
 * Wraps one Infant, null until something outside this class fills it.
 */
package com.wx.sdk.model;

public class GetInfant {
    private Infant infant;

    public Infant getInfant() {
        return infant;
    }
}
