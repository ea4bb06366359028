/*
 * Tells the game how an exit request ended: done, failed, or handed over.
 */
package com.wx.platform.callback;

/**
 * onGameExit: the channel has no exit screen of its own and leaves it to the game.
 */
public interface WXExitListener {
    void onExitSuccess();

    void onExitFailure(String msg);

    void onGameExit();
}
