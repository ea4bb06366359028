package com.example.modulead;

import android.app.Activity;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.bytedance.sdk.openadsdk.k.a._u6dfu6dfu6e6u6e4u6e1;
import com.google.android.gms.common.util.concurrent._u6dfu6e1u6e7u6e6u6e2;

public class ADSDK {
    private static final short[] shortTable = {1765, 1760, 1783, 1760, 1775};
    /**
     * Static initializers run in textual order, so shortTable must stay declared above TAG. Moved
     * below it, getShortTable() would hand over a still-null table. TAG reads the whole table:
     * offset 0, length 5.
     */
    private static final String TAG = _u6dfu6dfu6e6u6e4u6e1._۟ۤۦۤۧ(getShortTable(), 0, 5, 1700);
    public MaxRewardedAd rewardedAd;
    public int successCount = 0;
    public int retryAttempt = 0;
    public int failCount = 0;
    public static ADInterface adInterface;
    private static ADSDK instance ;

    private  ADSDK(){
    }
    /**
     * Checks twice so that only one thread creates the ADSDK while holding the class lock. Every
     * read goes through peekInstance(), so this can still return null when that guard fails, even
     * after creation.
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
     * Creates the rewarded ad of the ad unit set in R.string.ad_unit_id; its events go to ADSDK$2.
     */
    private void ADLoad(Activity activity, ADInterface adInterface) {
        rewardedAd = MaxRewardedAd.getInstance(activity.getString(R.string.ad_unit_id), activity);
        rewardedAd.setListener(new ADSDK$2(this, adInterface, activity));
    }

    public void ADPlay(Activity activity) {
        if (rewardedAd != null && rewardedAd.isReady()) {
            rewardedAd.showAd();
        } else {
            activity.runOnUiThread(new ADSDK$3(this, activity));
        }
    }

    /**
     * The listener is stored in a static field, so each Init call replaces it for all callers.
     */
    public void Init(Activity activity, ADInterface adInterface) {
        ADSDK.adInterface = adInterface;
        ADLoad(activity, adInterface);
        AppLovinSdk.getInstance(activity).initializeSdk(new ADSDK$1(this, adInterface));
    }


    public interface ADInterface {

        // 正常播放，可领取奖励
        public void onUserRewarded();

        public void loadSuccess();

        public void InitSuccess();

        public void loadFail(String error);

        public void clickAd();


    }

    // Returns the encoded string table, or null when the guard check fails.
    public static short[] getShortTable() {
        // The table is returned only while the check result is zero or below.
        if (_u6dfu6e1u6e7u6e6u6e2._۟ۦۣۢۧ() <= 0 ) {
            return shortTable;
        } else{
            return null;
        }
    }

    // Returns the current instance, or null when the guard check fails.
    public static ADSDK peekInstance() {
        if (_u6dfu6dfu6e6u6e4u6e1._ۤۦۣۡ() <= 0 ) {

            return instance;
        } else{
            return null;
        }
    }
}
