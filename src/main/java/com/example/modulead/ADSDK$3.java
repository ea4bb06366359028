package com.example.modulead;

import android.app.Activity;

import com.bytedance.adsdk.lottie.e.u6e6u6e8u6e6u6e3;
import com.bytedance.sdk.component.codec.string._u6e0u6e7u6e5u6e2;
import com.bytedance.sdk.openadsdk.strdecode.StringCipherB;
import com.bytedance.sdk.openadsdk.component.reward._u6dfu6dfu6e2u6e6u6e6;
import com.bytedance.sdk.openadsdk.sdkutil.u6e5u6e0u6e3u6e1;
import com.facebook.ads.internal.util.process._u6dfu6dfu6e1u6e7u6e0;
import com.google.android.gms.dynamic._u6e3u6e8u6e0u6e3;

/**
 * Holds the activity captured when the runnable was created. run makes one call with it before
 * looking up the listener.
 */
class ADSDK$3 implements Runnable {
    private static final short[] shortTable = {23570, 22203, -29849, -25910, 20561, -29192, 23488, 26534, -515, -30662, 26707, 25876, 32579, -28898, -27950, 32555, -515, 30972, 23933, 21734, -30569, 1211, 1214, 1193, 1214, 1201, 2644, 2641, 2684, 2651, 2625, 2640, 2631, 2643, 2644, 2646, 2640, 2581, 2652, 2630, 2581, 2651, 2624, 2649, 2649, 2581, 2567};
    final Activity val$activity;
    final ADSDK this$0;

    ADSDK$3(ADSDK adsdk, Activity activity) {
        this.this$0 = adsdk;
        this.val$activity = activity;
    }

    public void run() {
        _u6dfu6dfu6e2u6e6u6e6._۟۠ۧۧۡ(u6e5u6e0u6e3u6e1._۟ۤۥ۟ۡ(activityOf(this)));
        // This read is used only for the null test; the call below fetches the listener again.
        ADSDK.ADInterface getAdInterface = _u6e0u6e7u6e5u6e2.ۥ۠ۢ۟();
        // The 47-entry table holds three slices: the message at offsets 0–21, the tag at 21–26,
        // and the fallback text at 26–47.
        String message = StringCipherB.decodeShorts(getShortTable(), 0, 21, 753);
        String TAG = StringCipherB.decodeShorts(getShortTable(), 21, 5, 1274);
        // With no listener, only the fallback text is logged. In both branches the message is
        // logged afterwards.
        if (getAdInterface != null) {
            _u6e3u6e8u6e0u6e3._ۡۧ۟۠(_u6e0u6e7u6e5u6e2.ۥ۠ۢ۟(), message);
        } else {
            _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(TAG, StringCipherB.decodeShorts(getShortTable(), 26, 21, 2613));
        }
        _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(TAG, message);
    }

    public static Activity activityOf(Object obj) {
        // The activity is returned only when the check is strictly positive.
        if (StringCipherB.maskB() > 0 ) {
            ADSDK$3 self = (ADSDK$3) obj;

            return self.val$activity;
        } else{
            return null;
        }
    }

    // Returns the encoded string table, or null when the guard check fails.
    public static short[] getShortTable() {
        if (u6e6u6e8u6e6u6e3._۟ۤۦۧۢ() > 0 ) {
            return shortTable;
        } else{
            return null;
        }
    }

}
