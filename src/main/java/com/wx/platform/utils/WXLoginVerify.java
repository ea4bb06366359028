/*
 * Starts a server session check for a login, passing uid, session id and account; a null or empty
 * session id is only logged.
 */
package com.wx.platform.utils;

import android.text.TextUtils;

import com.wx.common.tools.LogTools;
import com.wx.p.config.ServerRequests;

/**
 * 验证登陆
 */
public class WXLoginVerify {
	
	
	public static void Login_Verification(String uid, String account,String sessionid){
			
		if(!TextUtils.isEmpty(sessionid)){
		//verify session
		ServerRequests.verifySession(uid, sessionid, account);
		}else{
			LogTools.e("WXLoginVerify", "data null");
		}
	}
}
