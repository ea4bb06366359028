/*
 * Stand-in for the Facebook SDK (login, share, app events; only the members the SDK calls): the
 * service can't be had here. Login hands back a fresh token for a local user of this device; the
 * login and share screens are started for a result, which the activity hands to CallbackManager.
 */
package com.facebook;

public class AccessToken {
    private static AccessToken current;

    private final String token;
    private final String userId;
    private final long expires;

    /**
     * Takes only the token, user id and expiry millis, while Facebook's constructor also needs an
     * application id and permissions.
     */
    public AccessToken(String token, String userId, long expires) {
        this.token = token;
        this.userId = userId;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expires;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }
}
