/*
 * Captcha singleton over a letter alphabet, with its own instance field apart from
 * CaptchaUtils.instance, so the digit and letter captchas each keep their own current code.
 */
package com.wx.sdk.utils;

/**
 * Image captcha of 4 letters (I and O left out), as CaptchaUtils.
 */
public class CaptchaLetterUtils extends CaptchaUtils {
    public static CaptchaLetterUtils instance;

    private CaptchaLetterUtils() {
        super("ABCDEFGHJKLMNPQRSTUVWXYZ");
    }

    public static CaptchaLetterUtils getInstance() {
        if (instance == null) {
            synchronized (CaptchaLetterUtils.class) {
                if (instance == null) {
                    instance = new CaptchaLetterUtils();
                }
            }
        }
        return instance;
    }
}
