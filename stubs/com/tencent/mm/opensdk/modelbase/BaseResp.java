/*
 * Stand-in for the WeChat OpenSDK (outside library): WeChat's answer to a request.
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = 1;
        int ERR_AUTH_DENIED = 2;
        int ERR_UNSUPPORT = 3;
    }

    public abstract int getType();
}
