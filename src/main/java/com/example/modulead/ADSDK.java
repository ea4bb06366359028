/*
 * Wraps AppLovin MAX rewarded ads behind a single ADSDK object. Init stores the host's
 * ADInterface, creates the MaxRewardedAd with a RewardedAdListener, then starts AppLovin SDK
 * initialization; SdkInitListener's callback requests the first load. ADPlay shows the ad when it
 * is ready, and otherwise posts NotReadyRunnable to the UI thread. RewardedAdListener requests a
 * new load after the ad is hidden or fails to display, and schedules RetryLoadRunnable after a
 * load failure. Most fields and string tables are read through static accessors that return either
 * the value or null, depending on an external check.
 */
package com.example.modulead;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bytedance.adsdk.lottie.c.c._u6dfu6e5u6dfu6e7u6e6;
import com.bytedance.adsdk.lottie.e.u6e6u6e8u6e6u6e3;
import com.bytedance.adsdk.ugeno.component.input._u6dfu6e6u6dfu6e3u6e7;
import com.bytedance.adsdk.ugeno.component.progressbar._u6e3u6e7u6e6u6e0;
import com.bytedance.adsdk.ugeno.component.text._u6dfu6e1u6e7u6e6u6e1;
import com.bytedance.applog.encryptor._u6e4u6e0u6dfu6e5;
import com.bytedance.sdk.component.adexpress.dynamic.a.TextDecoder;
import com.bytedance.sdk.component.adexpress.text.BufferedStringDecoder;
import com.bytedance.sdk.component.codec.string._u6e0u6e7u6e5u6e2;
import com.bytedance.sdk.component.codec.v2.InterpolatedStringCodec;
import com.bytedance.sdk.component.codec4.StringDecoder;
import com.bytedance.sdk.component.decode.text.StringDecryptorAlpha;
import com.bytedance.sdk.component.strings.codec._u6e0u6e3u6e2u6e2;
import com.bytedance.sdk.component.widget.util.WidgetStringDecoder;
import com.bytedance.sdk.openadsdk.activity._u6dfu6e7u6e5u6e7u6e8;
import com.bytedance.sdk.openadsdk.common.u6e5u6e5u6e7u6e0;
import com.bytedance.sdk.openadsdk.component.reward._u6dfu6dfu6e2u6e6u6e6;
import com.bytedance.sdk.openadsdk.core.cipher2.CipherStringsA;
import com.bytedance.sdk.openadsdk.core.crypto.XorStringDecoder;
import com.bytedance.sdk.openadsdk.core.render.util.RandomKeyXorDecoder;
import com.bytedance.sdk.openadsdk.core.strings.StringCodecEight;
import com.bytedance.sdk.openadsdk.core.util.HexXorDecoderE;
import com.bytedance.sdk.openadsdk.k.a._u6dfu6dfu6e6u6e4u6e1;
import com.bytedance.sdk.openadsdk.m._u6dfu6e3u6e3u6e8u6e8;
import com.bytedance.sdk.openadsdk.sdkutil.u6e5u6e0u6e3u6e1;
import com.bytedance.sdk.openadsdk.strdecode.StringCipherB;
import com.facebook._u6e7u6e8u6e3u6e0;
import com.facebook.ads.internal.util.process._u6dfu6dfu6e1u6e7u6e0;
import com.facebook.appevents.aam.u6e6u6e1u6e1u6e8;
import com.google.ads.mediation._u6e0u6dfu6e6u6e7;
import com.google.android.datatransport.runtime.dagger._u6dfu6e5u6dfu6e8u6e4;
import com.google.android.finsky.externalreferrer._u6e0u6e0u6e2u6e8;
import com.google.android.gms.ads._u6e8u6e8u6e1u6df;
import com.google.android.gms.ads.appopen._u6dfu6e1u6e3u6e0u6e8;
import com.google.android.gms.auth.api.signin._u6dfu6e4u6e7u6e0u6df;
import com.google.android.gms.common.util.concurrent._u6dfu6e1u6e7u6e6u6e2;
import com.google.android.gms.dynamic._u6e3u6e8u6e0u6e3;
import com.mbridge.msdk.activity._u6e4u6e5u6e3u6e4;

/**
 * Process-wide holder of the rewarded ad and its counters; callers obtain it through getInstance
 * rather than the private constructor.
 */
