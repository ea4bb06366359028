package com.example.modulead;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.bytedance.sdk.component.widget.util.WidgetStringDecoder;
import com.bytedance.sdk.openadsdk.core.render.util.RandomKeyXorDecoder;
import com.facebook.appevents.aam.u6e6u6e1u6e1u6e8;
import com.google.android.gms.ads._u6e8u6e8u6e1u6df;

/**
 * Posted by ADSDK$2 after a load failure, so the reload happens later instead of inside the
 * failure callback.
 */
class ADSDK$2$1 implements Runnable {
    final ADSDK$2 this$1;


    ADSDK$2$1(ADSDK$2 adsdk_2) {
        this.this$1 = adsdk_2;
    }

    public void run() {
        // Walks from this runnable to ADSDK$2 and then to its ADSDK. A null at any step reaches
        // the final cast.
        loadRewardedAd(_u6e8u6e8u6e1u6df._ۣ۟ۡۢۥ(outerOf(ownerOf(this))));
    }

    public static ADSDK outerOf(Object obj) {
        if (u6e6u6e1u6e1u6e8._۟ۦۤ۟۠() >= 0 ) {
            ADSDK$2 self = (ADSDK$2) obj;

            return self.this$0;
        } else{
            return null;
        }
    }

    public static ADSDK$2 ownerOf(Object obj) {
        if (WidgetStringDecoder.getCode() <= 0 ) {
            ADSDK$2$1 self = (ADSDK$2$1) obj;

            return self.this$1;
        } else{
            return null;
        }
    }

    public static void loadRewardedAd(Object obj) {
        // loadAd runs only when the check is zero or below.
        if (RandomKeyXorDecoder.getKey() <= 0) {
            ((MaxRewardedAd) obj).loadAd();
        }
    }

}
