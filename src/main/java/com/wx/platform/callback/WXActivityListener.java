/*
 * Declares one callback per Activity lifecycle and result event, each passed the Activity it
 * concerns, so an implementer can mirror a host Activity's events without subclassing it.
 */
package com.wx.platform.callback;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface WXActivityListener {

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onBackPressed(Activity activity);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onCreate(Activity activity);

    void onDestroy(Activity activity);

    void onNewIntent(Activity activity, Intent data);

    void onPause(Activity activity);

    /**
     * Uses the C-style array declaration, which is the same String[] type as in the Activity
     * method.
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String permissions[], int[] grantResults);

    void onRestart(Activity activity);

    void onRestoreInstanceState(Activity activity, Bundle savedInstanceState);

    void onResume(Activity activity);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onStart(Activity activity);

    void onStop(Activity activity);
}
