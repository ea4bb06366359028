/*
 * Groups the uid, session id and data into one map so SpTools stores all three in a single putAll
 * call.
 */
package com.wx.p.util;

import com.wx.common.tools.SpTools;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the last logged-in user's session in the SDK's preferences.
 */
public class UserSessionStore {

    public static void saveSession(String uid, String sessionId, String data) {
        Map<String, String> session = new HashMap<>();
        session.put("session_uid", uid);
        session.put("session_id", sessionId);
        session.put("session_data", data);
        SpTools.getInstance().putAll(session);
    }
}
