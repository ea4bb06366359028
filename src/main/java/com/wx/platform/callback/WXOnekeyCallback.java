/*
 * Groups all one-tap sign-in events in one interface, so a single object receives the outcome
 * codes and every button choice of that screen.
 */
package com.wx.platform.callback;

/**
 * Results of the one-tap phone sign-in (com.wx.sdk.plugin.WXOneKeyPlugin): onAuthViewShow tells
 * whether its screen opened (1000) or not (1011: cancelled), onSuccess hands over the phone's
 * token, onFail a code and message (1011: cancelled); the onClick methods are the screen's other
 * choices.
 */
public interface WXOnekeyCallback {
    void onSuccess(String token);

    void onFail(int code, String msg);

    void onAuthViewShow(int code, String msg);

    void onClickHelp();

    void onClickKefu();

    void onClickAccount();

    void onClickOtherPhone();

    void onClickVisitor();
}