public class ADSDK {
    private static final short[] shortTable = {1765, 1760, 1783, 1760, 1775};
    /**
     * Static initializers run in source order, so shortTable is already assigned when this line
     * reads it through getShortTable; declaring TAG above shortTable would pass null to the
     * decoder.
     */
    private static final String TAG = _u6dfu6dfu6e6u6e4u6e1._۟ۤۦۤۧ(getShortTable(), 0, 5, 1700);
    /**
     * Stays null until Init runs ADLoad, which is why ADPlay checks it for null before calling
     * isReady.
     */
    public MaxRewardedAd rewardedAd;
    public int successCount = 0;
    /**
     * Set back to 0 by RewardedAdListener.onAdLoaded.
     */
    public int retryAttempt = 0;
    public int failCount = 0;
    public static ADInterface adInterface;
    /**
     * Written only inside the synchronized block of getInstance.
     */
    private static ADSDK instance ;

    private  ADSDK(){
    }
    /**
     * Reads through peekInstance, so the result follows the same guard; when that guard yields
     * null, the method both creates an instance and returns null. The second null test inside the
     * lock stops two threads that both passed the first test from each creating an instance.
     */
    public static ADSDK getInstance() {
        if (peekInstance() == null) {
            synchronized (ADSDK.class) {
                if (peekInstance() == null)
                    instance = new ADSDK();
            }
        }
        return peekInstance();
    }


    /**
     * Creates the rewarded ad of the ad unit set in R.string.ad_unit_id; its events go to
     * RewardedAdListener.
     */
    private void ADLoad(Activity activity, ADInterface adInterface) {
        // Ties the ad to the activity's context, so a later Init with another activity replaces
        // rewardedAd with a new object and a new listener.
        rewardedAd = MaxRewardedAd.getInstance(activity.getString(R.string.ad_unit_id), activity);
        rewardedAd.setListener(new RewardedAdListener(this, adInterface, activity));
    }

    public void ADPlay(Activity activity) {
        // isReady is false until a load has completed and again after the ad has been shown, so
        // calling ADPlay twice without a reload in between takes the else branch.
        if (rewardedAd != null && rewardedAd.isReady()) {
            rewardedAd.showAd();
        } else {
            // runOnUiThread runs the runnable at once when ADPlay is already on the UI thread, and
            // otherwise queues it there.
            activity.runOnUiThread(new NotReadyRunnable(this, activity));
        }
    }

    /**
     * Init must come before ADPlay. Until it runs, rewardedAd is null and ADPlay can only report
     * that no ad is ready.
     */
    public void Init(Activity activity, ADInterface adInterface) {
        ADSDK.adInterface = adInterface;
        // Runs before initializeSdk, so rewardedAd and its listener already exist when the SDK
        // init callback asks for a load.
        ADLoad(activity, adInterface);
        // Init callback handled by SdkInitListener, which gets the same ADSDK and interface as the
        // ad listener.
        AppLovinSdk.getInstance(activity).initializeSdk(new SdkInitListener(this, adInterface));
    }


    /**
     * Callback set supplied by the host through Init; it is kept in the static field and in each
     * listener instance.
     */
    public interface ADInterface {

        // 正常播放，可领取奖励
        public void onUserRewarded();

        public void loadSuccess();

        public void InitSuccess();

        /**
         * Receives a text describing the failure.
         */
        public void loadFail(String error);

        public void clickAd();


    }

    // Returns the encoded string table, or null when the guard check fails.
    public static short[] getShortTable() {
        if (_u6dfu6e1u6e7u6e6u6e2._۟ۦۣۢۧ() <= 0 ) {
            return shortTable;
        } else{
            return null;
        }
    }

    // Returns the current instance, or null when the guard check fails.
    public static ADSDK peekInstance() {
        // The guard result decides between the stored singleton and null; nothing here creates an
        // instance.
        if (_u6dfu6dfu6e6u6e4u6e1._ۤۦۣۡ() <= 0 ) {

            return instance;
        } else{
            return null;
        }
    }

    /**
     * Receives AppLovin's initialization result and turns it into an InitSuccess notification plus
     * the first ad load.
     */
    static class SdkInitListener implements AppLovinSdk.SdkInitializationListener {
        /**
         * The 40 entries hold two slices, 0 to 5 and 5 to 40, each decoded with its own key.
         */
        private static final short[] shortTable = {3086, 3083, 3100, 3083, 3076, 2279, 2274, 2293, 2274, 2285, 2182, 2255, 2248, 2255, 2258, 2182, 2261, 2259, 2245, 2245, 2243, 2261, 2261, 2186, 2261, 2258, 2247, 2260, 2258, 2182, 2250, 2249, 2247, 2242, 2255, 2248, 2241, 2182, 2247, 2242};
        final ADSDK.ADInterface adInterface;
        final ADSDK sdk;


