/*
 * Stand-in for the WeChat OpenSDK (outside library; WeChat, a sign-in service, can't be had here).
 * There is no WeChat app: an authorization request is answered at once as if the player agreed,
 * with a fresh one-time code, delivered as WeChat delivers it, by starting the host's
 * <package>.wxapi.WXEntryActivity, whose handleIntent call hands the answer to its handler.
 * Without such an activity in the host, sendReq fails.
 */
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public final class WXAPIFactory {

    public static IWXAPI createWXAPI(final Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return id != null && id.equals(appId);
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof SendAuth.Req)) {
                    return false;
                }
                Intent intent = new Intent().setComponent(new ComponentName(context.getPackageName(),
                        context.getPackageName() + ".wxapi.WXEntryActivity"));
                if (context.getPackageManager().resolveActivity(intent, 0) == null) {
                    return false;
                }
                intent.putExtra("wx_stand_in_app", appId);
                intent.putExtra("wx_stand_in_code", UUID.randomUUID().toString().replace("-", ""));
                intent.putExtra("wx_stand_in_state", ((SendAuth.Req) req).state);
                intent.putExtra("wx_stand_in_transaction", req.transaction);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !appId.equals(intent.getStringExtra("wx_stand_in_app"))) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.code = intent.getStringExtra("wx_stand_in_code");
                resp.state = intent.getStringExtra("wx_stand_in_state");
                resp.transaction = intent.getStringExtra("wx_stand_in_transaction");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
