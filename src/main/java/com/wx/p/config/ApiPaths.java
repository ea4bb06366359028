package com.wx.p.config;

import com.wx.p.util.RandomStringGen;

public class ApiPaths {
    public static String primaryPath;
    public static String secondaryPath;
    public static String tertiaryPath;
    public static String quaternaryPath;

    /**
     * Each path is built once in the static initializer, so its value stays fixed for as long as
     * this class stays loaded.
     */
    public static String sdkPathA = "/z" + RandomStringGen.generate() + "/a" + RandomStringGen.generate();

    public static String sdkPathB = "/z" + RandomStringGen.generate() + "/b" + RandomStringGen.generate();

    public static String sdkPathF = "/z" + RandomStringGen.generate() + "/f" + RandomStringGen.generate();

    // advertisement channel path
    public static String advChannelPath = "/log/advChannel";

    public static String sdkPathI = "/z" + RandomStringGen.generate() + "/i2" + RandomStringGen.generate();
}
