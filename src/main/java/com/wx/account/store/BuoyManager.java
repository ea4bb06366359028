/*
 * Keeps two floating buttons for the app, a main one and a cash one, in one shared instance,
 * building each on first request and then caching it. Show, hide and recycle act only on the
 * buttons already built, so calling them earlier does nothing.
 */
package com.wx.account.store;

import android.content.Context;

import com.wx.sdk.callback.FloastCallBack;
import com.wx.sdk.custom.Buoy;

public class BuoyManager {

    public Buoy buoy = null;
    public Buoy cashBuoy = null;
    public static BuoyManager instance;

    public static BuoyManager getInstance() {
        if (instance == null) {
            synchronized (BuoyManager.class) {
                if (instance == null)
                    instance = new BuoyManager();
            }
        }
        return instance;
    }


    /**
     * The first call builds the button with this context and callback; later calls return the
     * cached one and ignore both arguments.
     */
    public Buoy getCashBuoy(Context activity, FloastCallBack l) {
        if (cashBuoy != null) {
            return cashBuoy;
        }

        cashBuoy = new Buoy(activity);
        cashBuoy.setImageName("p_cash_btn").setCallBack(l).build();

        return cashBuoy;
    }


    public Buoy getBuoy(Context activity, FloastCallBack l) {
        if (buoy != null) {
            return buoy;
        }

        buoy = new Buoy(activity);
        buoy.setImageName("p_buoy_btn").setCallBack(l).build();

        return buoy;
    }

    public void hideBuoys() {
        if (buoy != null)
            buoy.hide();

        if (cashBuoy != null)
            cashBuoy.hide();
    }

    public void showBuoys() {
        if (buoy != null) {
            buoy.show();
        }

        if (cashBuoy != null) {
            cashBuoy.show();
        }
    }

    /**
     * The fields are not cleared here, so a later getBuoy or getCashBuoy returns the recycled
     * instance.
     */
    public void recycleBuoys() {
        if (buoy != null) {
            buoy.recycle();
        }

        if (cashBuoy != null) {
            cashBuoy.recycle();
        }
    }
}
