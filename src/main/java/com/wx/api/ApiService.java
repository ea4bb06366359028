/*
 * Builds and sends the SDK's HTTP requests for accounts, real-name and minor-protection checks,
 * switches, notices and payments. Each request method picks a base URL from PSDKHelper (the login,
 * pay or FCM address), a path, and a map of its own fields. It then passes that map through
 * signParams, which adds device and app fields plus a sign, and hands the map to the HttpClient
 * singleton with the caller's callback. Results arrive only through that callback; no method
 * returns response data. PSDKHelper's init info must be set before any request, because signing
 * reads the site, key and aid from it.
 */
package com.wx.api;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.wx.sdk.callback.PCallBack;
import com.wx.sdk.common.PSDKHelper;
import com.wx.sdk.model.InitInfo;
import com.wx.sdk.model.PayInfo;
import com.wx.sdk.utils.DeviceUtils;
import com.wx.sdk.utils.WXMD5Utils;
import com.wx.sign.WXSign;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 游戏API service
 */
public class ApiService {

    /**
     * The token argument is sent under the key "uid" and refId under "sessionid", so callers must
     * pass them in that order. The false flag means the sign covers only site, key and time, not
     * these fields.
     */
    public static <T> void login(String userName, String password, String token, String refId, PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/login";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("account", userName);
        nmp.put("password", password);
        nmp.put("sessionid", refId);
        nmp.put("uid", token);
        HttpClient.getInstance().post(url, method, signParams(nmp, false), callBack);
    }

    /**
     * 通过手机号码重置密码
     */
    public static <T> void resetPasswordByMobile(String userName, String newPassword, String mobile, String code, PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        // This path is shared with resetPasswordByAccount; the two calls differ only in which
        // fields they send, with this one adding the new password, mobile and verification code.
        String method = "/api/newresetpasswd";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("account", userName);
        nmp.put("password", newPassword);
        nmp.put("mobile", mobile);
        nmp.put("code", code);
        HttpClient.getInstance().post(url, method, signParams(nmp, false), callBack);
    }

    /**
     * 检查账号是否已绑定
     */
    public static <T> void checkUidBound(String uid, PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/uidIsBind";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("uid",uid);
        HttpClient.getInstance().post(url, method, signParams(nmp, false), callBack);
    }

    /**
     * 通过账号找回密码
     */
    public static <T> void resetPasswordByAccount(String userName, PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        // Same path as resetPasswordByMobile, but only the account is sent, so the server is given
        // no new password or code in this form of the call.
        String method = "/api/newresetpasswd";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("account", userName);
        HttpClient.getInstance().post(url, method, signParams(nmp, false), callBack);
    }

    /**
     * 注册
     */
    public static <T> void register(String userName, String password, PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/regist2";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("account", userName);
        nmp.put("password", password);
        HttpClient.getInstance().post(url, method, signParams(nmp, true), callBack);
    }

    /**
     * 发送手机验证码
     */
    public static <T> void sendMobileCode(String mobile, String sendType, PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/sendmobilecode";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("mobile", mobile);
        nmp.put("sendtype", sendType);
        HttpClient.getInstance().post(url, method, signParams(nmp, false), callBack);
    }

    /**
     * 获取游客账号
     */
    public static <T> void getGuestAccount(PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/getGuestAccount";
        // The map starts empty, so the request carries only the common fields and sign that
        // signParams adds.
        HashMap<String, String> nmp = new HashMap<>();
        HttpClient.getInstance().post(url, method, signParams(nmp, false), callBack);
    }

    /**
     * 获取客服信息
     */
    public static <T> void getHelpInfo(PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/gethelpinfo";
        HashMap<String, String> nmp = new HashMap<>();
        // This uses get rather than post; getPayConfig is the only other method here that does.
        HttpClient.getInstance().get(url, method, signParams(nmp, false), callBack);
    }

    /**
     * 获取开关配置
     */
    public static <T> void getSwitchBool(PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/switch/switchBool";
        HashMap<String, String> nmp = new HashMap<>();
        HttpClient.getInstance().post(url, method, signParams(nmp, true), callBack);
    }

