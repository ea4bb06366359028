package com.wx.sdk.utils;

/**
 * Image captcha of 4 letters (I and O left out), as CaptchaUtils.
 */
public class CaptchaLetterUtils extends CaptchaUtils {
    private static final CaptchaLetterUtils INSTANCE = new CaptchaLetterUtils();

    private CaptchaLetterUtils() {
        super("ABCDEFGHJKLMNPQRSTUVWXYZ");
    }

    public static CaptchaLetterUtils getInstance() {
        return INSTANCE;
    }
}
