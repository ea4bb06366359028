// Stand-in for AppLovin MAX's rewarded ad (no ad network here): a load succeeds unless setFailNextLoad asked the
// next one to fail; showAd puts a plain full-screen dialog up, a tap on it is a click and closing it ends the ad
// with its reward. Events reach the listener on the main looper.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final Activity activity;
    private MaxRewardedAdListener listener;
    private MaxAd ad;
    private boolean failNextLoad;

    private MaxRewardedAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    /**
     * Makes a new ad object on every call, unlike AppLovin MAX, which hands back the same rewarded
     * ad for the same ad unit id.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId, activity);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setFailNextLoad(boolean failNextLoad) {
        this.failNextLoad = failNextLoad;
    }

    public boolean isReady() {
        return ad != null;
    }

    public void loadAd() {
        boolean fail = failNextLoad;
        failNextLoad = false;
        main.post(() -> {
            if (fail) {
                listener.onAdLoadFailed(adUnitId, new MaxError() {});
            } else {
                ad = new MaxAd() {};
                listener.onAdLoaded(ad);
            }
        });
    }

    public void showAd() {
        MaxAd shown = ad;
        ad = null;
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = new TextView(activity);
        view.setText("Ad");
        view.setOnClickListener(v -> listener.onAdClicked(shown));
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> {
            listener.onRewardedVideoCompleted(shown);
            listener.onUserRewarded(shown, new MaxReward() {});
            listener.onAdHidden(shown);
        });
        dialog.show();
        main.post(() -> {
            listener.onAdDisplayed(shown);
            listener.onRewardedVideoStarted(shown);
        });
    }
}