    /**
     * 获取登录开关
     */
    public static <T> void getLoginSwitch(PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/loginSwitch";
        HashMap<String, String> nmp = new HashMap<>();
        HttpClient.getInstance().post(url, method, signParams(nmp, false), callBack);
    }

    /**
     * 快速绑定手机
     */
    public static <T> void quickBindMobile(String token, String uid, PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/quickBindmobile";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("token", token);
        nmp.put("uid", uid);
        // A fixed "fbind" of "0" is sent here, while bindMobile sends "1" to the same kind of
        // binding request.
        nmp.put("fbind", "0");
        HttpClient.getInstance().post(url, method, signParams(nmp, true), callBack);
    }

    /**
     * 手机号快速登录
     */
    public static <T> void quickPhoneLogin(String token, String uid, PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/quickPhoneLogin";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("token", token);
        // The uid is added only when it is non-null and non-empty, so a phone login without a
        // known uid sends the token alone.
        if (!TextUtils.isEmpty(uid)) {
            nmp.put("uid", uid);
        }
        HttpClient.getInstance().post(url, method, signParams(nmp, true), callBack);
    }

    /**
     * 获取渠道实名开关
     */
    public static <T> void getChannelIdcardSwitch(PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/switch/channelIdcard";
        HashMap<String, String> nmp = new HashMap<>();
        HttpClient.getInstance().post(url, method, signParams(nmp, true), callBack);
    }

    /**
     * 获取公告和弹窗
     */
    public static <T> void getNoticeAndDialog(PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/noticeAndDialog";
        HashMap<String, String> nmp = new HashMap<>();
        HttpClient.getInstance().post(url, method, signParams(nmp, false), callBack);
    }

    /**
     * 绑定邮箱
     */
    public static <T> void bindEmail(String email, String account, String pass, PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/newbindemail";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("account", account);
        nmp.put("password", pass);
        nmp.put("email", email);
        HttpClient.getInstance().post(url, method, signParams(nmp, false), callBack);
    }

    /**
     * 渠道账号绑定邮箱
     */
    public static <T> void bindChannelEmail(String uid, String channelUid, String email, String password, String channelId, PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/bindChannelEmail";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("uid", uid);
        nmp.put("channelUid", channelUid);
        nmp.put("email", email);
        nmp.put("password", password);
        nmp.put("wxchannelid", channelId);
        HttpClient.getInstance().post(url, method, signParams(nmp, false), callBack);
    }

    /**
     * 查询绑定手机
     */
    public static <T> void getMobilePhone(String account, PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/getMobilePhone";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("account", account);
        HttpClient.getInstance().post(url, method, signParams(nmp, false), callBack);
    }

    /**
     * 获取用户协议
     */
    public static <T> void getAgreementContent(PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/agreementContent";
        HashMap<String, String> nmp = new HashMap<>();
        HttpClient.getInstance().post(url, method, signParams(nmp, true), callBack);
    }

    /**
     * 调用实名认证接口
     */
    public static <T> void verifyIdcard(String uid, String realName, String idcard, PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/verifyIdcard";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("uid", uid);
        nmp.put("realname", realName);
        nmp.put("idcard", idcard);
        HttpClient.getInstance().post(url, method, signParams(nmp, false), callBack);
    }

    /**
     * 获取未成年保护
     */
    public static <T> void getInfantInfo(PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/infantInfo";
        HashMap<String, String> nmp = new HashMap<>();
        HttpClient.getInstance().post(url, method, signParams(nmp, false), callBack);
    }

    /**
     * 提交年龄信息
     */
    public static <T> void submitInfantInfo(String uid, String age, String isAdult, PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/getInfantInfo";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("uid", uid);
        nmp.put("age", age);
        // The key is spelled "audlt" and must stay that way to match what the request sends today.
        nmp.put("audlt", isAdult);
        HttpClient.getInstance().post(url, method, signParams(nmp, false), callBack);
    }

    /**
     * 获取默认账号
     */
    public static <T> void getDefaultAccount(PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/defaultaccount2";
        HashMap<String, String> nmp = new HashMap<>();
        HttpClient.getInstance().post(url, method, signParams(nmp, true), callBack);
    }

