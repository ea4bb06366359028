/*
 * Stand-in for AppsFlyer's event parameter names (only those the SDK uses).
 */
package com.appsflyer;

public class AFInAppEventParameterName {
    /**
     * These values lack the af_ prefix that AppsFlyer's own parameter names carry, so events
     * recorded here are keyed differently.
     */
    public static final String REGSITRATION_METHOD = "registration_method";
    public static final String LEVEL = "level";
    public static final String REVENUE = "revenue";
    public static final String ORDER_ID = "order_id";
}
