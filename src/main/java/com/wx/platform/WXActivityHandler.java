package com.wx.platform;

import android.app.Activity;

/**
 * Base of the activities the host declares for the SDK (its WXEntryActivity extends
 * com.wx.sdk.activity.WXEntryActivityHandler, which extends this).
 */
public class WXActivityHandler extends Activity {
}