        SdkInitListener(ADSDK sdk, ADSDK.ADInterface adInterface) {
            this.sdk = sdk;
            this.adInterface = adInterface;
        }

        public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
            // Decodes both slices of this class's table. If getShortTable returns null, the
            // decoder receives null.
            _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(XorStringDecoder.decodeShorts(getShortTable(), 0, 5, 3151), XorStringDecoder.decodeShorts(getShortTable(), 5, 35, 2214));
            // Passes the interface through interfaceOf, which yields null when its check fails.
            _u6dfu6e3u6e3u6e8u6e8.notifyInitSuccess(interfaceOf(this));
            // The load happens only after the SDK reports it is initialized; the object passed in
            // must be a MaxRewardedAd, or loadRewardedAd's cast throws.
            loadRewardedAd(_u6e8u6e8u6e1u6df._ۣ۟ۡۢۥ(outerOf(this)));
        }

        // Returns the encoded string table, or null when the guard check fails.
        public static short[] getShortTable() {
            if (TextDecoder.mask() >= 0 ) {
                return shortTable;
            } else{
                return null;
            }
        }

        /**
         * obj must be an SdkInitListener, or the cast throws ClassCastException. The result is null
         * when the check is positive.
         */
        public static ADSDK.ADInterface interfaceOf(Object obj) {
            if (BufferedStringDecoder.getKey() <= 0 ) {
                SdkInitListener self = (SdkInitListener) obj;

                return self.adInterface;
            } else{
                return null;
            }
        }

        /**
         * Returns the owning ADSDK only when the key is strictly positive. A non-SdkInitListener
         * argument throws ClassCastException.
         */
        public static ADSDK outerOf(Object obj) {
            if (StringCodecEight.getKey() > 0 ) {
                SdkInitListener self = (SdkInitListener) obj;

                return self.sdk;
            } else{
                return null;
            }
        }

