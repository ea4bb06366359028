package com.wx.platform;

import static org.junit.Assert.assertEquals;

import com.wx.SdkTest;
import com.wx.api.ApiService;
import com.wx.platform.callback.WXLoginListener;
import com.wx.platform.model.WXUser;
import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.model.ServerData;

import org.junit.Test;

public class LoginTest extends SdkTest {

    private WXUser user;
    private String failure;

    private final WXLoginListener listener = new WXLoginListener() {
        @Override
        public void onLoginSuccess(WXUser u) {
            user = u;
        }

        @Override
        public void onLoginFailure(String msg) {
            failure = msg;
        }
    };

    @Test
    public void accountAndPasswordLogin() throws Exception {
        startSdk();
        final ServerData[] registered = new ServerData[1];
        ApiService.register("player1", "secret1", new PCallBack<ServerData>() {
            @Override
            public void onSuccess(ServerData data) {
                registered[0] = data;
            }
        });
        waitFor(() -> registered[0] != null);
        WXCommPlatform.getInstance().login(activity, listener);
        click("p_switch_account_more");
        type("p_login_username_et", "player1");
        type("p_login_password_et", "secret1");
        click("p_login_button");
        waitFor(() -> user != null || failure != null);
        assertEquals(registered[0].getUid(), user.getUid());
    }
}
