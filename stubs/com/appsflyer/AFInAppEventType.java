/*
 * Stand-in for AppsFlyer's event names (only those the SDK uses).
 */
package com.appsflyer;

public class AFInAppEventType {
    /**
     * These values lack the af_ prefix that AppsFlyer's own event names carry.
     */
    public static final String COMPLETE_REGISTRATION = "complete_registration";
    public static final String LOGIN = "login";
    public static final String LEVEL_ACHIEVED = "level_achieved";
    public static final String PURCHASE = "purchase";
    public static final String INITIATED_CHECKOUT = "initiated_checkout";
}
