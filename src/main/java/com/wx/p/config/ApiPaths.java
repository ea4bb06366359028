/*
 * Holds static endpoint settings: four base URLs with no initial value, so they stay null until
 * some code assigns them, and request paths. Most paths join fixed letters with RandomStringGen
 * output, computed once when the class is first initialized and kept until reassigned.
 */
package com.wx.p.config;

import com.wx.p.util.RandomStringGen;

public class ApiPaths {
    public static String platformUrl;
    public static String generalUrl;
    public static String dataUrl;
    public static String rgUrl;

    public static String activatePath = "/z" + RandomStringGen.generate() + "/a" + RandomStringGen.generate();

    public static String enterGamePath = "/z" + RandomStringGen.generate() + "/b" + RandomStringGen.generate();

    public static String flagPath = "/z" + RandomStringGen.generate() + "/f" + RandomStringGen.generate();

    // advertisement channel path
    public static String advChannelPath = "/log/advChannel";

    public static String createRolePath = "/z" + RandomStringGen.generate() + "/i2" + RandomStringGen.generate();
}
