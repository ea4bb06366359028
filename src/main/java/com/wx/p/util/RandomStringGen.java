/*
 * Builds short random tokens of lower-case letters and digits from one shared SecureRandom.
 */
package com.wx.p.util;

import java.security.SecureRandom;

public class RandomStringGen {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** 8 random lower-case letters and digits. */
    public static String generate() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            // Each of the 8 picks is uniform over 36 characters, giving 36^8 (about 2.8 trillion)
            // possible strings.
            text.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return text.toString();
    }
}
