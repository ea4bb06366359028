/*
 * Stand-in for the Facebook SDK (login, share, app events; only the members the SDK calls): the
 * service can't be had here. Login hands back a fresh token for a local user of this device; the
 * login and share screens are started for a result, which the activity hands to CallbackManager.
 */
package com.facebook;

public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
