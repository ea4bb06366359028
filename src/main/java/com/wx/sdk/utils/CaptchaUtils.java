/*
 * Draws a random code into a bitmap and later compares a typed answer with it. createBitmap must
 * run first: it sets code, the state checkCode reads, and each call replaces the previous code, so
 * only the latest image can be answered. getInstance keeps one digit instance; subclasses pass
 * their own alphabet.
 */
package com.wx.sdk.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.security.SecureRandom;

/**
 * Image captcha of 4 digits: createBitmap draws a new code, checkCode compares an answer with it
 * (case ignored).
 */
public class CaptchaUtils {
    public static CaptchaUtils instance;
    private static final int WIDTH = 200, HEIGHT = 80, LENGTH = 4;

    /**
     * Alphabet to draw from; each character is picked with equal chance.
     */
    private final String chars;
    private final SecureRandom random = new SecureRandom();
    /**
     * Null until createBitmap runs, so checkCode returns false before any image is drawn.
     */
    private String code;

    protected CaptchaUtils(String chars) {
        this.chars = chars;
    }

    public static CaptchaUtils getInstance() {
        if (instance == null) {
            synchronized (CaptchaUtils.class) {
                if (instance == null) {
                    instance = new CaptchaUtils("0123456789");
                }
            }
        }
        return instance;
    }

    public Bitmap createBitmap() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < LENGTH; i++) {
            text.append(chars.charAt(random.nextInt(chars.length())));
        }
        code = text.toString();
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Text size 48 for the 80-pixel height.
        paint.setTextSize(HEIGHT * 0.6f);
        paint.setFakeBoldText(true);
        for (int i = 0; i < LENGTH; i++) {
            // Each channel is below 120, which keeps the characters dark on the white background.
            paint.setColor(Color.rgb(random.nextInt(120), random.nextInt(120), random.nextInt(120)));
            // x = 15 + i*180/4 in integer math gives 15, 60, 105, 150, one slot per character; y
            // adds 0 to 9 pixels of jitter to the 56 baseline.
            canvas.drawText(code.substring(i, i + 1), 15 + i * (WIDTH - 20) / LENGTH, HEIGHT * 0.7f + random.nextInt(10), paint);
        }
        paint.setStrokeWidth(2);
        // Four noise lines in full-range colours, drawn after the text so they can cross it.
        for (int i = 0; i < 4; i++) {
            paint.setColor(Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256)));
            canvas.drawLine(random.nextInt(WIDTH), random.nextInt(HEIGHT), random.nextInt(WIDTH), random.nextInt(HEIGHT), paint);
        }
        return bitmap;
    }

    public boolean checkCode(String answer) {
        // Spaces around the answer are ignored, so " 1234 " matches code 1234; a null answer is
        // false.
        return code != null && answer != null && code.equalsIgnoreCase(answer.trim());
    }
}
