/*
 * Lazily created singleton that forwards startup, enter-server and create-role reports to static
 * ServerRequests calls, adding no logic of its own.
 */
package com.wx.p.facade;

import com.wx.p.config.ServerRequests;
import com.wx.platform.model.SubmitData;

public class DataSubmitter {

    public static DataSubmitter instance;

    /**
     * Double-checked locking: the outer null test skips the lock once an instance exists, and the
     * inner test stops two threads that both saw null from each creating one.
     */
    public static DataSubmitter getInstance() {
        if (instance == null) {
            synchronized (DataSubmitter.class) {
                if (instance == null) {
                    instance = new DataSubmitter();
                }
            }
        }
        return instance;
    }

    public void reportStartup() {
        ServerRequests.activateDevice();
    }

    public void submitEnterServer(SubmitData submitData) {
        ServerRequests.reportEnterGame(submitData);
    }

    public void submitCreateRole(SubmitData submitData) {
        ServerRequests.reportCreateRole(submitData);
    }
}
