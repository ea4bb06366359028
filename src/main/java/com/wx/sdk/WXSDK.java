/*
 * Gives the game one facade for init, login, logout, payment, role reporting, phone binding,
 * real-name checks and lifecycle forwarding. Almost every method passes its arguments straight to
 * the PSDKHelper singleton, so all working state lives there. The setters write PSDKHelper fields
 * directly instead of calling a method, so the new value is simply what the helper holds from then
 * on. The host activity is expected to forward onResume, onPause, onDestroy, onActivityResult and
 * onRequestPermissionsResult. onDestroy also clears this facade's own instance, so the next
 * getInstance builds a fresh one.
 */
package com.wx.sdk;

import android.app.Activity;
import android.content.Intent;

import com.wx.sdk.callback.PAuthenticationCallListener;
import com.wx.sdk.callback.PBindCallListener;
import com.wx.sdk.callback.PCreateUserListener;
import com.wx.sdk.callback.PExitListener;
import com.wx.sdk.callback.PInitListener;
import com.wx.sdk.callback.PLoginListener;
import com.wx.sdk.callback.PLogoutListener;
import com.wx.sdk.callback.PPayListener;
import com.wx.sdk.callback.PQueryBindingPhoneStatusListener;
import com.wx.sdk.callback.PThirdListener;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.InitInfo;
import com.wx.sdk.model.PayInfo;
import com.wx.sdk.model.RoleData;

import java.util.Map;

public class WXSDK {

    /**
     * Built lazily by getInstance and set back to null in onDestroy, so callers should fetch it
     * through getInstance each time rather than keep their own reference.
     */
    public static WXSDK instance;

