/*
 * Runtime permission requests with one pending callback at a time. requestPermission either
 * answers at once or stores the callback and asks the system under REQUEST_CODE. The forwarded
 * result then takes that callback, clears it and reports the combined grant. A second request made
 * before the first is answered replaces the stored callback.
 */
package com.wx.p.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

/**
 * Asks for runtime permissions through the activity. The result arrives in the activity's
 * onRequestPermissionsResult, which the game forwards here (through WXCommPlatform); the pending
 * callback then hears onGranted when every permission was granted, else onDenied.
 */
public class PermissionManager {

    /**
     * Results with any other request code are ignored, so the activity's other permission requests
     * pass through untouched.
     */
    public static final int REQUEST_CODE = 0x5750;
    public static PermissionManager instance;
    private PermissionCallback pendingCallback;

    public static PermissionManager getInstance() {
        if (instance == null) {
            synchronized (PermissionManager.class) {
                if (instance == null) {
                    instance = new PermissionManager();
                }
            }
        }
        return instance;
    }

    public boolean hasPermission(Activity activity, String permission) {
        // Checks this process's pid and uid through the context, which works on every API level.
        return activity.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Permissions already held (and every permission below Android 6, where they are granted at
     * install) give onGranted at once.
     */
    public void requestPermission(Activity activity, PermissionCallback callback, String... permissions) {
        // Starts true and ANDs each check, so an empty permissions list counts as granted and
        // gives onGranted without asking.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= hasPermission(activity, permission);
        }
        if (granted || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onGranted();
            return;
        }
        // Stored before asking, because the answer arrives later through
        // onRequestPermissionsResult after this method has returned.
        pendingCallback = callback;
        activity.requestPermissions(permissions, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pendingCallback == null) {
            return;
        }
        // Cleared before the callback runs, so a duplicate result is dropped by the check above. A
        // new request made inside onGranted or onDenied also keeps its own callback.
        PermissionCallback callback = pendingCallback;
        pendingCallback = null;
        // An empty grantResults counts as denied. Otherwise every entry must be
        // PERMISSION_GRANTED, so results of {granted, denied} give onDenied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /**
     * Permission requests answer through onRequestPermissionsResult; no activity result belongs
     * to them.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