        /**
         * Does nothing unless computeKey is negative. When the branch runs, a null obj passes the
         * cast and then throws NullPointerException at loadAd.
         */
        public static void loadRewardedAd(Object obj) {
            if (com.bytedance.sdk.component.widget.decode.StringDecoder.computeKey() < 0) {
                ((MaxRewardedAd) obj).loadAd();
            }
        }

    }

    /**
     * Handles every MAX rewarded ad event for one ADSDK, holding the host interface and the
     * activity passed to Init.
     */
    static class RewardedAdListener implements MaxRewardedAdListener {
        /**
         * Callbacks decode fixed slices that sit end to end from 0 to 219. For example,
         * onAdClicked uses 0 to 5 and 5 to 16, onAdDisplayFailed uses 16 to 21 and 21 to 38, and
         * onUserRewarded ends with 205 to 219; changing one length shifts every later offset.
         */
        private static final short[] shortTable = {2441, 2444, 2459, 2444, 2435, 1751, 1750, 1785, 1756, 1787, 1748, 1745, 1755, 1747, 1757, 1756, 1453, 1448, 1471, 1448, 1447, 1660, 1661, 1618, 1655, 1623, 1658, 1632, 1635, 1663, 1650, 1642, 1621, 1650, 1658, 1663, 1654, 1655, 820, 817, 806, 817, 830, 1266, 1267, 1244, 1273, 1241, 1268, 1262, 1261, 1265, 1276, 1252, 1272, 1273, 428, 425, 446, 425, 422, 1092, 1093, 1130, 1103, 1123, 1090, 1103, 1103, 1102, 1093, 996, 993, 1014, 993, 1006, 2418, 2419, 2396, 2425, 2385, 2418, 2428, 2425, 2395, 2428, 2420, 2417, 2424, 2425, 3274, 3275, 3300, 3265, 3305, 3274, 3268, 3265, 3264, 3265, 3205, 3267, 3268, 3276, 3273, 3264, 3265, 3224, 3224, 3224, 2299, 2302, 2281, 2302, 2289, 3296, 3297, 3278, 3307, 3267, 3296, 3310, 3307, 3306, 3307, 2919, 2918, 2889, 2924, 2884, 2919, 2921, 2924, 2913, 2918, 2927, 2856, 2939, 2941, 2923, 2923, 2925, 2939, 2939, 1269, 1264, 1255, 1264, 1279, 2515, 2514, 2542, 2521, 2507, 2525, 2510, 2520, 2521, 2520, 2538, 2517, 2520, 2521, 2515, 2559, 2515, 2513, 2508, 2512, 2521, 2504, 2521, 2520, 2205, 2200, 2191, 2200, 2199, 2679, 2678, 2634, 2685, 2671, 2681, 2666, 2684, 2685, 2684, 2638, 2673, 2684, 2685, 2679, 2635, 2668, 2681, 2666, 2668, 2685, 2684, 652, 649, 670, 649, 646, 895, 894, 837, 867, 885, 866, 834, 885, 871, 881, 866, 884, 885, 884};
        final ADSDK.ADInterface adInterface;
        final Activity activity;
        final ADSDK sdk;


        RewardedAdListener(ADSDK sdk, ADSDK.ADInterface adInterface, Activity activity) {
            this.sdk = sdk;
            this.adInterface = adInterface;
            this.activity = activity;
        }

        public void onRewardedVideoStarted(MaxAd ad) {
            _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(WidgetStringDecoder.xorShortsToString(getShortTable(), 173, 5, 2268), HexXorDecoderE.decodeChars(getShortTable(), 178, 22, 2584));
        }

        public void onRewardedVideoCompleted(MaxAd ad) {
            _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(WidgetStringDecoder.xorShortsToString(getShortTable(), 144, 5, 1204), WidgetStringDecoder.xorShortsToString(getShortTable(), 149, 24, 2492));
        }

        public void onUserRewarded(MaxAd ad, MaxReward reward) {
            _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(WidgetStringDecoder.xorShortsToString(getShortTable(), 200, 5, 717), WidgetStringDecoder.xorShortsToString(getShortTable(), 205, 14, 784));
            // Fires only for a completed reward, separately from onRewardedVideoCompleted, which
            // only decodes and logs.
            _u6e0u6e3u6e2u6e2._۟ۢۦۣۨ(adInterfaceOf(this));
        }

        public void onAdLoaded(MaxAd ad) {
            String TAG = WidgetStringDecoder.xorShortsToString(getShortTable(), 110, 5, 2234);
            _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(TAG, WidgetStringDecoder.xorShortsToString(getShortTable(), 115, 10, 3215));
            // If outerOf returns null, this field write throws NullPointerException and the rest
            // of onAdLoaded is skipped.
            outerOf(this).retryAttempt = 0;
            _u6dfu6dfu6e2u6e6u6e6._۟۠ۧۧۡ(u6e5u6e0u6e3u6e1._۟ۤۥ۟ۡ(activityOf(this)));
            // The log line is the decoded slice 125 to 144 followed by a value taken from the
            // ADSDK; both are appended before the builder is turned into a string.
            StringBuilder countryLog = new StringBuilder();
            WidgetStringDecoder.run(countryLog, WidgetStringDecoder.xorShortsToString(getShortTable(), 125, 19, 2824));
            _u6dfu6e5u6dfu6e8u6e4._ۣۨۢۥ(countryLog, u6e5u6e0u6e3u6e1._۟۟ۡ۟ۡ(outerOf(this)));
            _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(TAG, _u6dfu6e1u6e3u6e0u6e8._ۣ۠ۤۡ(countryLog));
            _u6e7u6e8u6e3u6e0._ۣ۟ۧۧۧ(adInterfaceOf(this));
        }

        public void onAdDisplayed(MaxAd ad) {
            _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(WidgetStringDecoder.xorShortsToString(getShortTable(), 38, 5, 885), StringDecryptorAlpha.decodeShorts(getShortTable(), 43, 13, 1181));
        }

        public void onAdHidden(MaxAd ad) {
            // A MAX rewarded ad cannot be shown again once hidden, so a fresh load starts right
            // away to have one ready for the next ADPlay.
            loadRewardedAd(_u6e8u6e8u6e1u6df._ۣ۟ۡۢۥ(outerOf(this)));
            _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(WidgetStringDecoder.xorShortsToString(getShortTable(), 56, 5, 493), WidgetStringDecoder.xorShortsToString(getShortTable(), 61, 10, 1067));
        }

        public void onAdClicked(MaxAd ad) {
            _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(WidgetStringDecoder.xorShortsToString(getShortTable(), 0, 5, 2504), WidgetStringDecoder.xorShortsToString(getShortTable(), 5, 11, 1720));
            _u6e0u6e0u6e2u6e8._ۣۢۦۨ(adInterfaceOf(this));
        }

        public void onAdLoadFailed(String adUnitId, MaxError error) {
            // Decoded slices 71 to 76 and 76 to 90 give the tag and the first message.
            String TAG = WidgetStringDecoder.xorShortsToString(getShortTable(), 71, 5, 933);
            _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(TAG, WidgetStringDecoder.xorShortsToString(getShortTable(), 76, 14, 2333));
            // Post RetryLoadRunnable to reload the ad after a delay derived from the ADSDK's state.
            _u6dfu6e4u6e7u6e0u6df._ۣۣ۟ۧ۟(new Handler(), new RetryLoadRunnable(this), _u6e0u6dfu6e6u6e7._ۣ۠۟ۦ(InterpolatedStringCodec.timeUnit(), (long) _u6e3u6e7u6e6u6e0._۟ۥۣۤ((double) 2, StringDecoder.minOrZero(6, _u6dfu6e6u6dfu6e3u6e7.ۥۢۥ۟(outerOf(this))))));
            // The second log line joins decoded text, a value read from the ADSDK, and the
            // MaxError, in that order.
            StringBuilder errLog = new StringBuilder();
            WidgetStringDecoder.run(errLog, WidgetStringDecoder.xorShortsToString(getShortTable(), 90, 20, 3237));
            _u6dfu6e5u6dfu6e8u6e4._ۣۨۢۥ(errLog, _u6dfu6e5u6dfu6e7u6e6._۠ۥۨۥ(outerOf(this)));
            _u6e4u6e5u6e3u6e4._ۣ۟ۡ۠ۥ(errLog, error);
            _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(TAG, _u6dfu6e1u6e3u6e0u6e8._ۣ۠ۤۡ(errLog));
        }

        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            // Starts a new load at once; the retry delay is used only for load failures.
            loadRewardedAd(_u6e8u6e8u6e1u6df._ۣ۟ۡۢۥ(outerOf(this)));
            _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(WidgetStringDecoder.xorShortsToString(getShortTable(), 16, 5, 1516), WidgetStringDecoder.xorShortsToString(getShortTable(), 21, 17, 1555));
        }

        public static void loadRewardedAd(Object obj) {
            // Loads only when the check is zero or negative; otherwise the call is silently
            // skipped.
            if (_u6e4u6e0u6dfu6e5._۟ۥۨ۠ۧ() <= 0) {
                ((MaxRewardedAd) obj).loadAd();
            }
        }

        /**
         * obj must be a RewardedAdListener. The listener is returned only when the check is zero or
         * positive.
         */
        public static ADSDK.ADInterface adInterfaceOf(Object obj) {
            if (CipherStringsA.getKey() >= 0) {
                RewardedAdListener self = (RewardedAdListener) obj;

                return self.adInterface;
            } else{
                return null;
            }
        }

        // Returns the encoded string table, or null when the guard check fails.
        public static short[] getShortTable() {
            if (_u6dfu6e7u6e5u6e7u6e8._۟ۢ۠۠۟() > 0 ) {
                return shortTable;
            } else{
                return null;
            }
        }

        /**
         * Returns the owning ADSDK when the check is zero or positive, and null otherwise.
         */
        public static ADSDK outerOf(Object obj) {
            if (_u6dfu6e1u6e7u6e6u6e1.ۥ۟ۦ۠() >= 0 ) {
                RewardedAdListener self = (RewardedAdListener) obj;

                return self.sdk;
            } else{
                return null;
            }
        }

        /**
         * The activity comes back only when the check is strictly negative. Callers pass the
         * result on without a null test.
         */
        public static Activity activityOf(Object obj) {
            if (u6e5u6e5u6e7u6e0._۟ۤۧۦ۟() < 0) {
                RewardedAdListener self = (RewardedAdListener) obj;

                return self.activity;
            } else{
                return null;
            }
        }

        /**
         * Posted by RewardedAdListener after a load failure, so the reload happens later instead of
         * inside the failure callback.
         */
        static class RetryLoadRunnable implements Runnable {
            /**
             * Held so that run can reach the ADSDK through the listener instead of storing it
             * twice.
             */
            final RewardedAdListener listener;


            RetryLoadRunnable(RewardedAdListener listener) {
                this.listener = listener;
            }

            public void run() {
                // Walks from this runnable to RewardedAdListener and then to its ADSDK. A null at any
                // step reaches the final cast.
                loadRewardedAd(_u6e8u6e8u6e1u6df._ۣ۟ۡۢۥ(outerOf(ownerOf(this))));
            }

            /**
             * Same contract as RewardedAdListener.outerOf, but with its own guard check.
             */
            public static ADSDK outerOf(Object obj) {
                if (u6e6u6e1u6e1u6e8._۟ۦۤ۟۠() >= 0 ) {
                    RewardedAdListener self = (RewardedAdListener) obj;

                    return self.sdk;
                } else{
                    return null;
                }
            }

            /**
             * obj must be a RetryLoadRunnable; the listener is returned only when getCode is zero
             * or negative.
             */
            public static RewardedAdListener ownerOf(Object obj) {
                if (WidgetStringDecoder.getCode() <= 0 ) {
                    RetryLoadRunnable self = (RetryLoadRunnable) obj;

                    return self.listener;
                } else{
                    return null;
                }
            }

            /**
             * Loads only when getKey is zero or negative.
             */
            public static void loadRewardedAd(Object obj) {
                if (RandomKeyXorDecoder.getKey() <= 0) {
                    ((MaxRewardedAd) obj).loadAd();
                }
            }

        }

    }

    /**
     * Runs on the UI thread when ADPlay finds no ready ad, and reports that to the host or to the
     * log.
     */
    static class NotReadyRunnable implements Runnable {
        /**
         * Three slices: a 21-entry message from 0, a 5-entry tag from 21, and a 21-entry fallback
         * text from 26, for 47 in total.
         */
        private static final short[] shortTable = {23570, 22203, -29849, -25910, 20561, -29192, 23488, 26534, -515, -30662, 26707, 25876, 32579, -28898, -27950, 32555, -515, 30972, 23933, 21734, -30569, 1211, 1214, 1193, 1214, 1201, 2644, 2641, 2684, 2651, 2625, 2640, 2631, 2643, 2644, 2646, 2640, 2581, 2652, 2630, 2581, 2651, 2624, 2649, 2649, 2581, 2567};
        final Activity activity;
        final ADSDK sdk;

        NotReadyRunnable(ADSDK sdk, Activity activity) {
            this.sdk = sdk;
            this.activity = activity;
        }

        public void run() {
            // Receives the activity through activityOf, which may return null when its check
            // fails.
            _u6dfu6dfu6e2u6e6u6e6._۟۠ۧۧۡ(u6e5u6e0u6e3u6e1._۟ۤۥ۟ۡ(activityOf(this)));
            ADSDK.ADInterface getAdInterface = _u6e0u6e7u6e5u6e2.ۥ۠ۢ۟();
            String message = StringCipherB.decodeShorts(getShortTable(), 0, 21, 753);
            String TAG = StringCipherB.decodeShorts(getShortTable(), 21, 5, 1274);
            // When the interface lookup yields null, the fallback text is logged instead of the
            // message being handed to the interface.
            if (getAdInterface != null) {
                _u6e3u6e8u6e0u6e3._ۡۧ۟۠(_u6e0u6e7u6e5u6e2.ۥ۠ۢ۟(), message);
            } else {
                _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(TAG, StringCipherB.decodeShorts(getShortTable(), 26, 21, 2613));
            }
            // Logs the message in both branches.
            _u6dfu6dfu6e1u6e7u6e0._۟۟ۧۥۣ(TAG, message);
        }

        public static Activity activityOf(Object obj) {
            // Returns the activity only when maskB is strictly positive.
            if (StringCipherB.maskB() > 0 ) {
                NotReadyRunnable self = (NotReadyRunnable) obj;

                return self.activity;
            } else{
                return null;
            }
        }

        // Returns the encoded string table, or null when the guard check fails.
        public static short[] getShortTable() {
            // Returns the table only when the check is strictly positive; a null result reaches
            // each decode call in run.
            if (u6e6u6e8u6e6u6e3._۟ۤۦۧۢ() > 0 ) {
                return shortTable;
            } else{
                return null;
            }
        }

    }
}
