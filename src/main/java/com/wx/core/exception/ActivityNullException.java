/*
 * Checked exception that carries only a message, so callers must catch it or declare it.
 */
package com.wx.core.exception;

/**
 * The SDK was used before it was given the game's activity.
 */
public class ActivityNullException extends Exception {

    public ActivityNullException(String message) {
        super(message);
    }
}
