/*
 * Receives OpenSDK auth responses and turns them into calls on the WXCallListener held by WXLogin.
 * It takes the IWXAPI from WXLogin and hands each incoming intent to it, with itself as the event
 * handler. The resulting response is mapped to wxLoginSuccess with the auth code or to
 * wxLoginFailure, and then the screen closes. WXLogin must already hold both the API and a
 * listener when this screen starts. Otherwise nothing is handled, or only a toast is shown.
 */
package com.wx.sdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.wx.platform.WXActivityHandler;
import com.wx.sdk.callback.WXCallListener;
import com.wx.sdk.common.WXLogin;
import com.wx.sdk.utils.PTools;

public class WXEntryActivityHandler extends WXActivityHandler implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If WXLogin has no API yet, api stays null and both intent paths skip handling.
        api = WXLogin.getInstance().getIWXAPI();

        try {
            Intent intent = getIntent();
            if (api != null) {
                api.handleIntent(intent, this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent when this activity is reused
        // rather than recreated.
        setIntent(intent);
        if (api != null) api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        WXCallListener wxCallListener = WXLogin.getInstance().getWxCallListener();
        // With no listener there is nobody to report to, so only a toast is shown before closing.
        if (wxCallListener == null) {
            Toast.makeText(this, PTools.getResString(this, "p_tips_request_permissions_fail"), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Cancel, unsupported and denied report the SDK's own errStr. Any other non-OK code
        // reports a local resource string instead.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
            case BaseResp.ErrCode.ERR_UNSUPPORT:
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                wxCallListener.wxLoginFailure(baseResp.errStr);
                break;
            case BaseResp.ErrCode.ERR_OK:
                // An ERR_OK response of any type other than SENDAUTH reports nothing and simply
                // finishes.
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    String code = ((SendAuth.Resp) baseResp).code;
                    // An OK auth response with an empty code is still reported as a failure.
                    if (!TextUtils.isEmpty(code)) {
                        wxCallListener.wxLoginSuccess(code);
                    } else {
                        wxCallListener.wxLoginFailure(PTools.getResString(this, "p_tips_request_permissions_exception"));
                    }
                }
                break;
            default:
                wxCallListener.wxLoginFailure(PTools.getResString(this, "p_tips_request_permissions_error"));
                break;
        }
        // Every branch reaches finish, so the screen never stays open after a response.
        finish();
    }
}
