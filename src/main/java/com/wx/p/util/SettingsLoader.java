/*
 * Loads the asset into a String map and wraps it in a WXSetting. The file is read anew on every
 * call, with nothing cached between calls.
 */
package com.wx.p.util;

import android.content.Context;

import com.wx.common.tools.LogTools;
import com.wx.platform.model.WXSetting;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Reads the SDK's settings from the properties file shipped in assets. A missing or unreadable
 * file gives an empty WXSetting, which the callers treat as "not loaded".
 */
public class SettingsLoader {

    public static final String FILE_NAME = "wx_setting.properties";
    public static SettingsLoader instance;

    public static SettingsLoader getInstance() {
        if (instance == null) {
            synchronized (SettingsLoader.class) {
                if (instance == null) {
                    instance = new SettingsLoader();
                }
            }
        }
        return instance;
    }

    public WXSetting loadSetting(Context context) {
        Map<String, String> configs = new HashMap<>();
        // Read through a UTF-8 Reader because Properties.load on a raw stream decodes ISO-8859-1
        // and would garble non-Latin values. Try-with-resources closes the asset stream even when
        // loading fails.
        try (Reader reader = new InputStreamReader(context.getAssets().open(FILE_NAME), StandardCharsets.UTF_8)) {
            Properties properties = new Properties();
            properties.load(reader);
            // After load every key and value is a String, so all entries are copied. A key
            // repeated in the file keeps its last value.
            for (String key : properties.stringPropertyNames()) {
                configs.put(key, properties.getProperty(key));
            }
        } catch (Exception e) {
            LogTools.e("SettingsLoader", "cannot read " + FILE_NAME + ": " + e.getMessage());
        }
        return new WXSetting(configs);
    }
}
