/*
 * Small static helpers the SDK's screens call: resources found by name at runtime, toasts and
 * dialogs, app version, phone number checks, links with encoded query values, and saving a
 * rendered view as a PNG in the public Pictures folder, with one file per account.
 */
package com.wx.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.wx.sdk.base.PBaseDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.regex.Pattern;

public class PTools {
    /**
     * 1, then 3 to 9, then nine more digits: 13812345678 matches; 12812345678 and 1381234567 do
     * not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** The id of the resource type/name in the app's package, 0 when there is none. */
    public static int getResId(Context context, String type, String name) {
        // getIdentifier takes the name before the type, the reverse of this method's parameters.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static String getResString(Context context, String name) {
        // An unknown name gives id 0, and getString then throws Resources.NotFoundException.
        return context.getResources().getString(getResId(context, "string", name));
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** The layout of that name in a PBaseDialog with the style of that name. */
    public static PBaseDialog getThisDialog(Activity activity, String layoutName, String dialogStyleName) {
        return new PBaseDialog(activity, getResId(activity, "style", dialogStyleName), layoutName);
    }

    /** The app's versionCode as text, "" when unknown. */
    public static String getVersionCode(Activity activity) {
        try {
            return String.valueOf(activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** An 11-digit mobile number starting 13 to 19. */
    public static boolean checkPhoneNumber(String number) {
        return number != null && PHONE.matcher(number).matches();
    }

    /** url?k=v&... with the values URL-encoded. */
    public static String getLink(String url, Map<String, String> params) {
        StringBuilder link = new StringBuilder(url);
        // Keeps an existing query: "a?x=1" gets "&k=v" appended, "a" gets "?k=v".
        String separator = url.contains("?") ? "&" : "?";
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                link.append(separator).append(entry.getKey()).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
                separator = "&";
            }
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this is not expected to run.
            throw new IllegalStateException(e);
        }
        return link.toString();
    }

    public static Bitmap createViewBitMap(View view) {
        // Sized to the view's current layout; an unmeasured view has width or height 0, and
        // createBitmap throws on that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Where the screenshot of an account's login details is kept. */
    private static File screenShotFile(String account) {
        // The account name is the file name, so an account always maps to the same file and a new
        // save overwrites it.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), account + ".png");
    }

    /** true when the login details of this account were already saved as a picture. */
    public static boolean checkScreenShot(String account) {
        return screenShotFile(account).exists();
    }

    public static void saveBitmap(Activity activity, String account, Bitmap bitmap) {
        File file = screenShotFile(account);
        // Creates Pictures if it is missing; the result is ignored, and a failure surfaces as the
        // IOException below.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // A failed save is only logged; the caller is not told.
            LogUtils.e("PTools", "saveBitmap: " + e);
        }
    }
}