    /**
     * 上报渠道用户信息
     */
    public static <T> void uploadChannelUser(String p1, String p2, String p3, String p4, String p5, PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/route/_channelUserUp";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("p1", p1);
        nmp.put("p2", p2);
        nmp.put("p3", p3);
        nmp.put("p4", p4);
        nmp.put("p5", p5);
        HttpClient.getInstance().post(url, method, signParams(nmp, true), callBack);
    }

    /**
     * 上报实时游戏时间
     */
    public static <T> void reportInfantLoginTime(String uid, String ltime, PCallBack<T> callBack) {
        // This call is the only one that uses the FCM base URL instead of the login or pay
        // address.
        String url = PSDKHelper.getFCMURLUrl();
        String method = "/infant";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("uid", uid);
        nmp.put("ltime", ltime);
        HttpClient.getInstance().post(url, method, signParams(nmp, false), callBack);
    }


    //--------------------------------------PAY-----------------------------

    /**
     * 获取支付配置
     */
    public static <T> void getPayConfig(PCallBack<T> callBack) {
        String url = PSDKHelper.getPAYUrl();
        String method = "/c";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("type", "json");
        // Along with getHelpInfo, this is the only GET request, and it signs all fields, including
        // the fixed "type" of "json".
        HttpClient.getInstance().get(url, method, signParams(nmp, true), callBack);
    }

