/*
 * Holds a single public static int named MASK that is not final.
 */
package com.bytedance.applog.encryptor;

public class EncryptorConstants {
    public static int MASK = -936;
}
