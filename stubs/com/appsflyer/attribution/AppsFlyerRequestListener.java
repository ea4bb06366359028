/*
 * Stand-in for AppsFlyer's request listener (only the members the SDK calls).
 */
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String description);
}
