/*
 * Exposes the OAID held by the MiitPlugin singleton.
 */
package com.wx.common.tools;

import com.wx.p.plugin.MiitPlugin;

public class Utils {

    /**
     * 获取OAID
     */
    public String getOAID() {
        return MiitPlugin.getInstance().getOaid();
    }
}
