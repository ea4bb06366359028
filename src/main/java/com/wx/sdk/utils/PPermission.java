/*
 * Holds one pending request at a time: requestPermission stores the grant and the permission, and
 * the activity's result callbacks, passed in here, answer it and clear it. A second request made
 * before the first is answered replaces the stored grant, so only the latest one is called back.
 */
package com.wx.sdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Asks for one runtime permission at a time; the answer reaches the PermissionGrant once the
 * activity forwards onRequestPermissionsResult (or onActivityResult) here.
 */
public class PPermission {
    /**
     * Shared by the permission request and by any screen opened for onActivityResult, so both
     * result paths recognise it.
     */
    private static final int REQUEST_CODE = 8001;
    public static PPermission instance;

    private PermissionGrant pending;
    private String pendingPermission;

    public interface PermissionGrant {
        void onPermissionGranted();

        void onPermissionRefuse();
    }

    public static PPermission getInstance() {
        if (instance == null) {
            synchronized (PPermission.class) {
                if (instance == null) {
                    instance = new PPermission();
                }
            }
        }
        return instance;
    }

    public void requestPermission(Activity activity, PermissionGrant grant, String permission) {
        // Before Android 6, permissions are granted at install, so it answers at once; the same
        // happens when the permission is already held.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            grant.onPermissionGranted();
            return;
        }
        pending = grant;
        pendingPermission = permission;
        activity.requestPermissions(new String[]{permission}, REQUEST_CODE);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE && pending != null) {
            // An empty result, as when the request is interrupted, counts as a refusal.
            answer(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    /** Back from a screen opened with REQUEST_CODE (such as the app's settings): answers with the permission's state. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && pending != null) {
            // Checks the stored permission again, since a screen opened this way returns no grant
            // results.
            answer(activity.checkSelfPermission(pendingPermission) == PackageManager.PERMISSION_GRANTED);
        }
    }

    private void answer(boolean granted) {
        PermissionGrant grant = pending;
        // State is cleared before the callback, so the callback can start a new request without it
        // being erased afterwards.
        pending = null;
        pendingPermission = null;
        if (granted) {
            grant.onPermissionGranted();
        } else {
            grant.onPermissionRefuse();
        }
    }
}