    /**
     * The outer null test skips the lock once the object exists. The inner test, run under the
     * class lock, stops two threads that both saw null from each creating an object.
     */
    public static WXSDK getInstance() {
        if (instance == null) {
            synchronized (WXSDK.class) {
                if (instance == null) {
                    instance = new WXSDK();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化接口
     *
     * @param initInfo 游戏的app相关参数
     */
    public void initSDK(Activity activity, InitInfo initInfo) {
        PSDKHelper.getInstance().initSDK(activity, initInfo);
    }

    /**
     * 设置初始化回调监听
     *
     * @param callback 接口回调
     */
    public void setInitListener(PInitListener callback) {
        PSDKHelper.getInstance().setInitListener(callback);
    }

    /**
     * 设置登录回调监听
     *
     * @param callback 接口回调
     */
    public void setLoginListener(PLoginListener callback) {
        PSDKHelper.getInstance().setLoginListener(callback);
    }

    /**
     * Goes through officialLogin, a different helper path from the one login() uses.
     */
    public void autoLogin() {
        PSDKHelper.getInstance().officialLogin();
    }

    /**
     * 登录：渠道登录开关打开时交给游戏的onChannelLogin，否则打开用户中心登录
     */
    public void login() {
        PSDKHelper.getInstance().login();
    }

    /**
     * 退出游戏时上报
     */
    public void exit() {
        PSDKHelper.getInstance().exit();
    }

    /**
     * 设置退出回调监听
     */
    public void setExitListener(PExitListener callback) {
        PSDKHelper.getInstance().setExitListener(callback);
    }

    public void setThirdListener(PThirdListener callback) {
        PSDKHelper.getInstance().setThirdListener(callback);
    }

    /**
     * 设置注销回调监听
     */
    public void setLogoutListener(PLogoutListener callback) {
        PSDKHelper.getInstance().setLogoutListener(callback);
    }

    /**
     * 注销登录并通知注销回调
     */
    public void logout() {
        PSDKHelper.getInstance().logout();
        // The listener is read through a static getter after logout has run.
        // onLogoutSuccess("success") is sent whenever a listener is set, whatever logout itself
        // did. With no listener, logout happens with no notification.
        PLogoutListener logoutListener = PSDKHelper.getLogoutListener();
        if (logoutListener != null) {
            logoutListener.onLogoutSuccess("success");
        }
    }

    /**
     * 设置支付回调监听
     */
    public void setPayListener(PPayListener callback) {
        PSDKHelper.getInstance().setPayListener(callback);
    }

    public void setCreateUserListener(PCreateUserListener callback) {
        PSDKHelper.getInstance().setCreateUserListener(callback);
    }

    /**
     * 角色数据提交
     *
     * @param roleData 角色数据
     */
    public void submitRoleData(RoleData roleData) {
        // Only hands the role to setRoleData; this facade does not upload anything itself.
        PSDKHelper.getInstance().setRoleData(roleData);
    }

    public void checkGGOrder(Map<String, String> resInfo) {
        PSDKHelper.getInstance().checkGGOrder(resInfo);
    }

    /**
     * 支付接口
     *
     * @param payInfo 支付参数
     */
    public void pay(PayInfo payInfo) {
        PSDKHelper.getInstance().pay(payInfo);
    }

    public void createUser(String channelUid, String channelUserName) {
        PSDKHelper.getInstance().createUser(channelUid, channelUserName);
    }

    public void createUserByChannelID(String channelUid, String channelUserName, String channelId, Map<String, String> mapParam) {
        PSDKHelper.getInstance().createUserByChannelID(channelUid, channelUserName, channelId, mapParam);
    }

    public void loadUrl(String url) {
        PSDKHelper.getInstance().loadUrl(url);
    }

    public void bindingMobile(PBindCallListener callBack) {
        // Opens the one-key binding rebate UI and passes the callback through to it.
        PSDKHelper.getInstance().showOneKeyBindingRebateUI(callBack);
    }

    /**
     * 查询绑定手机状态接口
     */
    public void queryBindingStatus(PQueryBindingPhoneStatusListener callback) {
        PSDKHelper.getInstance().queryBindingStatus(callback);
    }

    /**
     * 实名认证接口
     */
    public void authenticate(PAuthenticationCallListener callBack) {
        // The static flag is reset first, so certification always sees it as false when the game
        // calls here, whatever an earlier flow left behind. Both leading arguments are empty
        // strings.
        PSDKHelper.isLoginCertification = false;
        PSDKHelper.getInstance().certification("", "", callBack);
    }

    public void getInfant(String infantHintItem, String infantHintDuration) {
        PSDKHelper.getInstance().getInfant(infantHintItem, infantHintDuration);
    }

    public void setContinueInfant(boolean continueInfant) {
        // Writes an instance field of the helper directly, with no check. The value stays until it
        // is set again.
        PSDKHelper.getInstance().continueInfant = continueInfant;
    }

    public void setDealUser(String dealUser) {
        // This and the following string setters write static PSDKHelper fields. The values are
        // shared by every helper instance and are not tied to getInstance.
        PSDKHelper.sDealUserLocal = dealUser;
    }

    public void setPrivateUser(String dealPrivate) {
        PSDKHelper.sDealPrivateLocal = dealPrivate;
    }

    public void setFirstPtitle(String firstPtitle) {
        PSDKHelper.sFirstPtitle = firstPtitle;
    }

    public void setCaptchaStatus(boolean captchaStatus) {
        // Like continueInfant, this and cloudGaming are instance fields assigned directly on the
        // current helper.
        PSDKHelper.getInstance().captchaStatus = captchaStatus;
    }

    /**
     * 云游戏状态设置
     *
     * @param cloudGaming 是否时云游戏
     */
    public void setCloudGaming(boolean cloudGaming) {
        PSDKHelper.getInstance().cloudGaming = cloudGaming;
    }

    /**
     * 设置快速登录状态
     *
     * @param QuickLoginStatus QuickLoginStatus
     */
    public void setQuickLoginStatus(boolean QuickLoginStatus) {
        // The quick, FB and P8 login switches are static PSDKHelper booleans, assigned as given.
        PSDKHelper.sQuickLoginStatus = QuickLoginStatus;
    }

    /**
     * 设置facebook登录状态
     *
     * @param FBLoginStatus FBLoginStatus
     */
    public void setFBLoginStatus(boolean FBLoginStatus) {
        PSDKHelper.sFBLoginStatus = FBLoginStatus;
    }

    /**
     * 设置P8登录状态
     *
     * @param p8LoginStatus p8LoginStatus
     */
    public void setP8LoginStatus(boolean p8LoginStatus) {
        PSDKHelper.sP8LoginStatus = p8LoginStatus;
    }

    /**
     * 显示浮标
     */
    public void showFloatTool() {
        PSDKHelper.getInstance().showFloatTool();
    }

    /**
     * 关闭浮标
     */
    public void closeFloatTool() {
        PSDKHelper.getInstance().closeFloatTool();
    }

    public void onResume() {
        // These lifecycle methods do nothing on their own; they only act if the host activity
        // calls them from its matching callbacks.
        PSDKHelper.getInstance().onResume();
    }

    public void onPause() {
        PSDKHelper.getInstance().onPause();
    }

    public void onDestroy() {
        PSDKHelper.getInstance().onDestroy();
        // After this, getInstance builds a new facade. PSDKHelper's own singleton is not cleared
        // here.
        instance = null;
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        PSDKHelper.getInstance().onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        PSDKHelper.getInstance().onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
    }
}