    /**
     * 绑定手机
     */
    public static <T> void bindMobile(String account, String password, String uid, String session, String mobile, String code, PCallBack<T> callBack) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/newbindmobile";
        Map<String, String> nmp = new HashMap<String, String>();
        nmp.put("account", account);
        nmp.put("password", password);
        nmp.put("uid", uid);
        nmp.put("session", session);
        nmp.put("mobile", mobile);
        nmp.put("code", code);
        // fbind is "1" here, against "0" in quickBindMobile, and the full account, password,
        // session and code are sent with it.
        nmp.put("fbind", "1");
        HttpClient.getInstance().post(url, method, signParams(nmp, false), callBack);
    }

    // 将Bundle转换为查询字符串
    public static String toQueryString(Bundle bundle) {
        // A null bundle gives an empty string, and so does a bundle whose values are all null.
        if (bundle == null) {
            return "";
        }
        String paramStr = "";
        // Every pair is prefixed with "&", so a non-empty result always begins with "&". For
        // example, {a=1, b="x y"} becomes "&a=1&b=x+y", because URLEncoder encodes a space as "+".
        // Keys are not encoded, and pairs follow the bundle's key order.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value == null) {
                continue;
            }
            // The value is turned into text by string concatenation, so non-string values such as
            // ints are sent as their toString form.
            paramStr += "&" + key + "=" + URLEncoder.encode(value + "");
        }
        return paramStr;
    }

    /**
     * 创建充值订单
     */
    public static <T> void createPayOrder(PayInfo payInfo, PCallBack<T> callback) {
        String url = PSDKHelper.getPAYUrl();
        String method = "/api/getPayOrder2";
        Map<String, String> params = new HashMap<String, String>();
        // The uid is read straight from the current login user, so this call expects a completed
        // login. The aid put here is later replaced by the same value from signParams.
        params.put("uid", PSDKHelper.getNowLoginUser().getUid());
        params.put("cp_order_id", payInfo.getOrder());
        params.put("aid", PSDKHelper.getInitInfo().getAid());
        params.put("roleid", payInfo.getRoleid());
        params.put("rolename", payInfo.getRolename());
        params.put("serverid", payInfo.getServerid());
        params.put("money", payInfo.getMoney());
        params.put("productid", payInfo.getWaresid());
        HttpClient.getInstance().post(url, method, signParams(params, true), callback);

    }

    /**
     * 验证GooglePay支付结果
     */
    public static <T> void verifyGooglePurchase(Map<String, String> googleMap, PCallBack<T> callBack) {
        String url = PSDKHelper.getPAYUrl();
        String method = "/api/verifyReceiptGooGle";
        // The caller's own map is passed in, so after this call it also holds the common fields
        // and the sign that signParams wrote into it.
        HttpClient.getInstance().post(url, method, signParams(googleMap, true), callBack);
    }

    /**
     * 退出登录
     */
    public static <T> void logout(String uid, int stats, PCallBack<T> callback) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/loginout";
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", uid);
        // The device ID is read from the current PSDKHelper activity, and the int status is sent
        // as its decimal text.
        params.put("device", DeviceUtils.getDeviceId(PSDKHelper.getActivity()));
        params.put("status", stats + "");
        HttpClient.getInstance().post(url, method, signParams(params, false), callback);
    }

    /**
     * 获取CPA下载信息
     */
    public static <T> void getCpaDownload(String versionCode, PCallBack<T> callback) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/getCpaDown";
        Map<String, String> params = new HashMap<String, String>();
        params.put("version_code", versionCode);
        HttpClient.getInstance().post(url, method, signParams(params, false), callback);
    }

    /**
     * 创建用户（选择渠道使用）
     */
    public static <T> void createChannelUser(String channelUid, String channelUserName, PCallBack<T> callback) {
        Log.e("checkParam","method two");
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/createChannelUser";
        Map<String, String> params = new HashMap<String, String>();
        params.put("channelUid", channelUid);
        params.put("channelUserName", channelUserName);
        HttpClient.getInstance().post(url, method, signParams(params, false), callback);
    }

    /**
     * 创建用户（选择渠道使用）
     */
    public static <T> void createChannelUserWithData(String channelUid, String channelUserName, String channelId, Map<String, String> data, PCallBack<T> callback) {
        String url = PSDKHelper.getLOGINUrl();
        String method = "/api/createChannelUser";
        Map<String, String> params = new HashMap<String, String>();
        params.put("channelUid", channelUid);
        params.put("channelUserName", channelUserName);
        // The extra data is sent only when it has entries, serialized as one JSON string under
        // "data".
        if (data != null && !data.isEmpty()) {
            params.put("data", new JSONObject(data).toString());
        }
        Log.e("checkParam","method one");
        // signParamsWithChannel is used so the given channelId replaces the one from init info in
        // the "channelid" field.
        HttpClient.getInstance().post(url, method, signParamsWithChannel(params, false, channelId), callback);
    }

    /**
     * 公共参数
     */
    public static String signBundle(Bundle bundle) {
        // Unlike signParams, this checks for null init info. When it is null, no common fields or
        // sign are added, and the bundle is still turned into a query string.
        InitInfo initInfo = PSDKHelper.getInitInfo();
        if (initInfo != null) {
            // Seconds are taken by integer division of the millisecond clock, so 1234567 ms
            // becomes "1234". The same value is used in both the sign and the "time" field, so
            // they match.
            String strTimestamp = System.currentTimeMillis() / 1000 + "";
            // The sign is the MD5 of site, timestamp and key concatenated in that order; the key
            // itself is never put into the bundle.
            String sign = WXMD5Utils.MD5(initInfo.getSite()
                    + strTimestamp + initInfo.getKey());
            bundle.putString("site", initInfo.getSite());
            bundle.putString("sign", sign);
            bundle.putString("time", strTimestamp);
            bundle.putString("version", "8.0.5");
        }
        return toQueryString(bundle);
    }

    /**
     * 添加公共参数并签名；signAll为true时对全部参数签名，否则只对站点和时间签名
     */
    public static Map<String, String> signParams(Map<String, String> params, boolean signAll) {
        // The init info is dereferenced without a null check, so calling this before init throws.
        // The passed map is changed in place and then returned.
        InitInfo initInfo = PSDKHelper.getInitInfo();
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String deviceID = DeviceUtils.getDeviceId(PSDKHelper.getActivity());
        // The same device ID fills both "openuidi" and "udid". Any caller field with one of these
        // common names is overwritten, as happens with "aid" in createPayOrder.
        params.put("openuidi", deviceID);
        params.put("time", time);
        params.put("site", initInfo.getSite());
        params.put("pkn", PSDKHelper.getActivity().getPackageName());
        params.put("udid", deviceID);
        params.put("version", "8.0.5");
        // adid comes from a DeviceUuidFactory built on the current activity, which is a different
        // source from the device ID used above.
        params.put("adid", new DeviceUtils().new DeviceUuidFactory(PSDKHelper.getActivity()).getDeviceUuid());
        params.put("aid", initInfo.getAid());
        params.put("channelid", initInfo.getChannelId());
        params.put("device_type", DeviceUtils.getModel());
        params.put("mac", DeviceUtils.getMacAddressFromNetworkInterface(PSDKHelper.getActivity()));
        String sign = "";
        // When signAll is set, the fixed "fkc" entry is added first, so it is part of both the
        // signed string and the sent fields. The full-field sign is built from every entry except
        // "sign", which is added afterwards.
        if (signAll) {
            params.put("fkc", "YOUR_FKC_KEY");
            StringBuffer queryStr = new StringBuffer();
            if (params != null && params.size() > 0) {
                // Pairs are joined in the map's iteration order with WXSign's separators. For a
                // HashMap that order is not sorted and is not the order of insertion.
                for (String key : params.keySet()) {
                    queryStr.append(key).append(WXSign.getKeyValueSeparator()).append(params.get(key)).append(WXSign.getPairSeparator());
                }
                // 去掉末尾多余的分隔符
                queryStr.delete(queryStr.length() - WXSign.getPairSeparatorLength(),
                        queryStr.length());
            }
            // The joined string and the init key go to WXSign.getQuerySign. The common fields were
            // added just above, so the string is never empty at this point.
            sign = WXSign.getQuerySign(queryStr.toString(), initInfo.getKey());
        } else {
            // Without signAll, the sign depends only on site, key and the same time value sent in
            // "time", so the request's own fields are not covered by it.
            sign = WXSign.getSign(
                    initInfo.getSite(),
                    initInfo.getKey(), time);
        }
        // The sign is written last, so it is never part of the string it is computed from.
        params.put("sign", sign);
        return params;
    }


    /**
     * This matches signParams step for step, except that "channelid" takes the channelId argument
     * instead of the init info's channel ID. Any change to the common fields or to signing must be
     * made in both methods. A null channelId is put into the map as-is.
     */
    public static Map<String, String> signParamsWithChannel(Map<String, String> params, boolean signAll,String channelId) {
        InitInfo initInfo = PSDKHelper.getInitInfo();
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String deviceID = DeviceUtils.getDeviceId(PSDKHelper.getActivity());
        params.put("openuidi", deviceID);
        params.put("time", time);
        params.put("site", initInfo.getSite());
        params.put("pkn", PSDKHelper.getActivity().getPackageName());
        params.put("udid", deviceID);
        params.put("version", "8.0.5");
        params.put("adid", new DeviceUtils().new DeviceUuidFactory(PSDKHelper.getActivity()).getDeviceUuid());
        params.put("aid", initInfo.getAid());
        params.put("channelid", channelId);
        params.put("device_type", DeviceUtils.getModel());
        params.put("mac", DeviceUtils.getMacAddressFromNetworkInterface(PSDKHelper.getActivity()));
        String sign = "";
        if (signAll) {
            // As in signParams, the fixed "fkc" entry is added before the string is built, so the
            // full-field sign covers it.
            params.put("fkc", "YOUR_FKC_KEY");
            StringBuffer queryStr = new StringBuffer();
            if (params != null && params.size() > 0) {
                for (String key : params.keySet()) {
                    queryStr.append(key).append(WXSign.getKeyValueSeparator()).append(params.get(key)).append(WXSign.getPairSeparator());
                }
                // This removes the trailing pair separator, whose length WXSign gives, so the
                // signed string does not end with one.
                queryStr.delete(queryStr.length() - WXSign.getPairSeparatorLength(),
                        queryStr.length());
            }
            sign = WXSign.getQuerySign(queryStr.toString(), initInfo.getKey());
        } else {
            sign = WXSign.getSign(
                    initInfo.getSite(),
                    initInfo.getKey(), time);
        }
        // The sign goes in after signing, so the returned map holds the common fields, the
        // caller's fields and the sign together.
        params.put("sign", sign);
        return params;
    }
}
