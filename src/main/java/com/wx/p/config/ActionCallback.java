package com.wx.p.config;

/**
 * Result of an ActionDispatcher request.
 */
public interface ActionCallback {
    /** The body of a 2xx reply. */
    void onSuccess(String body);

    /** No reply, or not a 2xx one. */
    void onFailure();
}
