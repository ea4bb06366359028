/*
 * The type bound requires every view to extend LoginCallback. Callers that run after detachView
 * must check getView for null.
 */
package com.wx.login.ui;

/**
 * Presenter base: holds its screen's view from attachView until detachView, after which getView
 * returns null.
 */
public class BasePresenter<V extends LoginCallback> {
    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public V getView() {
        return view;
    }
}
